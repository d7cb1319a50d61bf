/*
 * A base adapter for RecyclerView. Subclasses create each row's view, register its child views by
 * id in the ViewHolder cache once, and then bind an item on every draw. The item list and an
 * optional result cap decide how many rows are shown. None of the list mutators notify the
 * RecyclerView, so callers must do that after changing items.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

public abstract class RecyclerViewAdapter<ItemType> extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Caches child views by id so binding does not search the row's view tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final View mParent;
        private final ViewGroup mViewGroup;
        private SparseArray<View> mMapViews;

        public ViewHolder(View parent, ViewGroup viewGroup) {
            super(parent);
            mParent = parent;
            mViewGroup = viewGroup;
            mMapViews = new SparseArray<>();
        }

        public void addView(int viewId, View view) {
            mMapViews.put(viewId, view);
        }

        public void addView(int viewId) {
            // Looks the id up once in the row view; returns null from getView later if the id is
            // not in the row.
            mMapViews.put(viewId, findViewById(viewId));
        }

        public View getParent() {
            return mParent;
        }

        public View getView(int viewId) {
            return mMapViews.get(viewId);
        }

        private View findViewById(int viewId) {
            return mParent.findViewById(viewId);
        }

        public Context getContext() {
            return mParent.getContext();
        }

        public AbsListView getListView() {
            // The stored group is the parent passed to onCreateViewHolder. This returns it only
            // when that parent is an AbsListView, and null otherwise.
            if (mViewGroup instanceof AbsListView) {
                return ((AbsListView) mViewGroup);
            }
            return null;
        }
    }

    /**
     * Caps the visible row count. For example, restrictResultsTo(3) with 10 items shows 3 rows.
     */
    private int mMaxNumResults = Integer.MAX_VALUE;
    List<ItemType> mListItems = new LinkedList<>();

    protected abstract View instantiateParentView(Context context, ViewGroup parent, int viewType);

    protected abstract void addViewsToViewHolder(ViewHolder viewHolder);

    protected abstract void configureViewForDrawing(int position, ItemType item, ViewHolder viewHolder);

    protected final void restrictResultsTo(int maxNumResults) {
        mMaxNumResults = maxNumResults;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = instantiateParentView(parent.getContext(), parent, viewType);
        ViewHolder viewHolder = new ViewHolder(parentView, parent);
        // Subclasses fill the view cache here, once per holder, before any bind.
        addViewsToViewHolder(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        this.configureViewForDrawing(position, getItem(position), viewHolder);
    }

    protected ItemType getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public int getItemCount() {
        return Math.min(mListItems.size(), mMaxNumResults);
    }

    public void setItems(List<ItemType> list){
        // Keeps the caller's list object itself, so later changes to it show up here.
        mListItems = list;
    }

    public void addItem(ItemType item) {
        mListItems.add(item);
    }

    public void addItem(int position, ItemType item) {
        mListItems.add(position, item);
    }
}
