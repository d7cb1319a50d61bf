/*
 * Base adapter in which subclasses supply three hooks. instantiateParentView builds an item view,
 * addViewsToViewHolder registers its child views in the holder's id map, and
 * configureViewForDrawing fills them for the item at a position. onCreateViewHolder calls the
 * first two in that order and onBindViewHolder calls the third, so child views are looked up once
 * per holder rather than on every bind. The item count can be capped with restrictResultsTo.
 */
package com.zenmeren.controlganadero.custom;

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
     * Package-private. It starts as an empty LinkedList and is replaced outright by setItems.
     */
    List<ItemType> mListItems;
    private int mMaxNumResults;

    public RecyclerViewAdapter() {
        mListItems = new LinkedList<>();
        // MAX_VALUE means there is no cap until restrictResultsTo is called.
        mMaxNumResults = Integer.MAX_VALUE;
    }

    protected final void restrictResultsTo(int numResults) {
        mMaxNumResults = numResults;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = instantiateParentView(parent.getContext(), parent, viewType);
        ViewHolder holder =  new ViewHolder(view, parent);

        addViewsToViewHolder(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemType object = getItem(position);
        configureViewForDrawing(position, object, holder);
    }

    protected ItemType getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public int getItemCount() {
        int numItems = mListItems.size();
        // With 30 items and restrictResultsTo(10), only positions 0 to 9 are bound; with 5 items
        // the count stays 5.
        return Math.min(numItems, mMaxNumResults);
    }

    public void setItems(List<ItemType> items) {
        // Keeps the caller's list itself, so later changes to that list show up here. None of
        // these setters notifies the RecyclerView, so callers must call a notify method
        // themselves.
        mListItems = items;
    }

    public void addItem(ItemType item) {
        mListItems.add(item);
    }

    public void addItem(int position, ItemType item) {
        mListItems.add(position, item);
    }

    protected abstract View instantiateParentView(Context context, ViewGroup parent, int viewType);

    protected abstract void addViewsToViewHolder(ViewHolder holder);

    protected abstract void configureViewForDrawing(int position, ItemType item, ViewHolder holder);


    ///////////////////////////////////////////////////////////////////////////
    // ViewHolder
    ///////////////////////////////////////////////////////////////////////////

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Root item view from instantiateParentView; child lookups start from it.
         */
        private final View mParent;
        /**
         * Maps view ids to the views registered in addViewsToViewHolder; getView returns null for
         * an id that was never added.
         */
        private SparseArray<View> mMapViews;
        private final ViewGroup mViewGroup;

        public ViewHolder(View parent, ViewGroup viewGroup) {
            super(parent);
            mParent = parent;
            mViewGroup = viewGroup;
            mMapViews = new SparseArray<>();
        }

        public void addView(int id, View view) {
            mMapViews.put(id, view);
        }

        public void addView(int id) {
            // Looks the id up under the item root once; an id that is not found stores null.
            mMapViews.put(id, findViewById(id));
        }

        public View getParent() {
            return mParent;
        }

        public View getView(int resourceId) {
            return mMapViews.get(resourceId);
        }

        private View findViewById(int id) {
            return mParent.findViewById(id);
        }

        public Context getContext() {
            return mParent.getContext();
        }

        public AbsListView getListView() {
            // Returns the parent passed to onCreateViewHolder only when it is an AbsListView. A
            // RecyclerView is not one, so under a RecyclerView this returns null.
            if (mViewGroup instanceof AbsListView) {
                return (AbsListView) mViewGroup;
            }
            return null;
        }

    }
}
