/*
 * Lists the current farm's VentaLeche records as a table of date, paddock count and calf
 * consumption, under two header rows. The record list is loaded once in the constructor. Header
 * position 0 holds the translated column titles on black. The other header position holds a totals
 * row on grey, whose figure is recomputed from VentaLecheTable each time the header is bound. Data
 * rows are bound from one record each and striped by position.
 */
package com.zenmeren.controlganadero.legacy.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.model.VentaLeche;
import com.zenmeren.controlganadero.legacy.model.VentaLecheTable;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

public class VealConsumptionTableAdapter extends HeaderRecyclerViewAdapter<VentaLeche> {

    public VealConsumptionTableAdapter() {
        // The records are fetched once, but the total in the second header row is queried again on
        // each header bind.
        setItems(VentaLecheTable.getCurrent().findAllFromCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_veal_consumption, viewGroup, false);
    }

    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder headerViewHolder) {
        // Header ids are registered here so configureHeaderViewForDrawing can look them up.
        headerViewHolder.addView(R.id.tv_item_header_1);
        headerViewHolder.addView(R.id.tv_item_header_2);
        headerViewHolder.addView(R.id.tv_item_header_3);
        headerViewHolder.addView(R.id.tv_item_header_4);
    }

    @Override
    protected void configureHeaderViewForDrawing(int position, RecyclerViewAdapter.ViewHolder viewHolder) {
        // Position 0 is the titles row. Any other header position becomes the totals row, and with
        // getHeaderItemCount at 2 that is position 1.
        if (position == 0) {
            ((TextView)viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
            ((TextView)viewHolder.getView(R.id.tv_item_header_2)).setText(I18nUtils.getTranslatedResource(R.string.TR_NUMERO_POTRERO_PASTAJE));
            ((TextView)viewHolder.getView(R.id.tv_item_header_3)).setText(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_TERNEROS));
        } else {
            ((TextView)viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL));
            ((TextView)viewHolder.getView(R.id.tv_item_header_2)).setText("");
            ((TextView)viewHolder.getView(R.id.tv_item_header_3)).setText(String.valueOf(VentaLecheTable.getCurrent().countTotalVealConsumptionInCurrentFarm()));
        }
        // The titles row is black and the totals row is 9E9E9E grey, which sets the headers apart
        // from the striped data rows.
        viewHolder.getParent().setBackgroundColor(position == 0 ? Color.BLACK : viewHolder.getContext().getResources().getColor(R.color.color_9E9E9E));
    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_veal_consumption, viewGroup, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_potrero);
        viewHolder.addView(R.id.table_row_text_con_ter);
    }

    @Override
    protected void configureViewForDrawing(int position, VentaLeche ventaLeche, RecyclerViewAdapter.ViewHolder viewHolder) {
        TextView tvDate = (TextView) viewHolder.getView(R.id.table_row_text_date);
        tvDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(ventaLeche.getFecha()));

        TextView tvPotrero = (TextView) viewHolder.getView(R.id.table_row_text_potrero);
        // A null paddock count shows as 0, and intValue drops any fraction, so 2.7 would show as
        // 2.
        tvPotrero.setText(String.valueOf(ventaLeche.getNumeroPotreros() != null ? ventaLeche.getNumeroPotreros().intValue() : 0));

        TextView tvConTer = (TextView) viewHolder.getView(R.id.table_row_text_con_ter);
        // Calf consumption follows the same rule: null shows as 0 and fractions are cut off by
        // intValue.
        tvConTer.setText(String.valueOf(ventaLeche.getConsumoTerneros() != null ? ventaLeche.getConsumoTerneros().intValue() : 0));

        // Data rows alternate between F0F0F0 on even positions and transparent on odd ones.
        viewHolder.getParent().setBackgroundColor(position % 2 == 0 ? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }

    @Override
    public int getHeaderItemCount() {
        // Two header rows, one for the column titles and one for the totals.
        return 2;
    }
}
