/*
 * Puts a fixed number of header rows, one by default, in front of the items of the base
 * RecyclerViewAdapter. Positions below getHeaderItemCount are header rows, built and bound through
 * the three abstract hooks. Every later position is shifted down by the header count and handed to
 * the superclass, so the base item data is still indexed from zero.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderRecyclerViewAdapter<ItemType> extends RecyclerViewAdapter<ItemType> {

    // View types
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;


    /**
     * Header view holders come entirely from the subclass hooks: the view is created first, then
     * the hook adds its child views to the holder. Every other view type goes to the superclass.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                View customHeaderView = instantiateHeaderView(parent.getContext(), parent, viewType);
                ViewHolder viewHolder = new ViewHolder(customHeaderView, parent);
                addViewsToHeaderViewHolder(viewHolder);

                return viewHolder;
            }
            default: {
                return super.onCreateViewHolder(parent, viewType);
            }
        }
    }

    protected abstract View instantiateHeaderView(Context context, ViewGroup viewGroup, int viewType);

    protected abstract void addViewsToHeaderViewHolder(ViewHolder headerViewHolder);

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                configureHeaderViewForDrawing(position, holder);
                break;
            case TYPE_ITEM:
                // The header offset is removed here. Example: with one header row, adapter
                // position 3 binds base item 2.
                super.onBindViewHolder(holder, position - getHeaderItemCount());
        }
    }

    protected abstract void configureHeaderViewForDrawing(int position, ViewHolder headerViewHolder);


    @Override
    public int getItemCount() {
        // The total includes the header rows, so an empty base list still shows the header.
        return super.getItemCount() + getHeaderItemCount();
    }


    @Override
    public int getItemViewType(int position) {
        // onBindViewHolder uses this to choose its branch, so overriding getHeaderItemCount
        // changes both the row type and the index offset together.
        if (position < getHeaderItemCount()) return TYPE_HEADER;
        return TYPE_ITEM;
    }


    /* getter of header items */
    public int getHeaderItemCount() {
        return 1;
    }

}
