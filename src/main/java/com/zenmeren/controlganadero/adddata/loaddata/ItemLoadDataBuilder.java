/*
 * Builds the fixed, ordered list of options for the load-data menu, each with a translated label
 * from I18nUtils and an icon. List order is display order, and ids are neither sequential nor
 * matched to positions. The adapter places cards by list position, while LoadDataActivity
 * dispatches on the id.
 */
package com.zenmeren.controlganadero.adddata.loaddata;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.util.ArrayList;
import java.util.List;

public class ItemLoadDataBuilder {

    /**
     * Returns a new list on each call, so the adapter can clear its own list and refill it; labels
     * are resolved when this runs, not when the class loads.
     */
    public static List<ItemLoadData> buildItemLoadData() {
        List<ItemLoadData> itemLoadDataList = new ArrayList<>();
        itemLoadDataList.add(new ItemLoadData(2, I18nUtils.getTranslatedResource(R.string.TR_REGISTRO_MASIVO), R.drawable.ic_registro_masivo));
        itemLoadDataList.add(new ItemLoadData(3, I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_CARNE), R.drawable.ic_produccion_carne));
        // Id 11 sits third in display order, so the list is not sorted by id.
        itemLoadDataList.add(new ItemLoadData(11, I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO_VACUNACION_MASIVA), R.drawable.ic_veterinary_data_vaccine));
        itemLoadDataList.add(new ItemLoadData(4, I18nUtils.getTranslatedResource(R.string.TR_COMPRA_GANADO), R.drawable.ic_compra_ganado));
        itemLoadDataList.add(new ItemLoadData(5, I18nUtils.getTranslatedResource(R.string.TR_VENTA_LECHE), R.drawable.ic_venta_leche));
        itemLoadDataList.add(new ItemLoadData(6, I18nUtils.getTranslatedResource(R.string.TR_VENTA_GANADO), R.drawable.ic_venta_ganado));
        itemLoadDataList.add(new ItemLoadData(7, I18nUtils.getTranslatedResource(R.string.TR_MASTITIS_MASIVO), R.drawable.ic_mastitis_masivo));
        itemLoadDataList.add(new ItemLoadData(9, I18nUtils.getTranslatedResource(R.string.TR_CONTEXTO_GANADERO), R.drawable.ic_seguro));
        itemLoadDataList.add(new ItemLoadData(10, I18nUtils.getTranslatedResource(R.string.TR_CHAT_VETERINARIO), R.drawable.ic_chat_ganadero));
        itemLoadDataList.add(new ItemLoadData(8, I18nUtils.getTranslatedResource(R.string.TR_VENTA_SEGUROS), R.drawable.ic_seguro_de_transporte));
        return itemLoadDataList;
    }
}
