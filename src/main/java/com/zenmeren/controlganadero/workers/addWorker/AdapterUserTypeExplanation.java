/*
 * Builds the pages of a pager that explain each user type. The constructor resolves a translated
 * title and description for worker, farm owner, vet and visitor, and stores each pair in a list.
 * getItem wraps the pair at a position into a new UserTypeExplanationFragment, and getCount is the
 * list size, which is four.
 */
package com.zenmeren.controlganadero.workers.addWorker;

import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.util.LinkedList;
import java.util.List;

class AdapterUserTypeExplanation extends FragmentPagerAdapter {
    private final List<Pair<String, String>> mListUserTypes;
    /**
     * The PAGE_ values are list positions, so they hold only while the four add calls in the
     * constructor keep this order: worker 0, owner 1, vet 2, visitor 3.
     */
    public static final int PAGE_WORKER = 0;
    public static final int PAGE_OWNER = 1;
    public static final int PAGE_VET = 2;
    public static final int PAGE_VISITANTE = 3;

    public AdapterUserTypeExplanation(FragmentManager fm) {
        super(fm);
        mListUserTypes = new LinkedList<>();
        mListUserTypes.add(new Pair<>(I18nUtils.getTranslatedResource(R.string.TR_TRABAJADOR_TITULO), I18nUtils.getTranslatedResource(R.string.TR_TRABAJADOR_DESCRIPCION)));
        mListUserTypes.add(new Pair<>(I18nUtils.getTranslatedResource(R.string.TR_PROPIETARIO_DE_UNA_GRANJA_TITULO), I18nUtils.getTranslatedResource(R.string.TR_PROPIETARIO_DE_UNA_GRANJA_DESCRIPCION)));
        mListUserTypes.add(new Pair<>(I18nUtils.getTranslatedResource(R.string.TR_VETERINARIO_TITULO), I18nUtils.getTranslatedResource(R.string.TR_VETERINARIO_DESCRIPCION)));
        mListUserTypes.add(new Pair<>(I18nUtils.getTranslatedResource(R.string.TR_VISITANTE_TITULO), I18nUtils.getTranslatedResource(R.string.TR_VISITANTE_DESCRIPCION)));
    }

    @Override
    public Fragment getItem(int position) {
        // The position must lie between 0 and getCount() - 1, or LinkedList.get throws
        // IndexOutOfBoundsException. A fresh fragment is built on every call, with the pair's
        // first string as title and its second as description.
        Pair<String, String> pair = mListUserTypes.get(position);
        return UserTypeExplanationFragment.newInstance(pair.first, pair.second);
    }

    @Override
    public int getCount() {
        return this.mListUserTypes.size();
    }

}
