/*
 * Builds the menu entries for the load-data screen, pairing each dispatch id with a label fetched
 * through I18nUtils and an icon resource.
 */
package com.zenmeren.controlganadero.legacy.adddata.loaddata;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.util.ArrayList;
import java.util.List;

public class ItemLoadDataBuilder {

    /**
     * Returns a new list on every call, so LoadDataAdapter can clear and refill its own list on
     * each resume without sharing it, and labels are looked up again each time.
     */
    public static List<ItemLoadData> buildItemLoadData() {
        List<ItemLoadData> itemQuickActionList = new ArrayList<>();
        // List order, not id order, sets placement: the adapter shows entries two per row, so ids
        // 2 and 3 fill the first row and 11 and 4 the second. Each id must match a case in
        // LoadDataActivity.selectedItemData, or tapping that card does nothing.
        itemQuickActionList.add(new ItemLoadData(2, I18nUtils.getTranslatedResource(R.string.TR_REGISTRO_MASIVO), R.drawable.ic_registro_masivo));
        itemQuickActionList.add(new ItemLoadData(3, I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_CARNE), R.drawable.ic_produccion_carne));
        itemQuickActionList.add(new ItemLoadData(11, I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO_VACUNACION_MASIVA), R.drawable.ic_veterinary_data_vaccine));
        itemQuickActionList.add(new ItemLoadData(4, I18nUtils.getTranslatedResource(R.string.TR_COMPRA_GANADO), R.drawable.ic_compra_ganado));
        itemQuickActionList.add(new ItemLoadData(5, I18nUtils.getTranslatedResource(R.string.TR_VENTA_LECHE), R.drawable.ic_venta_leche));
        itemQuickActionList.add(new ItemLoadData(6, I18nUtils.getTranslatedResource(R.string.TR_VENTA_GANADO), R.drawable.ic_venta_ganado));
        itemQuickActionList.add(new ItemLoadData(7, I18nUtils.getTranslatedResource(R.string.TR_MASTITIS_MASIVO), R.drawable.ic_mastitis_masivo));
        itemQuickActionList.add(new ItemLoadData(9, I18nUtils.getTranslatedResource(R.string.TR_CONTEXTO_GANADERO), R.drawable.ic_seguro));
        itemQuickActionList.add(new ItemLoadData(10, I18nUtils.getTranslatedResource(R.string.TR_CHAT_VETERINARIO), R.drawable.ic_chat_ganadero));
        itemQuickActionList.add(new ItemLoadData(8, I18nUtils.getTranslatedResource(R.string.TR_VENTA_SEGUROS), R.drawable.ic_seguro_de_transporte));

        return itemQuickActionList;
    }
}
