/*
 * Feeds a RecyclerView with a fixed add cell at position 0, followed by one CGFarm cell per Finca.
 * Adapter positions are shifted by one against list indexes, so position p ≥ 1 shows mListFarms
 * index p - 1. Clicks on either kind of cell go to a single OnItemClickListener with the item and
 * the view type. setItems and addItem change the list without notifying observers, so the caller
 * sends the matching notify call.
 */
package com.zenmeren.controlganadero.main.lateralMenu;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.custom.CGFarm;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.SuscripcionUsuarioTable;

import java.util.LinkedList;
import java.util.List;

class FarmsAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ADD  = 0;
    public static final int TYPE_FARM = TYPE_ADD + 1;

    /**
     * Receives clicks from both cell kinds; item is null when type is TYPE_ADD.
     */
    public interface OnItemClickListener {

        void onItemClick(Finca item, int type);
    }

    private List<Finca>     mListFarms     = new LinkedList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean mIsPremium = SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive();

    public FarmsAdapter() {
        super();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same CGFarm view. The empty anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new CGFarm(parent.getContext(), true)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CGFarm v = (CGFarm) holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_ADD:
                v.setOverlayMode(CGFarm.OVERLAY_ADD);
                v.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(null, holder.getItemViewType());
                    }
                });
                break;
            case TYPE_FARM:
                // Position 0 is the "add" cell, so farms are shifted by one
                v.setFarm(getItem(position - 1));
                v.setOnClickListener(view -> {
                    // Reads the holder's adapter position at click time rather than the bound
                    // position, so the right farm is reported after later insertions. NO_POSITION
                    // is skipped.
                    if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(getItem(holder.getAdapterPosition() - 1), holder.getItemViewType());
                    }
                });
                break;
        }
    }

    private Finca getItem(int position) {
        // An index of -1 equals NO_POSITION and yields null instead of an out-of-range get.
        if (position == RecyclerView.NO_POSITION) {
            return null;
        } else {
            return mListFarms.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra for the add cell, so three farms give a count of 4.
        return mListFarms.size() + 1;
    }

    public void setItems(List<Finca> items) {
        // Keeps the given list itself, so addItem appends to the caller's list.
        mListFarms = items;
    }

    public void setOnItemClickListener(FarmsAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void addItem(Finca item) {
        mListFarms.add(item);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD;
        }

        return TYPE_FARM;
    }

}
