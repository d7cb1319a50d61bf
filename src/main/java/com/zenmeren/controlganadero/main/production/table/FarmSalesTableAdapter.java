/*
 * Lists the current farm's milk sale records under two header rows. The constructor loads the
 * records once. Header row 0 shows translated column titles on black. Header row 1 shows the
 * farm-wide totals of milk, veal consumption and house consumption on grey, each queried from
 * VentaLecheTable whenever that row is drawn. Each body row shows the date, the getNumeroPotreros
 * value, litres sold and the two consumption figures; tapping the date opens the sale screen for
 * that record.
 */
package com.zenmeren.controlganadero.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.milk.SaleMilkProductionActivity;
import com.zenmeren.controlganadero.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.model.VentaLeche;
import com.zenmeren.controlganadero.model.VentaLecheTable;
import com.zenmeren.controlganadero.utils.StaticResources;

public class FarmSalesTableAdapter extends HeaderRecyclerViewAdapter<VentaLeche> {

    public FarmSalesTableAdapter() {
        // Records are fetched only here, through findAllFromCurrentFarm.
        setItems(VentaLecheTable.getCurrent().findAllFromCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_farm_sales, parent, false);
    }

    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // Five header cells are registered so that one holder can show either the title row or the
        // totals row.
        viewHolder.addView(R.id.tv_item_header_1);
        viewHolder.addView(R.id.tv_item_header_2);
        viewHolder.addView(R.id.tv_item_header_3);
        viewHolder.addView(R.id.tv_item_header_4);
        viewHolder.addView(R.id.tv_item_header_5);
    }

    @Override
    protected void configureHeaderViewForDrawing(int index, RecyclerViewAdapter.ViewHolder viewHolder) {
        // Index 0 is the title row; otherwise, which with two header rows means index 1, it is the
        // totals row. There the second cell is set to an empty string because the potrero column
        // has no total, and the other three show the table's farm-wide sums.
        if (index == 0) {
            ((TextView) viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
            ((TextView) viewHolder.getView(R.id.tv_item_header_2)).setText(I18nUtils.getTranslatedResource(R.string.TR_POTRERO));
            ((TextView) viewHolder.getView(R.id.tv_item_header_3)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE));
            ((TextView) viewHolder.getView(R.id.tv_item_header_4)).setText(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_TERNEROS));
            ((TextView) viewHolder.getView(R.id.tv_item_header_5)).setText(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CASA));
        } else {
            ((TextView) viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL));
            ((TextView) viewHolder.getView(R.id.tv_item_header_2)).setText("");
            ((TextView) viewHolder.getView(R.id.tv_item_header_3)).setText(String.valueOf(VentaLecheTable.getCurrent().countTotalMilkInCurrentFarm()));
            ((TextView) viewHolder.getView(R.id.tv_item_header_4)).setText(String.valueOf(VentaLecheTable.getCurrent().countTotalVealConsumptionInCurrentFarm()));
            ((TextView) viewHolder.getView(R.id.tv_item_header_5)).setText(String.valueOf(VentaLecheTable.getCurrent().countTotalHouseConsumptionInCurrentFarm()));
        }
        // Black behind the title row, grey behind the totals row.
        viewHolder.getParent().setBackgroundColor(index == 0 ? Color.BLACK : viewHolder.getContext().getResources().getColor(R.color.color_9E9E9E));
    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_farm_sales, parent, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // These ids must match those read in configureViewForDrawing. The one named
        // table_row_text_animal holds the getNumeroPotreros value.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_animal);
        viewHolder.addView(R.id.table_row_text_total_milk);
        viewHolder.addView(R.id.table_row_text_con_ter);
        viewHolder.addView(R.id.table_row_text_con_casa);
    }

    @Override
    protected void configureViewForDrawing(int index, VentaLeche item, RecyclerViewAdapter.ViewHolder viewHolder) {
        TextView date = (TextView) viewHolder.getView(R.id.table_row_text_date);
        date.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFecha()));
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other tables here, which pass an oid, this hands the whole VentaLeche
                // record to the sale screen.
                SaleMilkProductionActivity.start(date.getContext(), item);
            }
        });

        TextView animal = (TextView) viewHolder.getView(R.id.table_row_text_animal);
        // Each numeric cell falls back to 0 when its value is null and is shown through intValue,
        // so a fractional value such as 20.8 reads as 20.
        animal.setText(String.valueOf(item.getNumeroPotreros() != null ? item.getNumeroPotreros().intValue() : 0));

        TextView total_milk = (TextView) viewHolder.getView(R.id.table_row_text_total_milk);
        total_milk.setText(String.valueOf(item.getLitrosVendidos() != null ? item.getLitrosVendidos().intValue() : 0));

        TextView con_ter = (TextView) viewHolder.getView(R.id.table_row_text_con_ter);
        con_ter.setText(String.valueOf(item.getConsumoTerneros() != null ? item.getConsumoTerneros().intValue() : 0));

        TextView con_casa = (TextView) viewHolder.getView(R.id.table_row_text_con_casa);
        con_casa.setText(String.valueOf(item.getConsumoCasa() != null ? item.getConsumoCasa().intValue() : 0));

        // Even indices get the light grey stripe and odd ones transparent. Both cases set a
        // colour, so a rebound row drops its old stripe.
        viewHolder.getParent().setBackgroundColor(index % 2 == 0 ? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }

    @Override
    public int getHeaderItemCount() {
        // Two header rows, titles then totals, matching the index test in
        // configureHeaderViewForDrawing.
        return 2;
    }
}
