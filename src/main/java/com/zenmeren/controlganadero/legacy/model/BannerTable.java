/*
 * Keeps the last constructed BannerTable as a static instance and picks a random banner from all
 * stored rows, or null when there are none.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.utils.RandoomUtils;

import java.util.List;

public class BannerTable extends BaseBannerTable
{

	private static BannerTable CURRENT;

	public static BannerTable getCurrent()
	{
		return CURRENT;
	}

	public BannerTable()
	{
		CURRENT = this;
	}

	public Banner findRandoomBannner()
	{
		List<Banner> banners = getCurrent().findAll();

		if(banners.size() == 0)
			return null;

		return banners.get(RandoomUtils.randInt(0, banners.size() - 1));
	}
}
