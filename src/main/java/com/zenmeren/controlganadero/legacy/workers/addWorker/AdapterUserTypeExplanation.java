/*
 * Feeds a ViewPager with four explanation pages, one per user type. Each page is built from a
 * translated title and description pair, and a page's position is that pair's index in the list.
 */
package com.zenmeren.controlganadero.legacy.workers.addWorker;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.util.LinkedList;
import java.util.List;

class AdapterUserTypeExplanation extends FragmentPagerAdapter {

    /**
     * The strings are resolved once, when the adapter is constructed, and then held in page order
     * for getItem to read.
     */
    private final List<Pair<String, String>> mListUserTypes = new LinkedList<>();
    /**
     * These constants are positions in mListUserTypes, so PAGE_VET = 2 picks the third pair added
     * in the constructor, the veterinarian texts.
     */
    public static final int PAGE_WORKER = 0;
    public static final int PAGE_OWNER = 1;
    public static final int PAGE_VET = 2;
    public static final int PAGE_VISITANTE = 3;

    public AdapterUserTypeExplanation(FragmentManager fragmentManager) {
        super(fragmentManager);

        // !! ESTE ORDEN TIENE QUE COINCIDIR CON EL DE LAS PÁGINAS DEL VIEW PAGER !!
        mListUserTypes.add(new Pair<>(I18nUtils.getTranslatedResource(R.string.TR_TRABAJADOR_TITULO), I18nUtils.getTranslatedResource(R.string.TR_TRABAJADOR_DESCRIPCION)));
        mListUserTypes.add(new Pair<>(I18nUtils.getTranslatedResource(R.string.TR_PROPIETARIO_DE_UNA_GRANJA_TITULO), I18nUtils.getTranslatedResource(R.string.TR_PROPIETARIO_DE_UNA_GRANJA_DESCRIPCION)));
        mListUserTypes.add(new Pair<>(I18nUtils.getTranslatedResource(R.string.TR_VETERINARIO_TITULO), I18nUtils.getTranslatedResource(R.string.TR_VETERINARIO_DESCRIPCION)));
        mListUserTypes.add(new Pair<>(I18nUtils.getTranslatedResource(R.string.TR_VISITANTE_TITULO), I18nUtils.getTranslatedResource(R.string.TR_VISITANTE_DESCRIPCION)));

    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment from the stored strings; a position outside 0 to 3
        // throws from the list lookup.
        Pair<String, String> pair = mListUserTypes.get(position);
        return UserTypeExplanationFragment.newInstance(pair.first, pair.second);
    }

    @Override
    public int getCount() {
        return mListUserTypes.size();
    }
}
