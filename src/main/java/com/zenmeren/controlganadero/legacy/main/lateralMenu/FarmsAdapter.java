/*
 * Feeds a RecyclerView of farm tiles. Adapter position 0 is the "add" tile, and each later
 * position p shows the farm at list index p - 1. Every item is a CGFarm view, and a click reports
 * the farm, or null for the add tile, together with the view type. setItems and addItem change the
 * list without notifying, so callers must call the notify methods themselves.
 */
package com.zenmeren.controlganadero.legacy.main.lateralMenu;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.legacy.custom.CGFarm;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.SuscripcionUsuarioTable;

import java.util.LinkedList;
import java.util.List;

class FarmsAdapter extends RecyclerView.Adapter {
    public static final int TYPE_ADD = 0;
    public static final int TYPE_FARM = 1;

    private OnItemClickListener mOnItemClickListener;

    private List<Finca> mListFarms = new LinkedList<>();
    private boolean mIsPremium;

    public FarmsAdapter() {
        mIsPremium = SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One view type fits both cases: each holder wraps a new CGFarm, and onBindViewHolder
        // decides whether it shows the add overlay or a farm.
        return new RecyclerView.ViewHolder(new CGFarm(parent.getContext(), true)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CGFarm farm = (CGFarm) holder.itemView;

        switch (getItemViewType(position)) {
            case TYPE_ADD:
                farm.setOverlayMode(CGFarm.OVERLAY_ADD);
                farm.setOnClickListener(view -> {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(null, holder.getItemViewType());
                });
                break;
            case TYPE_FARM:
                farm.setFarm(getItem(position - 1));
                farm.setOnClickListener(view -> {
                    // The position is read again at click time, so a tile shifted by a later
                    // insert still reports the right farm; NO_POSITION means the holder is no
                    // longer bound, and the click is ignored.
                    if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                        mOnItemClickListener.onItemClick(getItem(holder.getAdapterPosition() - 1), holder.getItemViewType());
                });
                break;
        }
    }

    private Finca getItem(int position) {
        // Index -1 corresponds to adapter position 0, the add tile, so it maps to null instead of
        // indexing the list.
        if (position == -1)
            return null;
        return mListFarms.get(position);
    }

    @Override
    public int getItemCount() {
        if (mListFarms == null)
            return 0;
        // The extra slot is the add tile: with 3 farms the count is 4, and position 2 binds
        // mListFarms.get(1).
        return mListFarms.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ADD : TYPE_FARM;
    }

    public void setItems(List<Finca> items) {
        this.mListFarms = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void addItem(Finca finca) {
        mListFarms.add(finca);
    }

    public interface OnItemClickListener {
        /**
         * @param item null when type is TYPE_ADD
         */
        void onItemClick(Finca item, int type);
    }
}
