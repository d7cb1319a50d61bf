/*
 * Supplies the dropdown entries for choosing which animals a massive treatment or vaccine applies
 * to. Each entry pairs a SelectAnimalsType with the string resource shown for it. The list is
 * fixed when the adapter is built; only the batch entry's label depends on whether a batch is
 * already selected.
 */
package com.zenmeren.controlganadero.adddata.treatment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show all the possible animals selectable:
 * - All animals
 * - Only female
 * - Only male
 * - Batch selected
 * - Select batch
 * - Development stage
 */
public class SelectAnimalsTypeAdapter extends CGTextArrayAdapter<Pair<SelectAnimalsTypeAdapter.SelectAnimalsType, Integer>> {
    public SelectAnimalsTypeAdapter(@NonNull Context context, boolean hasBatchSelected) {
        super(context, getList(hasBatchSelected), false);
        setHasFirstDefaultItem(true);
    }

    @Override
    protected long getItemId(Pair<SelectAnimalsType, Integer> item) {
        // Item ids are the enum ordinals (NONE is 0, ETAPA is 5), so reordering SelectAnimalsType
        // changes the ids callers receive.
        return item.first.ordinal();
    }

    @Override
    protected String getTextForItem(Pair<SelectAnimalsType, Integer> item) {
        // A null resource id shows as empty text instead of being looked up.
        return item.second != null ? I18nUtils.getTranslatedResource(item.second) : "";
    }

    private static List<Pair<SelectAnimalsType, Integer>> getList(boolean hasBatchSelected) {
        List<Pair<SelectAnimalsType, Integer>>  list = new ArrayList<>();
        // NONE comes first as the prompt entry.
        list.add(Pair.create(SelectAnimalsType.NONE, R.string.TR_SELECCIONAR_ANIMALES));
        list.add(Pair.create(SelectAnimalsType.ALL_ANIMALS, R.string.TR_TODOS_LOS_ANIMALES));
        list.add(Pair.create(SelectAnimalsType.ONLY_FEMALE, R.string.TR_TODAS_LAS_HEMBRAS));
        list.add(Pair.create(SelectAnimalsType.ONLY_MALE, R.string.TR_TODOS_LOS_MACHOS));
        // The type is BATCH either way; only its label switches between the selected-batch and
        // select-batch texts.
        list.add(Pair.create(SelectAnimalsType.BATCH, hasBatchSelected ? R.string.TR_LOTE_SELECCIONADO : R.string.TR_SELECCIONAR_LOTE));
        list.add(Pair.create(SelectAnimalsType.ETAPA, R.string.TR_ETAPA_DESARROLLO));

        return list;
    }

    public enum SelectAnimalsType {
        NONE,
        ALL_ANIMALS,
        ONLY_FEMALE,
        ONLY_MALE,
        BATCH,
        ETAPA;
    }
}
