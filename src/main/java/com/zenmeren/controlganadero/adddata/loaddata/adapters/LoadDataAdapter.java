/*
 * Feeds the load-data menu to a RecyclerView with two options per row: row n shows list items 2n
 * and 2n+1. When a row has no second item, its second card is hidden. populateAdapter fills the
 * list from ItemLoadDataBuilder. Each card reports taps to this adapter, which forwards the option
 * id to the registered ItemLoadDataListener.
 */
package com.zenmeren.controlganadero.adddata.loaddata.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.loaddata.ILoadDataMenuListener;
import com.zenmeren.controlganadero.adddata.loaddata.ItemLoadData;
import com.zenmeren.controlganadero.adddata.loaddata.ItemLoadDataBuilder;
import com.zenmeren.controlganadero.adddata.loaddata.ItemLoadDataListener;
import com.zenmeren.controlganadero.adddata.loaddata.ItemLoadDataView;

import java.util.ArrayList;
import java.util.List;

public class LoadDataAdapter extends RecyclerView.Adapter<LoadDataAdapter.ItemViewHolder>  implements ILoadDataMenuListener {


    private List<ItemLoadData> itemLoadDataList = new ArrayList<>();
    private ItemLoadDataListener mItemLoadDataListener;


    public LoadDataAdapter() {
    }

    /**
     * Clears before adding so repeated calls from onResume don't duplicate options.
     */
    public void populateAdapter() {
        itemLoadDataList.clear();
        itemLoadDataList.addAll(ItemLoadDataBuilder.buildItemLoadData());
    }

    public void setItemLoadDataListener(ItemLoadDataListener mItemLoadDataListener) {
        this.mItemLoadDataListener = mItemLoadDataListener;
    }

    @NonNull
    @Override
    public LoadDataAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_load_data_wrapper, parent, false);
        return new LoadDataAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadDataAdapter.ItemViewHolder holder, int position) {
        // Example: with 10 options, position 4 shows items 8 and 9.
        holder.itemLoadData1.inject(itemLoadDataList.get(position*2), this);

        // With an odd count the last row has one item: for 9 options, row 4 needs index 9, which
        // is not below the size, so the second card is hidden.
        if(itemLoadDataList.size()>(position*2)+1){
            holder.itemLoadData2.inject(itemLoadDataList.get((position*2)+1), this);
        }else{
            holder.itemLoadData2.setVisibility(false);
        }
    }

    @Override
    public int getItemCount() {
        // Rounds half the item count up: 10 items give 5 rows, 9 items give ceil(4.5) = 5 rows,
        // and an empty list gives 0.
        return (int) Math.ceil(itemLoadDataList.size()/2F);
    }

    @Override
    public void selectedOption(int idOption) {
        if(mItemLoadDataListener != null){
            mItemLoadDataListener.selectedItemData(idOption);
        }
    }

    /**
     * Holds the two card views of one row layout; the holder is reused across rows, so every bind
     * refills or hides both cards.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemLoadDataView itemLoadData1;
        ItemLoadDataView itemLoadData2;

        View container;
        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLoadData1 = new ItemLoadDataView(itemView.findViewById(R.id.item_load_data_wrapper_1));
            itemLoadData2 = new ItemLoadDataView(itemView.findViewById(R.id.item_load_data_wrapper_2));
            container = itemView;
        }
    }
}
