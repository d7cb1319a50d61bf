package com.zenmeren.controlganadero.legacy.utils.listViewAdapter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * The CompactListViewAdapter is a simple and easily configured ListViewAdapter.
 * <p>
 * Subclasses instantiate the row view, register its child views in a {@link ViewHolder} and configure them for
 * every item, so that findViewById() is only called once per row view.
 * <p>
 * This class is a BaseAdapter and is, therefore, oriented to the creation of ListViews.
 * <p>
 * All original elements are first stored in the mListItems list. When filtering, items that do not match the filter
 * are moved from mListItems to mListUnfilteredFilteredItems. They are moved back when the filter is removed.
 *
 * @param <ItemType> The type of the items shown in the list
 */
public abstract class CompactListViewAdapter<ItemType> extends BaseAdapter {
    /**
     * The displayed list. getCount, getItem and every add, remove and replace method act on this
     * list only. setItems swaps the reference, so a list obtained earlier from getListItems stops
     * tracking the adapter.
     */
    protected List<ItemType> mListItems;
    /**
     * Items a filter has hidden. isEmpty counts them too, so a filter that hides every item does
     * not make the adapter report empty.
     */
    protected List<ItemType> mListUnfilteredFilteredItems;
    private boolean mShouldSort;
    private Comparator<ItemType> mSortComparator;

    //Indicates whether the list is currently being filtered
    private boolean mIsFiltering;
    private Filter<ItemType> mFilter;
    private AfterFilterListener<ItemType> mAfterFilterListener;

    //Indicates current task filtering. Used when filtering is intended to be asynchronous
    private AsyncTask<Void,Void,Void> mTaskFilter;

    public CompactListViewAdapter() {
        mListItems = new LinkedList<>();
        mListUnfilteredFilteredItems = new LinkedList<ItemType>();
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public ItemType getItem(int i) {
        // Out-of-range positions give null instead of throwing. getView then returns the row
        // without configuring it.
        if (i >= 0 && i < mListItems.size())
            return mListItems.get(i);
        else
            return null;
    }

    @Override
    public long getItemId(int i) {
        // The subclass gets both the position and the item. For an out-of-range position the item
        // passed is null.
        return getItemId(i, getItem(i));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        // Only a new row goes through createConvertView. A recycled view must already carry the
        // ViewHolder tag set there, because it is cast without a check below.
        if (convertView == null) {
            convertView = createConvertView(i, viewGroup);
        }
        if (getItem(i) != null) {
            //The ViewHolder stored as tag holds the member Views that are configured for the item.
            configureViewForDrawing(i, getItem(i), (ViewHolder) convertView.getTag());
        }
        return convertView;
    }

    private View createConvertView(int position, ViewGroup parent) {
        View convertView;
        ViewHolder viewHolder;

        // Inflate first, then let the subclass register child views, then store the holder as the
        // tag so recycled rows skip findViewById().
        convertView = instantiateParentView(position, parent.getContext(), parent);
        viewHolder = new ViewHolder(convertView, parent);
        addViewsToViewHolder(viewHolder);
        convertView.setTag(viewHolder);

        return convertView;
    }

    /**
     * Add an item to the ListView. Call notifyDataSetChanged after all modifications are performed. When modifying a
     * ListView using filters, consider the mListItems to be the filtered items and mListUnfilteredFilteredItems
     * everything else. As such, every modification to the ListView should be made to mListItems, and in consequence
     * calls to add/remove procedures in CompactListViewAdapter will not work as expected.
     *
     * @param item the Item to add
     */
    public void addItem(ItemType item) {
        mListItems.add(item);
    }

    public void addItem(int pos, ItemType item) {
        mListItems.add(pos, item);
    }

    /**
     * Removes an item.
     *
     * @param item The item to remove
     */
    public void removeItem(ItemType item) {
        mListItems.remove(item);
    }

    /**
     * Resort the ListView with the given comparator, if autosorting is to be done.
     */
    private void reSort() {
        // Nothing is sorted until setAutoSort has been called. A null comparator makes
        // Collections.sort fall back to the items' natural ordering.
        if (mShouldSort)
            Collections.sort(mListItems, mSortComparator);
    }

    /**
     * Remove an Item given its position.
     *
     * @param pos The position of the item to remove. Should not get called during ListView modifications.
     */
    public void removeItem(int pos) {
        mListItems.remove(pos);
    }

    public boolean removeFirstById(long id) {
        // Stops at the first matching id, so later duplicates of that id are left in place.
        for (int i = 0; i < this.getCount(); i++)
            if (getItemId(i) == id) {
                removeItem(i);
                return true;
            }
        return false;
    }

    /**
     * Replace an Item in a ListView by position. Should not get called during ListView modifications.
     *
     * @param pos  The position of the Item that should be replaced.
     * @param item The Item that should be added.
     */
    public void replaceItem(int pos, ItemType item) {
        mListItems.set(pos, item);
    }

    /**
     * Replaces an Item  in the first position which its id matches. If the specified id is not present on the list,
     * this method does nothing.
     *
     * @param id   The id of the item that must be replaced
     * @param item The item that will replace it.
     * @see #getItemId(int)
     */
    public void replaceItem(Long id, ItemType item) {
        for (int i = 0; i < getCount(); i++) {
            // The Long id is unboxed for this comparison, so a null id throws
            // NullPointerException. Only the first match is replaced.
            if (getItemId(i) == id) {
                mListItems.set(i, item);
                break;
            }
        }
    }

    /**
     * Replace the elements on the ListView by the given list.
     * Call notifyDataSetChanged after all the modifications are performed on the list.
     *
     * @param list the List of items that will be set in the ListView
     */
    public void setItems(List<ItemType> list) {
        // The given list is kept as it is and sorted in place when autosort is on. Later filter
        // calls clear and refill this same list object.
        mListItems = list;
        mListUnfilteredFilteredItems.clear();

        //Sort new list
        reSort();
    }

    /**
     * Get the currently displayed list of elements by the ListView.
     *
     * @return the List of items that are being displayed
     */
    public List<ItemType> getListItems() {
        return mListItems;
    }

    /**
     * Always maintain the ListView sorted as added items are added.
     *
     * @param comparator  The comparator used for sorting the elements.
     */
    public void setAutoSort(Comparator<ItemType> comparator) {
        mShouldSort = true;
        mSortComparator = comparator;
        reSort();
    }

    @Override
    public void notifyDataSetChanged() {
        // Every notification re-sorts first, so items inserted by position with addItem still end
        // up in comparator order.
        reSort();
        super.notifyDataSetChanged();
    }

    /**
     * Removes all elements from the list. Call notifyDataSetChanged after all modifications.
     */
    public final void clear() {
        mListItems.clear();
    }

    /**
     * Filters the list according to the given parámeter.
     *
     * @param text The String with which the list will be filtered.
     */
    public void filter(String text) {
        if (mFilter == null)
            return;
        // Empty text shows every hidden item again. Unlike clearFilters, this branch leaves
        // isFiltering() unchanged.
        if (text.isEmpty()) {
            mListItems.addAll(this.mListUnfilteredFilteredItems);
            mListUnfilteredFilteredItems.clear();
            reSort();
            notifyDataSetChanged();
        } else {
            // Both lists are merged so each call tests the whole set, not only what is shown. For
            // example, with 10 items of which 4 are shown, a new text tests all 10.
            List<ItemType> bufferList = new LinkedList<ItemType>();
            bufferList.addAll(this.mListUnfilteredFilteredItems);
            bufferList.addAll(this.mListItems);
            // Clearing and refilling, instead of assigning new lists, keeps the references from
            // getListItems and those passed to the listener pointing at the live lists.
            mListItems.clear();//Careful not to mess up references!
            mListUnfilteredFilteredItems.clear();
            for (ItemType o : bufferList) {
                // A true result keeps the item displayed. A false result hides it.
                if (mFilter.shouldBeFiltered(text, o))
                    mListItems.add(o);
                else
                    mListUnfilteredFilteredItems.add(o);
            }
            reSort();
            //Notify ListView
            notifyDataSetChanged();

            this.mIsFiltering = true;
        }
        // Runs for both branches, after the ListView has been notified, and receives the live
        // lists.
        if(mAfterFilterListener != null)
            mAfterFilterListener.afterFilter(mListItems, mListUnfilteredFilteredItems);
    }


    /**
     * Filters the list asynchronously, cancelling any previous filter task.
     *
     * @param text The String with which the list will be filtered.
     */
    public void asyncFilter(final String text) {
        //Cancel previous filter tasks if running
        if(mTaskFilter != null)
            mTaskFilter.cancel(true);

        // doInBackground splits the items into local lists off the main thread. Both lists are
        // changed and the ListView notified only in onPostExecute, which AsyncTask skips for a
        // cancelled task.
        mTaskFilter = new AsyncTask<Void, Void, Void>() {
            private List<ItemType> mShown;
            private List<ItemType> mHidden;

            @Override
            protected Void doInBackground(Void... voids) {
                if (mFilter == null)
                    return null;
                // This branch has no cancellation check.
                if (text.isEmpty()) {
                    List<ItemType> shown = new LinkedList<ItemType>(mListItems);
                    shown.addAll(mListUnfilteredFilteredItems);
                    mHidden = new LinkedList<ItemType>();
                    mShown = shown;
                } else {
                    List<ItemType> bufferList = new LinkedList<ItemType>();
                    bufferList.addAll(mListUnfilteredFilteredItems);
                    bufferList.addAll(mListItems);

                    //Check if there is a cancel request
                    if(isCancelled())
                        return null;
                    // Cancellation is checked only once, before this point. From here on, a
                    // cancelled task still finishes splitting the items into the local lists.
                    List<ItemType> shown = new LinkedList<ItemType>();
                    List<ItemType> hidden = new LinkedList<ItemType>();
                    for (ItemType o : bufferList) {
                        if (mFilter.shouldBeFiltered(text, o))
                            shown.add(o);
                        else
                            hidden.add(o);
                    }
                    mHidden = hidden;
                    mShown = shown;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (mShown != null) {
                    mListItems.clear();//Careful not to mess up references!
                    mListItems.addAll(mShown);
                    mListUnfilteredFilteredItems.clear();
                    mListUnfilteredFilteredItems.addAll(mHidden);
                    if (!text.isEmpty())
                        mIsFiltering = true;
                }
                onAsyncFiltered();
                //Notify ListView
                notifyDataSetChanged();

                if(mAfterFilterListener != null)
                    mAfterFilterListener.afterFilter(mListItems, mListUnfilteredFilteredItems);
            }
        };

        mTaskFilter.execute();
    }

    /**
     * Called when an asynchronous filter has finished, before the ListView is notified. Does nothing by default.
     */
    protected void onAsyncFiltered() {
    }

    /**
     * Indicates whether a CompactListViewAdapter has no elements. Easy enough.
     * @return true if the mListItems and mListUnfilteredFilteredItems are empty. False otherwise.
     */
    @Override
    public boolean isEmpty() {
        // Hidden items count, so this is true only when both lists are empty.
        return mListItems.size() + mListUnfilteredFilteredItems.size() == 0;
    }

    public boolean isFiltering() {
        return mIsFiltering;
    }

    /**
     * Removes the current filters, moving every filtered out item back into the displayed list.
     */
    public void clearFilters() {
        // No explicit re-sort is needed because notifyDataSetChanged re-sorts.
        mListItems.addAll(this.mListUnfilteredFilteredItems);
        this.mListUnfilteredFilteredItems.clear();

        notifyDataSetChanged();
        mIsFiltering = false;
    }

    public void setFilter(Filter<ItemType> filter) {
        this.mFilter = filter;
    }


    protected abstract View instantiateParentView(int position, Context context, ViewGroup parent);

    protected abstract void addViewsToViewHolder(ViewHolder viewHolder);

    protected abstract void configureViewForDrawing(int position, ItemType object, ViewHolder viewHolder);

    protected abstract long getItemId(int position, ItemType object);

    /**
     * An item stays displayed if any pattern matches it. An empty pattern list hides every item
     * and still marks the adapter as filtering.
     */
    public void multiFilter(List<String> filterPatterns){
        if (mFilter == null)
            return;

            List<ItemType> bufferList = new LinkedList<ItemType>();
            bufferList.addAll(this.mListUnfilteredFilteredItems);
            bufferList.addAll(this.mListItems);
            mListItems.clear();//Careful not to mess up references!
            mListUnfilteredFilteredItems.clear();
            // The label lets a match skip the rest of the patterns and also the add to the hidden
            // list below.
            outerloop:
            for (ItemType o : bufferList) {
                for(String pattern : filterPatterns){
                    if (mFilter.shouldBeFiltered(pattern, o)) {
                        mListItems.add(o);
                        continue outerloop;
                    }
                }
                mListUnfilteredFilteredItems.add(o);
            }
            //Notify ListView
            notifyDataSetChanged();

            this.mIsFiltering = true;
        if(mAfterFilterListener != null)
            mAfterFilterListener.afterFilter(mListItems, mListUnfilteredFilteredItems);
    }

    /**
     * Returning true keeps the item in the displayed list.
     */
    public interface Filter<ItemType>{
        boolean shouldBeFiltered(String text, ItemType item);
    }

    public interface AfterFilterListener<ItemType> {
        void afterFilter(List<ItemType> filteredList,List<ItemType> unfilteredList);
    }

    public void setAfterFilterListener(AfterFilterListener<ItemType> listener){
        mAfterFilterListener = listener;
    }

    /**
     * Caches child views of one row by id, so findViewById() runs once per row view.
     */
    public static class ViewHolder {
        private final View mParent;
        private final ViewGroup mViewGroup;
        private SparseArray<View> mMapViews;

        public ViewHolder(View parent, ViewGroup viewGroup) {
            mParent = parent;
            mViewGroup = viewGroup;
            mMapViews = new SparseArray<>();
        }

        /**
         * Meant to add views to be reused later into the SparseArray that is used to later save calls to
         * findViewById().
         * @param tag The tag by which the view will be indexed.
         * @param view The view that will be saved
         */
        public void addView(int tag, View view) {
            mMapViews.put(tag, view);
        }

        /**
         * Syntax sugar for addView(int, View)
         * @param tag The tag by which the view will be indexed. The view will be located on the layout by this id.
         */
        public void addView(int tag){
            // The lookup searches under the row view. An id missing from the layout stores null.
            mMapViews.put(tag, findViewById(tag));
        }

        public View getParent() {
            return mParent;
        }

        /**
         * Returns null for a tag that was never registered.
         */
        public View getView(int tag) {
            return mMapViews.get(tag);
        }

        private View findViewById(int id) {
            return mParent.findViewById(id);
        }

        public Context getContext() {
            return mParent.getContext();
        }

        /**
         * Returns the parent ViewGroup of the View if it is an AbsListView and null otherwise.
         * @return The parent AbsListView if it is AbsListView, and null otherwise.
         */
        public AbsListView getListView() {
            if (mViewGroup instanceof AbsListView)
                return (AbsListView) mViewGroup;
            else
                return null;
        }
    }
}
