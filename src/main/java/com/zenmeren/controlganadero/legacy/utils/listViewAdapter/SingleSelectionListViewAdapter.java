package com.zenmeren.controlganadero.legacy.utils.listViewAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.onesignal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that extends from {@code CompactListViewAdapter} and allows user to select one item from the list.
 */
public abstract class SingleSelectionListViewAdapter<ItemType> extends CompactListViewAdapter<ItemType> {
    private IOnSelectionModeStartsListener mListenerSelection;
    private IOnSelectionModeStopsListener mListenerUnselection;
    private IOnSelectionChangedListener<ItemType> mOnSelectionChangedListener;

    private List<Integer> mListSelectedPositions = new ArrayList<>();
    private boolean mIsInSelectionMode = false;
    /**
     * Frames are recorded by list position so highlights can be changed on views that are on
     * screen. A position with no recorded frame, -1 included, yields null and is skipped.
     */
    private SparseArray<View> mListViews = new SparseArray<>();
    /**
     * Position of the selected item, or -1 when nothing has been selected yet.
     */
    private int mCurrentSelection = -1;
    private Context mContext;

    protected SingleSelectionListViewAdapter() {
        super();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Stored before any frame is built, because envolveWithFrame and selectableItemBackground
        // both need the context.
        this.mContext = parent.getContext();
        // A recycled view is always a frame made by envolveWithFrame, and its first child is the
        // row that the superclass refills for the new position.
        if (convertView != null) {
            super.getView(position, ((FrameLayout) convertView).getChildAt(0), parent);
            reconfigureFrameLayout(position, convertView);
            return convertView;
        } else {
            return envolveWithFrame(position, super.getView(position, null, parent));
        }
    }

    private void reconfigureFrameLayout(final int position, View convertView) {
        // The long-click listener is replaced because it captures the position. The click listener
        // set when the frame was created does not use the position, so it stays.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isInSelectMode()) {
                    enableSelectionMode();
                }

                selectItem(position);
                return true;
            }
        });

        mListViews.put(position, convertView);
        // In selection mode the selected position gets its highlight back. Any other position gets
        // the selectable background, since a recycled frame may still carry an old highlight.
        if (mCurrentSelection == position) {
            addBackground(position);
        } else {
            removeBackground(position);
        }
    }

    /**
     * Wraps the superclass row in a frame whose background shows the selection state. The frame
     * also takes the click and long-click handling.
     */
    private View envolveWithFrame(final int position, View view) {
        FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.addView(view);
        frameLayout.setBackgroundResource(selectableItemBackground());
        frameLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Selection mode is switched on first because selectItem does nothing outside it.
                if (!isInSelectMode()) {
                    enableSelectionMode();
                }

                selectItem(position);
                // Returning true consumes the long press, so no click is delivered for it.
                return true;
            }
        });
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap clears the highlight and ends selection mode. The stop listener is
                // notified on every tap, even when selection mode was already off.
                if (isInSelectMode()) {
                    unselectCurrentItem();
                }

                disableSelectionMode();
            }
        });

        mListViews.put(position, frameLayout);
        if (mCurrentSelection == position) {
            addBackground(position);
        } else {
            removeBackground(position);
        }

        return frameLayout;
    }

    private void disableSelectionMode() {
        mIsInSelectionMode = false;
        if (mListenerUnselection != null) {
            mListenerUnselection.onStopSelectionMode();
        }
    }

    /**
     * With no selection the position is -1, which has no recorded frame, so nothing changes.
     */
    private void unselectCurrentItem() {
        removeBackground(mCurrentSelection);
        mCurrentSelection = -1;
    }

    private void enableSelectionMode() {
        mIsInSelectionMode = true;
        if (mListenerSelection != null) {
            mListenerSelection.onStartSelectionMode();
        }
    }

    /**
     * Moves the highlight to the given position and notifies the listener with that position's
     * item. Outside selection mode nothing changes.
     */
    private void selectItem(int position) {
        if (isInSelectMode()) {
            if (mCurrentSelection != -1) {
                removeBackground(mCurrentSelection);
            }

            mCurrentSelection = position;
            mListSelectedPositions.add(position);
            addBackground(position);
            if (mOnSelectionChangedListener != null) {
                mOnSelectionChangedListener.onSelectionChanged(position, getItem(position));
            }
        }
    }

    /**
     * A fixed color replaces the selectable background; removeBackground puts it back.
     */
    private void addBackground(int position) {
        View view = getView(position);
        if (view != null) {
            view.setBackgroundColor(0xffced1d2);
        }
    }

    private View getView(int position) {
        return mListViews.get(position);
    }

    private void removeBackground(int position) {
        View view =getView(position);
        if (view != null) {
            view.setBackgroundResource(selectableItemBackground());
        }
    }

    private boolean isInSelectMode() {
        return mIsInSelectionMode;
    }

    /**
     * Resolves the attribute against the current theme, so getView must have set mContext already.
     */
    private int selectableItemBackground() {
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Interface to be notified when a selection mode starts in the list.
     */
    public interface IOnSelectionModeStartsListener {
        /**
         * Method that will be invoked when the selection mode starts
         */
        void onStartSelectionMode();
    }

    /**
     * Interface to be notified when the selection mode is over
     */
    public interface IOnSelectionModeStopsListener {
        /**
         * Method that will be invoked when the selection mode is finished
         */
        void onStopSelectionMode();
    }

    /**
     * Abstract class to listen for item selection changes
     *
     * @param <ItemType> Object type active in the list
     */
    public abstract static class IOnSelectionChangedListener<ItemType> {
        /**
         * Method that will be invoked when the selectd item changes
         *
         * @param position The position of the new item selected
         * @param item     The item that has been selected
         */
        public abstract void onSelectionChanged(int position, ItemType item);
    }

    /**
     * Method to set the listener to be called when a selection mode starts.
     *
     * @param listener The listener to be called when a selection mode starts.
     */
    public void setOnStartSelectionListener(IOnSelectionModeStartsListener listener) {
        mListenerSelection = listener;
    }

    /**
     * Method to set the listener to be called when the selection mode stops.
     *
     * @param listener The listener to be called when the selection mode stops.
     */
    public void setOnStopSelecitonListener(IOnSelectionModeStopsListener listener) {
        mListenerUnselection = listener;
    }

    /**
     * Method to set the listener to be called when the selected item changes.
     *
     * @param listener The listener to be called when the selected item changes.
     */
    public void setOnSelectionChangedListener(IOnSelectionChangedListener<ItemType> listener) {
        mOnSelectionChangedListener = listener;
    }

    /**
     * Method that returns the currently selected item in the list. If there's no selected item will return null.
     *
     * @return The selected item in the list, null if none.
     */
    public ItemType getCurrentlySelectedItem() {
        return mCurrentSelection == -1 ? null : getItem(mCurrentSelection);
    }

    /**
     * REturns the position of the selected item in the list, -1 if not selected.
     *
     * @return The position of the item selected.
     */
    public int getCurrentlySelectedItemPosition() {
        return mCurrentSelection;
    }

    @Override
    public void removeItem(ItemType item) {
        // Any removal clears the highlight and ends selection mode, notifying the stop listener,
        // before the item is removed.
        unselectCurrentItem();
        disableSelectionMode();
        super.removeItem(item);
    }

    @Override
    public void removeItem(int position) {
        unselectCurrentItem();
        disableSelectionMode();
        super.removeItem(position);
    }

    /**
     * Clears the selection and disables the selection mode.
     */
    public void clearSelection() {
        unselectCurrentItem();
        disableSelectionMode();
    }
}
