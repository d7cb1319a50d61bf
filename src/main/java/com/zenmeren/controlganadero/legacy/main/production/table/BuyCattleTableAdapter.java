/*
 * Shows the current farm's cattle purchases as a table. Each row has the date, head count, price
 * per kg, kilos bought and cost, under a header inflated from a layout that code never fills in.
 * addViewsToViewHolder registers the row's view ids, and configureViewForDrawing reads them back
 * with getView, so every id read there must appear in that list. Tapping a row's date opens the
 * purchase screen for that record.
 */
package com.zenmeren.controlganadero.legacy.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.buycattle.BuyCattleActivity;
import com.zenmeren.controlganadero.legacy.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.model.CompraGanado;
import com.zenmeren.controlganadero.legacy.model.CompraGanadoTable;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

public class BuyCattleTableAdapter extends HeaderRecyclerViewAdapter<CompraGanado> {

    /**
     * The purchases are queried once, here, when the adapter is built.
     */
    public BuyCattleTableAdapter() {
        setItems(CompraGanadoTable.getCurrent().findAllInCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_buy_cattle, parent, false);
    }

    /**
     * No header ids are registered and nothing is set when the header is drawn, so it shows the
     * layout exactly as inflated.
     */
    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder headerViewHolder) {
    }

    @Override
    protected void configureHeaderViewForDrawing(int position, RecyclerViewAdapter.ViewHolder viewHolder) {
    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_buy_cattle, viewGroup, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // Each id registered here must also be fetched by getView in configureViewForDrawing. A
        // new column needs an entry in both places.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_units);
        viewHolder.addView(R.id.table_row_text_value_of_kg);
        viewHolder.addView(R.id.table_row_text_kg);
        viewHolder.addView(R.id.table_row_text_cost);
    }

    /**
     * Fills one purchase row. The price per kg is truncated before the multiplication, so 100.5 kg
     * at 2.9 per kg uses a price of 2 and gives a cost of (int)201.0 = 201.
     */
    @Override
    protected void configureViewForDrawing(int position, final CompraGanado item, final RecyclerViewAdapter.ViewHolder viewHolder) {
        // A null count or price per kg shows as 0, and intValue and the int cast drop decimals.
        // Cost is the kilos times the price per kg, cut to a whole number after multiplying.
        TextView tvDate = (TextView) viewHolder.getView(R.id.table_row_text_date);
        tvDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFecha()));
        // A colour state list is used rather than a single colour, so the date text colour can
        // follow the view's state, such as pressed.
        tvDate.setTextColor(tvDate.getContext().getResources().getColorStateList(R.color.button_4caf50_to_4caf50a50));
        // The listener is replaced on every bind, so a recycled row always opens the purchase it
        // currently shows, found by its oid.
        tvDate.setOnClickListener(view -> BuyCattleActivity.start(viewHolder.getContext(), item.getOid()));

        ((TextView) viewHolder.getView(R.id.table_row_text_units)).setText(String.valueOf(item.getCantidadGanado() != null? item.getCantidadGanado().intValue() : 0));
        ((TextView) viewHolder.getView(R.id.table_row_text_value_of_kg)).setText(String.valueOf(item.getValorKilo() != null? item.getValorKilo().intValue() : 0));
        ((TextView) viewHolder.getView(R.id.table_row_text_kg)).setText(String.valueOf((int)item.getKilosCompra()));
        ((TextView) viewHolder.getView(R.id.table_row_text_cost)).setText(String.valueOf((int)(item.getKilosCompra()*(item.getValorKilo() != null? item.getValorKilo().intValue() : 0))));

        // Even positions get the F0F0F0 stripe and odd ones are set transparent. Setting both
        // cases clears any stripe left on a recycled row.
        viewHolder.getParent().setBackgroundColor(position % 2 == 0? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }
}
