/*
 * Shows FarmFemale entries, one row per date with three counts, reusing the males table's header
 * and row layouts. The rows are built once by FarmFemaleBuilder in the constructor. The header is
 * left as inflated, since no header ids are registered or set. The count columns keep the males
 * layout's view ids, and the toros id receives the getAdultas count.
 */
package com.zenmeren.controlganadero.legacy.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.main.production.table.farmfemales.FarmFemale;
import com.zenmeren.controlganadero.legacy.main.production.table.farmfemales.FarmFemaleBuilder;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

public class FemalesTableAdapter extends HeaderRecyclerViewAdapter<FarmFemale> {

    /**
     * The entries are built once, here, when the adapter is created.
     */
    public FemalesTableAdapter() {
        setItems(FarmFemaleBuilder.buildFarmFemaleData());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_males, parent, false);
    }

    /**
     * No header ids are registered, so nothing in the header is set from code.
     */
    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder headerViewHolder) {
    }

    @Override
    protected void configureHeaderViewForDrawing(int position, RecyclerViewAdapter.ViewHolder viewHolder) {
    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_males, viewGroup, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // These are the ids of the shared males row layout. configureViewForDrawing fetches each
        // of them with getView.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_terneros);
        viewHolder.addView(R.id.table_row_text_novillos);
        viewHolder.addView(R.id.table_row_text_toros);
    }

    /**
     * The counts are printed with String.valueOf exactly as the getters return them, with no null
     * fallback.
     */
    @Override
    protected void configureViewForDrawing(int position, FarmFemale item, RecyclerViewAdapter.ViewHolder viewHolder) {
        ((TextView) viewHolder.getView(R.id.table_row_text_date)).setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getDate()));
        ((TextView) viewHolder.getView(R.id.table_row_text_terneros)).setText(String.valueOf(item.getTerneros()));
        ((TextView) viewHolder.getView(R.id.table_row_text_novillos)).setText(String.valueOf(item.getNovillos()));
        ((TextView) viewHolder.getView(R.id.table_row_text_toros)).setText(String.valueOf(item.getAdultas()));
        // Even positions get the F0F0F0 stripe and odd ones are set transparent, which resets a
        // recycled row's background.
        viewHolder.getParent().setBackgroundColor(position % 2 == 0? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }
}
