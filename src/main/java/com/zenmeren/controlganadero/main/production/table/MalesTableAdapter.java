/*
 * Shows FarmMale rows in a table, built by FarmMaleBuilder.buildFarmMaleData in the constructor.
 * The header layout is inflated, but nothing is registered or bound in it. Each row shows a date
 * with its terneros, novillos and toros counts, on alternating light grey and transparent
 * backgrounds.
 */
package com.zenmeren.controlganadero.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.main.production.table.farmmales.FarmMale;
import com.zenmeren.controlganadero.main.production.table.farmmales.FarmMaleBuilder;
import com.zenmeren.controlganadero.utils.StaticResources;

public class MalesTableAdapter extends HeaderRecyclerViewAdapter<FarmMale> {

    public MalesTableAdapter() {
        // Rows come from FarmMaleBuilder rather than a table query, and are built once here.
        setItems(FarmMaleBuilder.buildFarmMaleData());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_males, parent, false);
    }

    /**
     * No header views are registered and nothing is bound below, so the header shows its inflated
     * layout unchanged.
     */
    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {

    }

    @Override
    protected void configureHeaderViewForDrawing(int index, RecyclerViewAdapter.ViewHolder viewHolder) {

    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_males, parent, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // configureViewForDrawing reads these four ids back, so both lists must change together.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_terneros);
        viewHolder.addView(R.id.table_row_text_novillos);
        viewHolder.addView(R.id.table_row_text_toros);
    }

    @Override
    protected void configureViewForDrawing(int index, FarmMale item, RecyclerViewAdapter.ViewHolder viewHolder) {
        TextView date = (TextView) viewHolder.getView(R.id.table_row_text_date);
        // The date is formatted with no null check, so every FarmMale must carry a date.
        date.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getDate()));

        TextView terneros = (TextView) viewHolder.getView(R.id.table_row_text_terneros);
        terneros.setText(String.valueOf(item.getTerneros()));

        TextView novillos = (TextView) viewHolder.getView(R.id.table_row_text_novillos);
        novillos.setText(String.valueOf(item.getNovillos()));

        TextView toros = (TextView) viewHolder.getView(R.id.table_row_text_toros);
        toros.setText(String.valueOf(item.getToros()));

        // Both cases set a colour, so a rebound row never keeps a stripe from its previous index.
        viewHolder.getParent().setBackgroundColor(index % 2 == 0 ? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }
}
