/*
 * Turns a list adapter into one whose first rows are headers. Positions below getHeaderItemCount()
 * get TYPE_HEADER and go through the three abstract hooks, and every later position is shifted
 * down by the header count and passed to the superclass. A subclass supplies the header view,
 * fills its holder once when it is created, then sets it up on each bind.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

abstract public class HeaderRecyclerViewAdapter<ItemType> extends RecyclerViewAdapter<ItemType>
{
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == TYPE_HEADER)
        {
            // Create header view holder
            final View headerView = instantiateHeaderView(parent.getContext(), parent, viewType);
            // A header holder is built once per created view here; per-position setup waits for
            // configureHeaderViewForDrawing at bind time.
            ViewHolder viewHolder = new ViewHolder(headerView, parent);
            addViewsToHeaderViewHolder(viewHolder);
            return viewHolder;
        }
        else
        {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        int viewType = getItemViewType(position);
        switch (viewType)
        {
            case TYPE_ITEM:
                // The shift gives the superclass item indexes from zero, so with one header,
                // adapter position 3 binds item 2.
                super.onBindViewHolder(holder, position - getHeaderItemCount());
                break;
            case TYPE_HEADER:
                configureHeaderViewForDrawing(position, holder);
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        // Header rows add to the item count, so 5 items with the default single header give 6
        // rows.
        return super.getItemCount() + getHeaderItemCount();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position < getHeaderItemCount())
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }

    public int getHeaderItemCount()
    {
        return 1; // By default we have only 1 header
    }

    protected abstract View instantiateHeaderView(Context context, ViewGroup parent, int viewType);
    protected abstract void addViewsToHeaderViewHolder(ViewHolder holder);
    protected abstract void configureHeaderViewForDrawing(int position, ViewHolder holder);

}
