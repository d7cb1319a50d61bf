/*
 * Supplies the options for choosing which animals a massive action applies to, each a
 * SelectAnimalsType paired with a string resource. getList fixes the order: a NONE placeholder,
 * marked as the default first item, then all animals, females, males, lot and stage. The lot entry
 * gets a different label when a lot is already picked. Item ids are the enum ordinals.
 */
package com.zenmeren.controlganadero.legacy.adddata.treatment;

import android.content.Context;

import androidx.core.util.Pair;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAnimalsTypeAdapter extends CGTextArrayAdapter<Pair<SelectAnimalsTypeAdapter.SelectAnimalsType, Integer>> {
    public SelectAnimalsTypeAdapter(Context context, boolean isAnyBatchSelected) {
        super(context, getList(isAnyBatchSelected), false);

        this.setHasFirstDefaultItem(true);
    }

    @Override
    protected long getItemId(Pair<SelectAnimalsTypeAdapter.SelectAnimalsType, Integer> selectAnimalsType) {
        // Uses the ordinal as the id, so reordering the enum constants changes the ids.
        return selectAnimalsType.first.ordinal();
    }

    @Override
    protected String getTextForItem(Pair<SelectAnimalsType, Integer> item) {
        // A null resource gives empty text; getList as written always supplies a resource.
        if (item.second != null) {
            return I18nUtils.getTranslatedResource(item.second);
        } else {
            return "";
        }
    }

    private static List<Pair<SelectAnimalsType, Integer>> getList(boolean isAnyBatchSelected) {
        List<Pair<SelectAnimalsTypeAdapter.SelectAnimalsType, Integer>> list = new ArrayList<>();

        list.add(Pair.create(SelectAnimalsType.NONE, R.string.TR_SELECCIONAR_ANIMALES));
        list.add(Pair.create(SelectAnimalsType.ALL_ANIMALS, R.string.TR_TODOS_LOS_ANIMALES));
        list.add(Pair.create(SelectAnimalsType.ONLY_FEMALE, R.string.TR_TODAS_LAS_HEMBRAS));
        list.add(Pair.create(SelectAnimalsType.ONLY_MALE, R.string.TR_TODOS_LOS_MACHOS));
        // Shows the "lot selected" label instead of "select lot" once the caller reports a lot is
        // picked; the enum value stays BATCH either way.
        list.add(Pair.create(SelectAnimalsType.BATCH, isAnyBatchSelected ? R.string.TR_LOTE_SELECCIONADO : R.string.TR_SELECCIONAR_LOTE));
        list.add(Pair.create(SelectAnimalsType.ETAPA, R.string.TR_ETAPA_DESARROLLO));

        return list;
    }

    public enum SelectAnimalsType {
        NONE,
        ALL_ANIMALS,
        ONLY_FEMALE,
        ONLY_MALE,
        BATCH,
        ETAPA
    }
}
