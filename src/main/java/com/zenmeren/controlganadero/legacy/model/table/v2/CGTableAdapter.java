/*
 * Base for table adapters: subclasses supply header and cell views plus the column and header
 * counts. This class keeps the item list, a bounds-checked item lookup and a list of data-set
 * observers.
 */
package com.zenmeren.controlganadero.legacy.model.table.v2;

import android.content.Context;
import android.view.View;

import com.zenmeren.controlganadero.legacy.custom.CGTableView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class CGTableAdapter<ItemType> {

    private ArrayList<ItemType> mItems;
    private CGTableView mParent;
    // add accepts the same observer twice, and each remove call drops one occurrence.
    private final List<DataSetObserver> mDataSetObservers = new LinkedList<>();

    // The list is kept by reference, so later changes the caller makes show through getItemCount
    // and getItem. It must be set before either of them is called.
    public void setItems(ArrayList<ItemType> items){
        this.mItems = items;
    }

    public void registerDataSetObserver(DataSetObserver dataSetObserver){
        mDataSetObservers.add(dataSetObserver);
    }

    public void unregisterDataSetObserver(DataSetObserver dataSetObserver){
        mDataSetObservers.remove(dataSetObserver);
    }

    public abstract View getHeaderView(Context context, int column, int row);
    public abstract View getItemView(Context context, int column, int row, ItemType item);
    public abstract int getColumnCount();

    public int getItemCount(){
        return mItems.size();
    }

    // Out-of-range positions return null instead of throwing: with three items, positions -1 and 3
    // both give null.
    public ItemType getItem(int position){
        if(position<0 || position>=getItemCount()){
            return null;
        }
        return mItems.get(position);
    }

    public abstract int getHeaderItemCount();

    public void setParent(CGTableView parent) {
        this.mParent = parent;
    }

    public interface DataSetObserver{
        void onDataSetChanged();
    }
}
