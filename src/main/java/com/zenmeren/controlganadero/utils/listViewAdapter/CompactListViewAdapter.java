/*
 * Holds a list view's rows in two lists: mListItems, which getCount, getItem and getView read, and
 * mListUnfilteredFilteredItems, which holds the rows a filter has hidden. Subclasses create each
 * row view, register its child views once in a ViewHolder kept on the view's tag, and bind an item
 * to that holder when the row is drawn. filter, multiFilter and asyncFilter split both lists again
 * with the Filter. Once setAutoSort has given a comparator, every notifyDataSetChanged sorts the
 * visible list first.
 */
package com.zenmeren.controlganadero.utils.listViewAdapter;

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

public abstract class CompactListViewAdapter<ItemType> extends BaseAdapter{

	/**
	 * A non-empty filter, multiFilter or a partitioning asyncFilter sets this to true, and only
	 * clearFilters sets it back to false, so filtering with an empty string leaves it as it was.
	 */
	private boolean mIsFiltering;
	private Filter<ItemType> mFilter;

    private boolean mShouldSort;
	private Comparator<ItemType> mSortComparator;

    private AfterFilterListener<ItemType> mAfterFilterListener;

	private AsyncTask<Void, Void, Void> mTaskFilter;

    protected List<ItemType> mListItems = new LinkedList<ItemType>();
    /**
     * Rows hidden by the last filter. Each filter merges this list back with mListItems before
     * splitting again, so no row is lost between filters; setItems clears it.
     */
    protected List<ItemType> mListUnfilteredFilteredItems = new LinkedList<ItemType>();

    /**
     * Caches a row's child views by resource id in a SparseArray, so binding does not search the
     * view tree on every redraw; the holder is stored as the row view's tag.
     */
    public static class ViewHolder {
        private final View mParent;
		private final ViewGroup mViewGroup;
		private SparseArray<View> mMapViews;

        public ViewHolder(View parent, ViewGroup viewGroup) {
            mParent = parent;
			mViewGroup = viewGroup;
            mMapViews = new SparseArray<View>();
        }

        public void addView(int id, View view) {
            mMapViews.put(id, view);
        }
        
        public void addView(int id) {
            mMapViews.put(id, findViewById(id));
        }

        public View getParent() {
            return mParent;
        }

        public View getView(int id) {
            return (View) mMapViews.get(id);
        }

        private View findViewById(int resId) {
            return mParent.findViewById(resId);
        }
        
        public Context getContext() {
        	return mParent.getContext();
        }

		public AbsListView getListView() {
			if(mViewGroup instanceof AbsListView) {
				return (AbsListView)mViewGroup;
			}
			return null;
		}
    }

    /**
     * Builds a fresh row: the subclass inflates it and registers its child views in the holder,
     * and the holder goes on the tag so getView can read it back when the row is recycled.
     */
    private View createConvertView(int position, ViewGroup parent) {
    	View convertView = instantiateParentView(position, parent.getContext(), parent);
    	ViewHolder holder = new ViewHolder(convertView, parent);
        addViewsToViewHolder(holder);
        convertView.setTag(holder);
        return convertView;
    }
    
    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public ItemType getItem(int position) {
    	if(position>=0 && position<mListItems.size())
    		return mListItems.get(position);
    	return null;
    }

    @Override
    public long getItemId(int position) {
        return getItemId(position,getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = createConvertView(position, parent);
        }
        // The row is bound only when getItem gives a non-null item; otherwise the view is returned
        // unbound.
        if(getItem(position)!=null) {
        	configureViewForDrawing(position, getItem(position), ((ViewHolder) convertView.getTag()));
        }
        return convertView;
    }

    public void addItem(ItemType item) {
        mListItems.add(item);
    }

    public void removeItem(ItemType item) {
        mListItems.remove(item);
    }
    
    private void reSort() {
        if (mShouldSort) {
            Collections.sort(mListItems, mSortComparator);
        }
    }
    
    public void removeItem(int position) {
        mListItems.remove(position);
    }    

    public void replaceItem(int position,ItemType item) {
        mListItems.set(position,item);
    }

    /**
     * Scans positions in order and replaces only the first row whose subclass id equals rowId;
     * nothing changes when none match.
     */
    public void replaceItem(Long rowId, ItemType item) {
        for(int i = 0; i < getCount(); i++) {
            if(getItemId(i)==rowId) {
                mListItems.set(i,item);
                break;
            }
        }
    }
    
    /**
     * Adopts the given list object itself as the visible list and drops any rows hidden by an
     * earlier filter, then sorts it if auto sort is on; no change notification is sent here.
     */
    public void setItems(List<ItemType> list) {
        this.mListItems = list;
        mListUnfilteredFilteredItems.clear();
        reSort();
    }
    
    public List<ItemType> getListItems() {
    	return mListItems;
    }

    public void setAutoSort(Comparator<ItemType> compare) {
        mShouldSort = true;
        mSortComparator = compare;
        reSort();
    }

    /**
     * Sorting before the base class notifies observers means every redraw sees the list in
     * comparator order.
     */
    @Override
    public void notifyDataSetChanged() {
        reSort();
        super.notifyDataSetChanged();
    }

    public final void clear() {
        mListItems.clear();
    }

    protected abstract void configureViewForDrawing(int position, ItemType item, ViewHolder tag);
    protected abstract void addViewsToViewHolder(ViewHolder holder);

    protected abstract View instantiateParentView(int position, Context context,
            ViewGroup parent);

    protected abstract long getItemId(int position, ItemType item);

    /**
     * A null filter makes this a no-op. An empty pattern moves every hidden row back to the
     * visible list. Any other pattern merges both lists, hidden rows first, and sends each row to
     * mListItems when shouldBeFiltered returns true and to the hidden list when it returns false.
     * For example, visible [A, B, C] with a pattern matching only B gives visible [B] and hidden
     * [A, C]; the next pattern then splits [A, C, B].
     */
    public void filter(String s) {
    	if(mFilter == null) {
    		return;
    	}
    	
        if(s.isEmpty()) {
            mListItems.addAll(mListUnfilteredFilteredItems);
            mListUnfilteredFilteredItems.clear();
        	reSort();
            notifyDataSetChanged();
        } else {
            LinkedList<ItemType> items = new LinkedList<ItemType>();
            items.addAll(mListUnfilteredFilteredItems);
            items.addAll(mListItems);
            mListItems.clear();
            mListUnfilteredFilteredItems.clear();

            for(ItemType item : items) {
                if(mFilter.shouldBeFiltered(s, item)) {
                    mListItems.add(item);
                } else {
                    mListUnfilteredFilteredItems.add(item);
                }
            }
            reSort();
            notifyDataSetChanged();
            mIsFiltering = true;
        }
        // The listener runs after notifying, for empty and non-empty patterns alike, and receives
        // the adapter's own two lists.
        if(mAfterFilterListener != null) {
            mAfterFilterListener.afterFilter(mListItems, mListUnfilteredFilteredItems);
        }
    }

    /**
     * Does the same split as filter, but off the UI thread. A newer call cancels the previous
     * task, and AsyncTask then calls onCancelled instead of onPostExecute, so a cancelled task
     * never writes to the adapter.
     */
    public void asyncFilter(final String filterPattern) {
    	if(mTaskFilter != null) {
    		mTaskFilter.cancel(true);
    	}
		mTaskFilter = new AsyncTask<Void, Void, Void>() {
			private final LinkedList<ItemType> mNewItems = new LinkedList<ItemType>();
			private final LinkedList<ItemType> mNewFilteredItems = new LinkedList<ItemType>();
			private boolean mRestoreAll;
			private boolean mPartitioned;

			@Override
			protected Void doInBackground(Void... params) {
				// With no filter neither flag is set, so onPostExecute moves no rows but still
				// notifies and calls the listener.
				if(mFilter == null) {
				    return null;
				}
				
				if(filterPattern.isEmpty()) {
					// Hidden items are restored on the UI thread in onPostExecute.
					mRestoreAll = true;
				}
				else {
		            LinkedList<ItemType> items = new LinkedList<ItemType>();
		            items.addAll(mListUnfilteredFilteredItems);
		            items.addAll(mListItems);
		            // Cancellation is checked only here. Past this point the partition runs to
		            // the end, into local lists that onPostExecute copies into the adapter.
		            if(isCancelled()) {
		            	return null;
		            }
		            for(ItemType item : items) {
		                if(mFilter.shouldBeFiltered(filterPattern, item)) {
		                    mNewItems.add(item);
		                } else {
		                    mNewFilteredItems.add(item);
		                }
		            }
		            mPartitioned = true;
				}
	            return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				if(mRestoreAll) {
					mListItems.addAll(mListUnfilteredFilteredItems);
					mListUnfilteredFilteredItems.clear();
				} else if(mPartitioned) {
					mListItems.clear();
					mListItems.addAll(mNewItems);
					mListUnfilteredFilteredItems.clear();
					mListUnfilteredFilteredItems.addAll(mNewFilteredItems);
					mIsFiltering = true;
				}
				onAsyncFiltered();
				notifyDataSetChanged();
		        if(mAfterFilterListener != null) {
		        	mAfterFilterListener.afterFilter(mListItems, mListUnfilteredFilteredItems);
		        }
			}
		}.execute();
    }

    protected void onAsyncFiltered() {
    }

    /**
     * Hidden rows are counted too, so a filter that hides every row still reports the adapter as
     * not empty.
     */
    public boolean isEmpty() {
		return (mListItems.size() + mListUnfilteredFilteredItems.size()) == 0;
    }
    
    public boolean isFiltering() {
    	return mIsFiltering;
    }
    
    /**
     * Unlike filter with an empty pattern, this also resets isFiltering, and it runs even when no
     * Filter is set.
     */
    public void clearFilters() {
    	mListItems.addAll(mListUnfilteredFilteredItems);
    	mListUnfilteredFilteredItems.clear();
        notifyDataSetChanged();
    	mIsFiltering = false;
    }
    
    public void setFilter(Filter<ItemType> filter) {
        mFilter = filter;
    }

    public void addItem(int position, ItemType item) {
        mListItems.add(position, item);
    }

    /**
     * A row stays visible when any pattern matches it, and the inner loop stops at the first match
     * so the row is added once. An empty pattern list hides every row; restoring all rows needs
     * filter with an empty string or clearFilters.
     */
    public void multiFilter(List<String> filterPatterns) {
        if(mFilter == null) {
            return;
        }
        LinkedList<ItemType> items = new LinkedList<ItemType>();
        items.addAll(mListUnfilteredFilteredItems);
        items.addAll(mListItems);
        mListItems.clear();
        mListUnfilteredFilteredItems.clear();
        for(ItemType item : items) {
        	boolean addToFiltered = false;
            for (String filter : filterPatterns) {
				if(mFilter.shouldBeFiltered(filter, item)) {
			    	mListItems.add(item);
			    	addToFiltered = true;
			    	break;
				}
			}
            if(!addToFiltered) {
            	mListUnfilteredFilteredItems.add(item);
            }
			
		}
        notifyDataSetChanged();
        mIsFiltering = true;
        if(mAfterFilterListener != null) {
            mAfterFilterListener.afterFilter(mListItems, mListUnfilteredFilteredItems);
        }
    }

    public void setAfterFilterListener(AfterFilterListener<ItemType> listener) {
        mAfterFilterListener = listener;
    }

    public static interface Filter<ItemType> {
        public boolean shouldBeFiltered(String s, ItemType item);
    }

    public static interface AfterFilterListener<ItemType> {
        public void afterFilter(List<ItemType> mainList, List<ItemType> filteredList);
    }

    /**
     * Removes only the first row whose subclass id equals id and reports whether one was found; no
     * notification is sent.
     */
    public boolean removeFirstById(long id) {
        for (int i = 0; i < getCount(); i++) {
            if(getItemId(i)==id) { //we search for the object by this Id
                removeItem(i);
                return true;
            }
        }
        return false;
    }
}
