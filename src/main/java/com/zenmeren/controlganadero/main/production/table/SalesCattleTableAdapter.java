/*
 * Shows the current farm's cattle sales as a table, loaded once in the constructor, with a header
 * that is inflated and left unbound. Each row shows the sale date, the date_sent cell from
 * getFechaEnvio, and the animal count. Tapping the sale date opens the sale screen for that
 * record's oid.
 */
package com.zenmeren.controlganadero.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.salescattle.SalesCattleActivity;
import com.zenmeren.controlganadero.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.model.VentaGanado;
import com.zenmeren.controlganadero.model.VentaGanadoTable;
import com.zenmeren.controlganadero.utils.StaticResources;

public class SalesCattleTableAdapter extends HeaderRecyclerViewAdapter<VentaGanado> {

    public SalesCattleTableAdapter() {
        // Records come from a single query for the current farm, made here.
        setItems(VentaGanadoTable.getCurrent().findAllInCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_sales_cattle, parent, false);
    }

    /**
     * No header views are registered and none are bound below, so the header appears exactly as
     * inflated.
     */
    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {

    }

    @Override
    protected void configureHeaderViewForDrawing(int index, RecyclerViewAdapter.ViewHolder viewHolder) {

    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_sales_cattle, parent, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_date_sent);
        viewHolder.addView(R.id.table_row_text_units);
    }

    @Override
    protected void configureViewForDrawing(int index, VentaGanado item, RecyclerViewAdapter.ViewHolder viewHolder) {
        TextView date = (TextView) viewHolder.getView(R.id.table_row_text_date);
        // Either date may be null; a null date shows as an empty cell instead of being formatted.
        date.setText(item.getFechaVenta() != null ? StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFechaVenta()) : "");
        // Only the sale date gets the colour state list and click listener, which marks it as the
        // row's link to the record.
        date.setTextColor(date.getContext().getResources().getColorStateList(R.color.button_4caf50_to_4caf50a50));
        date.setOnClickListener(v -> SalesCattleActivity.start(date.getContext(), item.getOid()));


        TextView date_sent = (TextView) viewHolder.getView(R.id.table_row_text_date_sent);
        date_sent.setText(item.getFechaEnvio() != null ? StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFechaEnvio()) : "");

        TextView units = (TextView) viewHolder.getView(R.id.table_row_text_units);
        // The unit count comes from getAnimalesCount with no null fallback.
        units.setText(String.valueOf(item.getAnimalesCount()));

        // Even indices get the light grey stripe and odd ones transparent. Both cases set a
        // colour, so a rebound row drops its old one.
        viewHolder.getParent().setBackgroundColor(index % 2 == 0 ? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);

    }
}
