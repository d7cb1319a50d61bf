/*
 * Loads every banner through the last-built table instance and picks one at random for display.
 */
package com.zenmeren.controlganadero.model;

import com.zenmeren.controlganadero.utils.RandoomUtils;

import java.util.List;

public class BannerTable extends BaseBannerTable {

	private static BannerTable CURRENT;

	public static BannerTable getCurrent() {
		return CURRENT;
	}

	public BannerTable() {
		CURRENT = this;
	}

	/**
	 * Returns null for an empty table before randInt is called. Otherwise the bounds passed to
	 * randInt are 0 and size minus one, so three banners give randInt(0, 2).
	 */
	public Banner findRandoomBannner() {
		List<Banner> allBanners = getCurrent().findAll();
		if (allBanners.size() == 0) {
			return null;
		}

		return allBanners.get(RandoomUtils.randInt(0, allBanners.size() - 1));
	}

}
