/*
 * Serves as the base for adapters that feed a CGTableView. Subclasses supply the column count, the
 * header rows and the per-cell views, while this class holds the item list, the parent view and a
 * list of data-set observers. Cell views are built from a row index, a column index and, for body
 * rows, the item fetched with getItem.
 */
package com.zenmeren.controlganadero.model.table.v2;

import android.content.Context;
import android.view.View;

import com.zenmeren.controlganadero.custom.CGTableView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class CGTableAdapter<ItemType> {
    public interface DataSetObserver {
        void onDataSetChanged();
    }
    private final List<DataSetObserver> mDataSetObservers = new LinkedList<>();
    private CGTableView mParent;
    /**
     * setItems stores the caller's list reference, so later changes to that list are seen by
     * getItemCount and getItem.
     */
    private ArrayList<ItemType> mItems;

    public void setItems(ArrayList<ItemType> items){
        mItems = items;
    }

    public void registerDataSetObserver(DataSetObserver observer){
        mDataSetObservers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer){
        mDataSetObservers.remove(observer);
    }

    public void setParent(CGTableView parent){
        mParent = parent;
    }

    public abstract int getColumnCount();

    public abstract int getHeaderItemCount();
    public abstract View getHeaderView(Context c, int rowIndex, int columnIndex);

    /**
     * Requires setItems to have been called first. A null list throws NullPointerException here
     * and in getItem.
     */
    public int getItemCount(){
        return mItems.size();
    }

    public abstract View getItemView(Context c, int rowIndex, int columnIndex, ItemType item);

        /**
         * Out-of-range indexes return null instead of throwing. With 3 items, rowIndex -1 or 3
         * gives null, while 0 to 2 return the stored items.
         */
        public ItemType getItem(int rowIndex){
        if(rowIndex < 0 || rowIndex >= getItemCount()){
            return null;
        }
        return mItems.get(rowIndex);
    }

}
