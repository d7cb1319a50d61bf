/*
 * Tracks several selected rows on top of the base adapter, by position and, when hasStableIds is
 * true, also by item id, and colors the background of selected rows in getView. Filtering is
 * allowed only with stable ids. After each filter the position list is rebuilt from the saved ids,
 * because filtering moves rows to new positions. selectItem and unselectItem call the listeners
 * and the onSelected and onUnselected hooks, while setCheckedItems, selectAll and unselectAll
 * change the lists without them.
 */
package com.zenmeren.controlganadero.utils.listViewAdapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;

public abstract class MultipleSelectionListViewAdapter<ItemType> extends
        CompactListViewAdapter<ItemType> {

	private List<Integer> mListSelectedPositions = new LinkedList<Integer>();
    /**
     * Created only when hasStableIds is true at construction; otherwise it stays null.
     */
    private List<Long> mListSelectedIds;
    private ListViewItemSelectionListener mSelectionListener;
    private ListViewItemUnselectionListener mUnselectinListener;
    private boolean mIsBackgroundColoringEnabled = true;

    public interface ListViewItemSelectionListener {
        public void onItemSelected(List<Integer> selectedPositions, Integer itemPosition);
    }
    
    public interface ListViewItemUnselectionListener {
        public void onItemUnselected(List<Integer> selectedPositions, Integer itemPosition);
    }
    	
	protected MultipleSelectionListViewAdapter() {
        if(hasStableIds()) {
            mListSelectedIds = new LinkedList<Long>();
        }
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
        
        // A new row is wrapped in a FrameLayout that carries the inner row's tag. When the frame
        // comes back as convertView, the base getView finds the ViewHolder on it and returns the
        // same frame, which the else branch colors.
        if(convertView==null) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            layout.addView(view);
            layout.setTag(view.getTag());
            // A fresh FrameLayout has no background, so only the selected case needs a color.
            if(isSelected(position) && mIsBackgroundColoringEnabled) {
                layout.setBackgroundColor(0xFFCED1D2);
            }
            return layout;
		} else {
            if(mIsBackgroundColoringEnabled) {
                if(isSelected(position)) {
                    view.setBackgroundColor(0xFFCED1D2);
                } else {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
            }

		}
		return view;
	}
	
	public void setBackgroundColoringEnabled(boolean enable) {
		mIsBackgroundColoringEnabled = enable;
	}
	
	public void selectItem(int position) {
        // Positions that are already selected are ignored, so listeners and hooks fire once per
        // selection. The listener is called before the position is added, so it sees the list
        // without it.
        if(mListSelectedPositions.contains(position)) {
            return;
        }
        if(mSelectionListener != null) {
            mSelectionListener.onItemSelected(mListSelectedPositions, position);
        }
		mListSelectedPositions.add(position);
		notifyDataSetChanged();
        onSelected(position);
        if(hasStableIds()) {
            mListSelectedIds.add(getItemId(position));
        }
	}

	public void toggleSelection(int position) {
        if(isSelected(position)) {
            unselectItem(position);
        } else {
            selectItem(position);
        }
    }

	protected boolean isSelected(int position) {
		return mListSelectedPositions.contains(position);
	}

	public void unselectItem(int position) {
        if(mListSelectedPositions.contains(position)) {
            if(mUnselectinListener != null) {
                mUnselectinListener.onItemUnselected(mListSelectedPositions, position);
            }
            // Boxing makes remove work by value; remove(int) would drop the element at that index
            // instead.
            mListSelectedPositions.remove(Integer.valueOf(position));
            notifyDataSetChanged();
            onUnselected(position);
            if(hasStableIds()) {
                // getItemId returns a long, which boxes to Long and selects remove(Object), so the
                // id is removed by value.
                mListSelectedIds.remove(getItemId(position));
            }
		}
	}

	protected void onSelected(int position) {
		
	}

    protected void onUnselected(int position) {

    }

	/**
	 * Returns the internal list itself, so changes the caller makes alter the selection.
	 */
	public List<Integer> getSelectedPositions() {
		return mListSelectedPositions;
	}

	/**
	 * Ids are read through the current positions, not from the stored id list, so this also works
	 * without stable ids.
	 */
	public List<Long> getSelectedIds() {
        List<Long> res = new LinkedList<Long>();
        for(Integer p : mListSelectedPositions) {
            res.add(getItemId(p));
        }
        return res;
	}

	public List<ItemType> getSelectedItems() {
        List<ItemType> res = new LinkedList<ItemType>();
        for(Integer p : mListSelectedPositions) {
            res.add(getItem(p));
        }
        return res;
	}

	public void setSelectionListener(ListViewItemSelectionListener selectionListener) {
		mSelectionListener = selectionListener;
	}

    public void setUnselectionListener(ListViewItemUnselectionListener selectionListener) {
        mUnselectinListener = selectionListener;
    }

    /**
     * This changes positions and ids only, with no listener or notify. selectAll and unselectAll
     * also keep the ids in step and notify.
     */
    public void setCheckedItems(List<ItemType> items) {
		for(ItemType item : items) {
			// indexOf matches by equals and takes the first equal row.
			int pos = mListItems.indexOf(item);
            if(pos!=-1 && !mListSelectedPositions.contains(pos)) {
			    mListSelectedPositions.add(pos);
                if(hasStableIds()) {
                    mListSelectedIds.add(getItemId(pos));
                }
            }
		}
	}

    public void selectAll() {
		for(int i = 0; i < getCount(); i++) {
            if(!mListSelectedPositions.contains(i)) {
                mListSelectedPositions.add(i);
                if(hasStableIds()) {
                    mListSelectedIds.add(getItemId(i));
                }
            }
		}
		notifyDataSetChanged();
	}

	public void unselectAll() {
		mListSelectedPositions.clear();
		if(mListSelectedIds != null) {
			mListSelectedIds.clear();
		}
		notifyDataSetChanged();
	}

	public int getSelectedItemsCount() {
		// Without stable ids there are no ids, so positions are counted.
		return hasStableIds() ? mListSelectedIds.size() : mListSelectedPositions.size();
	}

    /**
     * Goes through selectItem, so listeners and hooks fire for each matching row; ids with no
     * visible row are skipped.
     */
    public void setSelectedItems(List<Long> selectedItemIds) {
		for(int i = 0; i < getCount(); i++) {
            if(selectedItemIds.contains(getItemId(i))) {
                selectItem(i);
            }
		}
	}

    @Override
    public void filter(String s) {
        if(!hasStableIds()) {
            throw new UnsupportedOperationException("Stable ids are needed in order to filter a multiple-selection ListView. (Make sure getItemId() returns an unique id per item and hasStableIds() is overridden to return true)");
        }
        super.filter(s);
        // Positions saved before the filter now point at other rows, so they are rebuilt from the
        // saved ids. For example, with id 7 selected and its row moved to position 0, the list
        // becomes [0]; selected rows that are now hidden get no position.
        mListSelectedPositions.clear();
        for(int i = 0; i < getCount(); i++) {
            if(mListSelectedIds.contains(getItemId(i))) {
                mListSelectedPositions.add(i);
            }
        }
    }

    @Override
    public void asyncFilter(String s) {
        if(!hasStableIds()) {
            throw new UnsupportedOperationException("Stable ids are needed in order to filter a multiple-selection ListView. (Make sure getItemId() returns an unique id per item and hasStableIds() is overridden to return true)");
        }
        super.asyncFilter(s);
    }

    @Override
    protected void onAsyncFiltered() {
        // Runs from onPostExecute before notifyDataSetChanged, so the positions match the new rows
        // by the time the list redraws.
        mListSelectedPositions.clear();
        for(int i = 0; i < getCount(); i++) {
            if(mListSelectedIds.contains(getItemId(i))) {
                mListSelectedPositions.add(i);
            }
        }
    }

    @Override
    public void multiFilter(List<String> filterPatterns) {
        if(!hasStableIds()) {
            throw new UnsupportedOperationException("Stable ids are needed in order to filter a multiple-selection ListView. (Make sure getItemId() returns an unique id per item and hasStableIds() is overridden to return true)");
        }
        super.multiFilter(filterPatterns);
        mListSelectedPositions.clear();
        for(int i = 0; i < getCount(); i++) {
            if(mListSelectedIds.contains(getItemId(i))) {
                mListSelectedPositions.add(i);
            }
        }
    }
}
