/*
 * Supplies a two-entry pregnancy-state list to a CGTextArrayAdapter-based selector. buildElements
 * creates the list that callers pass to the constructor. The base adapter then calls getItemId and
 * getTextForItem to read back each entry's oid as its id and its name as its visible label.
 */
package com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.adapters;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnimalStateTypeAdapter extends CGTextArrayAdapter<AnimalStateTypeAdapter.AnimalState>{

    /**
     * These values are what getItemId returns, so a selected item's id can be compared directly
     * against CARGADA or NO_CARGADA.
     */
    public static final long CARGADA = 0;
    public static final long NO_CARGADA = 1;

    public AnimalStateTypeAdapter(Context context, List<AnimalState> objects, boolean showFirstEmpty) {
        super(context, objects, showFirstEmpty);
    }

    @Override
    protected long getItemId(AnimalState item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(AnimalState item) {
        return item.getName();
    }

    public static List<AnimalState> buildElements(){
        List<AnimalState> res = new ArrayList<>();
        // Insertion order is display order: CARGADA comes first, then NO_CARGADA, each with a
        // label fetched through I18nUtils when this method runs.
        res.add(new AnimalState(CARGADA, I18nUtils.getTranslatedResource(R.string.TR_CARGADA)));
        res.add(new AnimalState(NO_CARGADA, I18nUtils.getTranslatedResource(R.string.TR_NO_CARGADA)));
        return res;
    }

    public static class AnimalState{
        private long oid;
        private String name;

        public AnimalState(long oid, String name){
            this.oid = oid;
            this.name = name;
        }

        public long getOid() {
            return oid;
        }

        public String getName() {
            return name;
        }
    }
}
