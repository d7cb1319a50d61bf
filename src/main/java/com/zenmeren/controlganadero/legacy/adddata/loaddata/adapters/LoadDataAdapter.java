/*
 * RecyclerView adapter that lays the menu entries out two per row. Each row view holds two
 * ItemLoadDataView cards, and row n shows entries 2n and 2n+1. populateAdapter fills the entries
 * from ItemLoadDataBuilder. A tap on a card comes back here as
 * ILoadDataMenuListener.selectedOption and is passed on to the ItemLoadDataListener that the
 * activity registers.
 */
package com.zenmeren.controlganadero.legacy.adddata.loaddata.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.ILoadDataMenuListener;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.ItemLoadData;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.ItemLoadDataBuilder;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.ItemLoadDataListener;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.ItemLoadDataView;

import java.util.ArrayList;
import java.util.List;

public class LoadDataAdapter extends RecyclerView.Adapter<LoadDataAdapter.ItemViewHolder> implements ILoadDataMenuListener {

    /** Listener main **/
    private ItemLoadDataListener mItemLoadDataListener;

    /** Lista de Items que se mostraran en RecyclerView**/
    private List<ItemLoadData> itemLoadDataList = new ArrayList<>();

    /** Setters **/
    public void setItemLoadDataListener(ItemLoadDataListener itemLoadDataListener) {
        mItemLoadDataListener = itemLoadDataListener;
    }

    /** Insertar en la lista de arrayList la lista de ItemLoadData **/
    public void populateAdapter() {
        // Clearing first stops repeated calls, one per activity resume, from duplicating the
        // entries.
        itemLoadDataList.clear();
        itemLoadDataList.addAll(ItemLoadDataBuilder.buildItemLoadData());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_data_wrapper, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Row position maps to list indices position*2 and position*2+1, and getItemCount ensures the
     * first index exists. With 10 entries, position 4 binds indices 8 and 9. With 9 entries, it
     * binds index 8 and hides the second card.
     */
    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {

        // Set item 1
        holder.itemLoadData1.inject(itemLoadDataList.get(position * 2), this);

        // Set item 2
        if (itemLoadDataList.size() > ((position * 2) + 1)) {

            holder.itemLoadData2.inject(itemLoadDataList.get((position * 2) + 1), this);

        } else { // En caso de que sea el último item y sea impar, este desaparecerá y solo aparecerá el primero (item1)
            holder.itemLoadData2.setVisibility(false);
        }

    }

    @Override
    public int getItemCount() {
        // Rounds up so an odd count gets a final half-filled row: 10 entries give 5 rows, and 9
        // give ceil(4.5) = 5.
        return (int) Math.ceil(itemLoadDataList.size() / 2f);
    }

    @Override
    public void selectedOption(int selectedOption) {
        /** Hace el evento click y redirecciona hacia la vista seleccionada **/
        if (mItemLoadDataListener != null) {
            mItemLoadDataListener.selectedItemData(selectedOption);
        }
    }


    /**
     * Holds one row. Its two card views are looked up once here and reused whenever the row is
     * recycled and rebound.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /** Variables Globales **/
        ItemLoadDataView itemLoadData1;
        ItemLoadDataView itemLoadData2;
        View container;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLoadData1 = new ItemLoadDataView(itemView.findViewById(R.id.item_load_data_wrapper_1));
            itemLoadData2 = new ItemLoadDataView(itemView.findViewById(R.id.item_load_data_wrapper_2));
            container = itemView;
        }
    }
}
