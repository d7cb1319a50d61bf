package com.zenmeren.controlganadero.legacy.utils.listViewAdapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Extension of a CompactListViewAdapter that enables multiple selection.
 *
 * @param <ItemType> The type of the items shown in the list
 */
public abstract class MultipleSelectionListViewAdapter<ItemType> extends CompactListViewAdapter<ItemType> {
    /**
     * Selection is stored by position. Positions shift when items are added, removed, sorted or
     * filtered, and only the filter overrides below rebuild them.
     */
    private List<Integer> mListSelectedPositions;
    /**
     * Created only when hasStableIds() is true. getSelectedItemsCount reads this list when it
     * exists.
     */
    private List<Long> mListSelectedIds; //Used to allow filtering and multi-selection
    private boolean mIsBackgroundColoringEnabled;

    public interface ListViewItemSelectionListener {
        /**
         * @param selectedPositions List of already selected positions. The list MUST NOT be modified directly.
         * @param selectedPosition  The position of the element that has been selected in this call.
         */
        void onItemSelected(List<Integer> selectedPositions, Integer selectedPosition);
    }

    public interface ListViewItemUnselectionListener {
        void onItemUnselected(List<Integer> selectedPositions, Integer selectedPosition);
    }

    private ListViewItemSelectionListener mSelectionListener;
    private ListViewItemUnselectionListener mUnselectinListener;

    protected MultipleSelectionListViewAdapter() {
        mIsBackgroundColoringEnabled = true;
        mListSelectedPositions = new LinkedList<Integer>();
        // hasStableIds() runs during construction, so an override must not depend on subclass
        // fields.
        if (hasStableIds()) {
            mListSelectedIds = new LinkedList<Long>();
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View convertView = super.getView(i, view, viewGroup);
        // A new row is wrapped in a FrameLayout that copies the inner view's tag. When that
        // container is recycled, CompactListViewAdapter.getView reads the ViewHolder from it, and
        // the background is set on the container.
        if (view == null) {
            FrameLayout container = new FrameLayout(viewGroup.getContext());
            container.addView(convertView);
            container.setTag(convertView.getTag());

            // A new row only gets a color when it is selected. Otherwise it keeps its default
            // background.
            if (isSelected(i) && mIsBackgroundColoringEnabled)
                container.setBackgroundColor(0xFFCED1D2);

            return container;
        } else {
            // When coloring is disabled, recycled rows keep whatever background they last had.
            if (mIsBackgroundColoringEnabled) {
                if (isSelected(i)) {
                    convertView.setBackgroundColor(0xFFCED1D2);
                } else {
                    convertView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            return convertView;
        }
    }

    /**
     * A flag for the view to be colored when selected. Color is #CED1D2 per default.
     *
     * @param backgroundColoringEnabled Whether selected views get a background color
     */
    public void setBackgroundColoringEnabled(boolean backgroundColoringEnabled) {
        this.mIsBackgroundColoringEnabled = backgroundColoringEnabled;
    }

    public void selectItem(int i) {
        //Don't allow the same element to be selected twice.
        if (mListSelectedPositions.contains(i))
            return;

        // The listener runs before the position is added, so the list it receives does not yet
        // contain i.
        if (mSelectionListener != null)
            mSelectionListener.onItemSelected(mListSelectedPositions, i);

        mListSelectedPositions.add(i);
        notifyDataSetChanged();
        onSelected(i);

        if (hasStableIds()) {
            mListSelectedIds.add(getItemId(i));
        }
    }

    /**
     * Toggles an item's selection. If it is selected it gets unselected, and viceversa.
     *
     * @param position The position of the element which selection state will be toggled.
     */
    public void toggleSelection(int position) {
        if (isSelected(position)) {
            unselectItem(position);
        } else {
            selectItem(position);
        }
    }

    /**
     * Called after an item has been selected. Does nothing by default.
     */
    protected void onSelected(int i) {
    }

    protected boolean isSelected(int id) {
        return mListSelectedPositions.contains(id);
    }

    public void unselectItem(int i) {
        if (mListSelectedPositions.contains(i)) {
            if (mUnselectinListener != null) {
                // The listener runs before removal, so the list it receives still contains i.
                mUnselectinListener.onItemUnselected(mListSelectedPositions, i);
            }
            // Boxing makes this call remove(Object) by value. remove(int) would treat i as an
            // index: with selected positions [3, 7], removing 7 by index would throw.
            mListSelectedPositions.remove(Integer.valueOf(i));
            notifyDataSetChanged();
            onUnselected(i);

            if (hasStableIds()) {
                // The long id is boxed to Long, so the remove(Object) overload is chosen.
                mListSelectedIds.remove(getItemId(i));
            }
        }
    }

    protected void onUnselected(int i) {
    }

    public List<Integer> getSelectedPositions() {
        return mListSelectedPositions;
    }

    /**
     * Ids are computed from the current positions, not read from mListSelectedIds.
     */
    public List<Long> getSelectedIds() {
        LinkedList<Long> ids = new LinkedList<Long>();
        for (Integer i : this.mListSelectedPositions) {
            ids.add(getItemId(i));
        }

        return ids;
    }

    public List<ItemType> getSelectedItems() {
        LinkedList<ItemType> items = new LinkedList<ItemType>();
        for (Integer i : this.mListSelectedPositions) {
            items.add(getItem(i));
        }

        return items;
    }


    public void setSelectionListener(ListViewItemSelectionListener listener) {
        mSelectionListener = listener;
    }

    public void setUnselectionListener(ListViewItemUnselectionListener listener) {
        mUnselectinListener = listener;
    }

    /**
     * Mark a list of items as checked items, given the list to be marked as checked.
     *
     * @param listToCheck The list of elements that must be checked
     */
    public void setCheckedItems(List<ItemType> listToCheck) {
        // Unlike selectItem, this adds positions and ids directly, with no listener and no
        // notification. indexOf matches by equals and takes the first occurrence.
        for (ItemType item : listToCheck) {
            int index = mListItems.indexOf(item);
            if (index != -1 && !mListSelectedPositions.contains(index)) {
                mListSelectedPositions.add(index);
                if (hasStableIds())
                    mListSelectedIds.add(getItemId(index));
            }
        }
    }

    /**
     * Select every currently displayed item that isn't already selected.
     */
    public void selectAll() {
        // Adds positions and records ids. No listener is involved.
        for (int i = 0; i < getCount(); i++) {
            if (!mListSelectedPositions.contains(i)) {
                mListSelectedPositions.add(i);
                if (hasStableIds())
                    mListSelectedIds.add(getItemId(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unselect every item in the list
     */
    public void unselectAll() {
        // Clears positions and recorded ids.
        mListSelectedPositions.clear();
        if (hasStableIds())
            mListSelectedIds.clear();
        notifyDataSetChanged();
    }


    public int getSelectedItemsCount() {
        return hasStableIds() ? mListSelectedIds.size() : mListSelectedPositions.size();
    }

    /**
     * Selects every displayed item whose id is contained in the given list.
     *
     * @param selectedItems The ids of the items to select
     */
    public void setSelectedItems(List<Long> selectedItems) {
        // Each match goes through selectItem, so listeners, id recording and notification apply to
        // it.
        for (int i = 0; i < getCount(); i++) {
            if (selectedItems.contains(getItemId(i))) {
                selectItem(i);
            }
        }
    }


    /**
     * Filtering of ListViews is only allowed as long as getItemId() is overriden to return an indexable id for every
     * item (i.e. not position).
     * @param text The String with which the list will be filtered.
     */
    @Override
    public void filter(String text) {
        // Stable ids are required because selections survive filtering only through
        // mListSelectedIds.
        if (!hasStableIds()) {
            throw new UnsupportedOperationException("Stable ids are needed in order to filter a multiple-selection ListView. (Make sure getItemId() returns an unique id per item and hasStableIds() is overridden to return true)");
        } else {
            super.filter(text);

            //Rebuild selected positions; it must be done here since the filter() call changes the positions.
            mListSelectedPositions.clear();
            for (int i = 0; i < getCount(); i++) {
                if (mListSelectedIds.contains(getItemId(i)))
                    mListSelectedPositions.add(i);
            }
        }
    }

    @Override
    public void asyncFilter(String text) {
        if (!hasStableIds()) {
            throw new UnsupportedOperationException("Stable ids are needed in order to filter a multiple-selection ListView. (Make sure getItemId() returns an unique id per item and hasStableIds() is overridden to return true)");
        } else {
            super.asyncFilter(text);
        }
    }

    @Override
    protected void onAsyncFiltered() {
        //Rebuild selected positions; it must be done here since the asynchronous filter changes the positions when it finishes.
        mListSelectedPositions.clear();
        for (int i = 0; i < getCount(); i++) {
            if (mListSelectedIds.contains(getItemId(i)))
                mListSelectedPositions.add(i);
        }
    }

    @Override
    public void multiFilter(List<String> filterPatterns) {
        if (!hasStableIds()) {
            throw new UnsupportedOperationException("Stable ids are needed in order to filter a multiple-selection ListView. (Make sure getItemId() returns an unique id per item and hasStableIds() is overridden to return true)");
        } else {
            super.multiFilter(filterPatterns);

            //Rebuild selected positions; it must be done here since the filter() call changes the positions.
            mListSelectedPositions.clear();
            for (int i = 0; i < getCount(); i++) {
                if (mListSelectedIds.contains(getItemId(i)))
                    mListSelectedPositions.add(i);
            }
        }
    }

}
