/*
 * Supplies the two fixed choices for a binary state picker and tells the shared text adapter how
 * to show them. buildElements creates the list that is passed to the constructor. The base adapter
 * then calls getItemId and getTextForItem on each entry to get its id and its label.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.adapters;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnimalStateTypeAdapter extends CGTextArrayAdapter<AnimalStateTypeAdapter.AnimalState> {
    /**
     * Fixed ids stored as each entry's oid, so a caller can match a selected item id against these
     * constants.
     */
    public static final long CARGADA = 0L;
    public static final long NO_CARGADA = 1L;

    public AnimalStateTypeAdapter(Context context, List<AnimalState> objects, boolean isShownOnRegisterForm) {
        super(context, objects, isShownOnRegisterForm);
    }

    @Override
    protected long getItemId(AnimalState item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(AnimalState item) {
        return item.getName();
    }

    public static List<AnimalState> buildElements() {
        List<AnimalState> animalStateList = new ArrayList<>();
        // Labels are translated each time this runs, so every call builds fresh entries in the
        // language current at that moment.
        animalStateList.add(new AnimalState(CARGADA, I18nUtils.getTranslatedResource(R.string.TR_CARGADA)));
        animalStateList.add(new AnimalState(NO_CARGADA, I18nUtils.getTranslatedResource(R.string.TR_NO_CARGADA)));

        return animalStateList;
    }

    public static class AnimalState {

        private long oid;
        private String name;

        public AnimalState(long oid, String name) {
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
