/*
 * Shows the current farm's cattle purchases as a table. The constructor loads the records once,
 * and the header layout is inflated with nothing bound to it. Each row is filled from one record:
 * date, units, price per kilo, kilos and cost. Tapping a row's date opens the purchase screen for
 * that record's oid.
 */
package com.zenmeren.controlganadero.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.buycattle.BuyCattleActivity;
import com.zenmeren.controlganadero.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.model.CompraGanado;
import com.zenmeren.controlganadero.model.CompraGanadoTable;
import com.zenmeren.controlganadero.utils.StaticResources;

public class BuyCattleTableAdapter extends HeaderRecyclerViewAdapter<CompraGanado> {

    /**
     * The purchase list is fetched only here, in the constructor, for the current farm.
     */
    public BuyCattleTableAdapter() {
        setItems(CompraGanadoTable.getCurrent().findAllInCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_buy_cattle, parent, false);
    }

    /**
     * No header views are registered here and none are set in configureHeaderViewForDrawing, so
     * the header is drawn exactly as inflated.
     */
    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {

    }

    @Override
    protected void configureHeaderViewForDrawing(int itemType, RecyclerViewAdapter.ViewHolder viewHolder) {

    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_buy_cattle, parent, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // configureViewForDrawing fetches these same five ids through getView, so the two lists
        // must stay in step.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_units);
        viewHolder.addView(R.id.table_row_text_value_of_kg);
        viewHolder.addView(R.id.table_row_text_kg);
        viewHolder.addView(R.id.table_row_text_cost);
    }

    @Override
    protected void configureViewForDrawing(int index, CompraGanado item, RecyclerViewAdapter.ViewHolder viewHolder) {
        TextView date = (TextView) viewHolder.getView(R.id.table_row_text_date);
        date.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFecha()));

        // Only the date cell gets a colour state list and a click listener, which makes it the
        // row's link to the purchase record.
        date.setTextColor(date.getContext().getResources().getColorStateList(R.color.button_4caf50_to_4caf50a50));
        date.setOnClickListener(v -> BuyCattleActivity.start(viewHolder.getContext(), item.getOid()));


        TextView number_of_units = (TextView) viewHolder.getView(R.id.table_row_text_units);
        // A null head count shows as 0.
        number_of_units.setText(String.valueOf(item.getCantidadGanado() != null ? item.getCantidadGanado().intValue() : 0));

        TextView price_of_kg = (TextView) viewHolder.getView(R.id.table_row_text_value_of_kg);
        // The price per kilo goes through intValue, so any fraction is dropped, and a null price
        // shows as 0.
        price_of_kg.setText(String.valueOf(item.getValorKilo() != null ? item.getValorKilo().intValue() : 0));

        TextView kg = (TextView) viewHolder.getView(R.id.table_row_text_kg);
        kg.setText(String.valueOf((int) item.getKilosCompra()));

        TextView cost = (TextView) viewHolder.getView(R.id.table_row_text_cost);
        // The cost is kilos times the price per kilo, truncated to a whole number. For example,
        // 12.7 kg at 3 gives 38.
        int sumTotal = (int) (item.getKilosCompra() * (item.getValorKilo() != null ? item.getValorKilo().intValue() : 0));
        // The price is truncated by intValue before the multiply, so 12.7 kg at 3.9 also gives 38.
        // A null price gives a cost of 0.
        cost.setText(String.valueOf(sumTotal));

        // Even indices get the light grey stripe and odd ones transparent. A colour is set in both
        // cases, so a row view bound again for another index never keeps its previous stripe.
        viewHolder.getParent().setBackgroundColor(index % 2 == 0 ? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }
}
