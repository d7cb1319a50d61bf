/*
 * Lists the current farm's cattle sales as a table with a header row, by filling in the inflate
 * and bind hooks of HeaderRecyclerViewAdapter. The constructor loads the sales once. The header
 * layout is static, so no header views are registered or bound. Each row shows the sale date, the
 * send date and the animal count, and tapping the sale date opens SalesCattleActivity for that
 * sale's oid.
 */
package com.zenmeren.controlganadero.legacy.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.salescattle.SalesCattleActivity;
import com.zenmeren.controlganadero.legacy.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.model.VentaGanado;
import com.zenmeren.controlganadero.legacy.model.VentaGanadoTable;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

public class SalesCattleTableAdapter extends HeaderRecyclerViewAdapter<VentaGanado> {

    public SalesCattleTableAdapter() {
        // The sales list is fetched once here, so the table reflects the data as it was when this
        // adapter was built.
        setItems(VentaGanadoTable.getCurrent().findAllInCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_sales_cattle, viewGroup, false);
    }

    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder headerViewHolder) {
    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_sales_cattle, viewGroup, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // These ids must match the ones read through getView in configureViewForDrawing.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_date_sent);
        viewHolder.addView(R.id.table_row_text_units);
    }

    @Override
    protected void configureHeaderViewForDrawing(int position, RecyclerViewAdapter.ViewHolder viewHolder) {

    }

    @Override
    protected void configureViewForDrawing(int position, final VentaGanado ventaGanado, RecyclerViewAdapter.ViewHolder viewHolder) {
        final TextView tvSaleDate = (TextView) viewHolder.getView(R.id.table_row_text_date);
        // A missing sale date shows as empty text instead of being passed to the formatter.
        tvSaleDate.setText(ventaGanado.getFechaVenta() != null ? StaticResources.DATE_FORMAT_NORMAL_TODAY.format(ventaGanado.getFechaVenta()) : "");
        // A ColorStateList is used rather than a single color, so the clickable date can change
        // color with its view state.
        tvSaleDate.setTextColor(tvSaleDate.getContext().getResources().getColorStateList(R.color.button_4caf50_to_4caf50a50));
        // The lambda captures this row's sale, and each bind replaces the listener, so a recycled
        // row opens the sale it currently shows.
        tvSaleDate.setOnClickListener(view -> SalesCattleActivity.start(tvSaleDate.getContext(), ventaGanado.getOid()));

        TextView tvSendDate = (TextView) viewHolder.getView(R.id.table_row_text_date_sent);
        tvSendDate.setText(ventaGanado.getFechaEnvio() != null ? StaticResources.DATE_FORMAT_NORMAL_TODAY.format(ventaGanado.getFechaEnvio()) : "");

        TextView tvAnimalsCount = (TextView) viewHolder.getView(R.id.table_row_text_units);
        tvAnimalsCount.setText(String.valueOf(ventaGanado.getAnimalesCount()));

        // Rows are striped by position: 0 and 2 get the F0F0F0 grey, and 1 and 3 stay transparent.
        viewHolder.getParent().setBackgroundColor(position % 2 == 0 ? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }

}
