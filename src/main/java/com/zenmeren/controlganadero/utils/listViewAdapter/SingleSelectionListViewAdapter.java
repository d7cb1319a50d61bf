/*
 * Wraps each row view built by the parent adapter in a FrameLayout and lets the user pick at most
 * one row at a time. A long press turns selection mode on, moves the highlight to that row and
 * reports it to the listener. A plain tap clears the highlight and ends the mode. Frames are kept
 * in a position-to-frame map filled in getView, so highlights can be repainted outside a getView
 * pass. mCurrentSelection decides which row is highlighted, and removals and clearSelection reset
 * it to -1.
 */
package com.zenmeren.controlganadero.utils.listViewAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmeren.controlganadero.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleSelectionListViewAdapter<ItemType> extends CompactListViewAdapter<ItemType> {


    /**
     * This is an abstract class rather than an interface, so listeners are passed as anonymous
     * subclasses. It is called with the new position and the item at it, after the highlight has
     * moved.
     */
    public abstract static class IOnSelectionChangedListener<ItemType> {
        public abstract void onSelectionChanged(int position, ItemType item);
    }

    public interface IOnSelectionModeStartsListener {
        public void onStartSelectionMode();
    }

    public interface IOnSelectionModeStopsListener {
        public void onStopSelectionMode();
    }

    //Callbacks
    private IOnSelectionChangedListener<ItemType> mOnSelectionChangedListener;
    private IOnSelectionModeStopsListener mListenerUnselection;
    private IOnSelectionModeStartsListener mListenerSelection;

    //Views
    private Context mContext;
    /**
     * Holds frames keyed by the position they were last bound to. addBackground and
     * removeBackground look rows up here and do nothing when a position has no entry.
     */
    private SparseArray<View> mListViews;

    //State reflectors
    private List<Integer> mListSelectedPositions = new ArrayList<>();
    private boolean mIsInSelectionMode = false;
    /**
     * Position of the highlighted row, or -1 when nothing is selected.
     * getCurrentlySelectedItemPosition returns this same -1.
     */
    private int mCurrentSelection = -1;

    protected SingleSelectionListViewAdapter() {
        this.mListViews = new SparseArray<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Kept for building frames and for resolving the theme attribute in
        // selectableItemBackground, which depends on it being set here first.
        mContext = parent.getContext();
        if (convertView != null) {
            // A recycled convertView is a frame made by envolveWithFrame, so its first child is
            // the parent's row view, which is rebound in place.
            super.getView(position, ((FrameLayout) convertView).getChildAt(0), parent);
            reconfigureFrameLayout(position, convertView);
            return convertView;
        } else {
            View view = super.getView(position, null, parent);
            return envolveWithFrame(position,view);
        }
    }

    /**
     * Only the long-press listener is replaced, because it captures the position. The tap listener
     * set when the frame was built uses no position and stays on the view.
     */
    private void reconfigureFrameLayout(final int position, View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isInSelectMode()) enableSelectionMode();
                selectItem(position);
                return true;
            }
        });

        mListViews.put(position, view);

        // Repaints from mCurrentSelection so a recycled frame does not keep the highlight of the
        // row it showed before.
        if (mCurrentSelection == position) {
            addBackground(position);
        } else {
            removeBackground(position);
        }
    }

    private View envolveWithFrame(final int position, View childView) {
        FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.addView(childView);
        frameLayout.setBackgroundResource(selectableItemBackground());
        frameLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The mode is switched on first because selectItem ignores the press while the
                // mode is off.
                if (!isInSelectMode()) enableSelectionMode();
                selectItem(position);
                return true;
            }
        });
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInSelectMode()) {
                    unselectCurrentItem();
                }
                // Runs on every tap, so the stop listener fires even when selection mode was not
                // active.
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
        if (mListenerUnselection != null)
            mListenerUnselection.onStopSelectionMode();
    }

    /**
     * Clears the highlight and resets mCurrentSelection to -1. With -1 no view is found and
     * nothing changes.
     */
    private void unselectCurrentItem() {
        removeBackground(mCurrentSelection);
        mCurrentSelection = -1;
    }

    private void enableSelectionMode() {
        mIsInSelectionMode = true;
        if (mListenerSelection != null)
            mListenerSelection.onStartSelectionMode();
    }

    private void selectItem(int position) {
        if (isInSelectMode()) {
            if (mCurrentSelection != -1)
                removeBackground(mCurrentSelection);
            mCurrentSelection = position;
            // Example: long-pressing row 2 and then row 5 leaves mCurrentSelection at 5, repaints
            // row 2 with the theme background, and records both 2 and 5 here.
            mListSelectedPositions.add(position);
            addBackground(position);
            if (mOnSelectionChangedListener != null) {
                mOnSelectionChangedListener.onSelectionChanged(position, this.getItem(position));
            }
        }
    }


    private void addBackground(int position) {
        View itemView = this.getView(position);
        // The highlight uses a fixed color. removeBackground restores the theme drawable in its
        // place.
        if (itemView != null) itemView.setBackgroundColor(0xFFCED1D2);
    }

    private View getView(int position) {
        return mListViews.get(position);
    }

    private void removeBackground(int position) {
        View itemView = this.getView(position);
        if (itemView != null) itemView.setBackgroundResource(selectableItemBackground());
    }

    private boolean isInSelectMode() {
        return mIsInSelectionMode;
    }

    private int selectableItemBackground() {
        TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, references are followed, so resourceId is a drawable that
        // setBackgroundResource can use.
        mContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        // If the theme does not provide a value for this attribute, outValue.resourceId stays 0.
        return outValue.resourceId;
    }

    /*
     * Public API: Methods that will affect the state of the adapter
     */

    public void setOnStartSelectionListener(IOnSelectionModeStartsListener listener) {
        this.mListenerSelection = listener;
    }

    public void setOnStopSelecitonListener(IOnSelectionModeStopsListener listener) {
        this.mListenerUnselection = listener;
    }

    public void setOnSelectionChangedListener(IOnSelectionChangedListener<ItemType> listener) {
        this.mOnSelectionChangedListener = listener;
    }

    public ItemType getCurrentlySelectedItem() {
        // Returns null when nothing is selected; otherwise asks the parent adapter for the item at
        // the stored position.
        return mCurrentSelection == -1 ? null : this.getItem(mCurrentSelection);
    }

    public int getCurrentlySelectedItemPosition() {
        return mCurrentSelection;
    }

    @Override
    public void removeItem(ItemType item) {
        // The selection is dropped and the mode ended before delegating, so no index from before
        // the removal survives it.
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
     * Performs the same reset as the removals but leaves the data untouched. The stop listener
     * fires even if nothing was selected.
     */
    public void clearSelection() {
        unselectCurrentItem();
        disableSelectionMode();
    }


}
