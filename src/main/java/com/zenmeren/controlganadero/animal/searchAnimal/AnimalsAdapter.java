/*
 * Shows a list of animals in a RecyclerView, with a displayed list (mItems) and a full copy
 * (mItemsCopy) from which filtering rebuilds the displayed list. Binding each row decides whether
 * to show a first-letter header and the favorite star. Rows work in one of two modes chosen by
 * mIsInMultipleSelection: a normal tap forwards the animal to IOnAnimalListener, while in
 * selection mode a tap toggles the animal's oid in mSelectedItems. Selected oids can be exported
 * as a long[] and restored with setSelectedItems.
 */
package com.zenmeren.controlganadero.animal.searchAnimal;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.CGCustomCheckBox;
import com.zenmeren.controlganadero.custom.CGMiniAnimalDetails;
import com.zenmeren.controlganadero.model.AlertaAnimalTable;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalFavoritoTable;

import java.util.ArrayList;
import java.util.List;

public class AnimalsAdapter extends RecyclerView.Adapter<AnimalsAdapter.ItemHolder> {

    /**
     * Receives the tapped animal, but only when the adapter is not in multiple selection mode.
     */
    public interface IOnAnimalListener {
        void onAnimalClick(Animal animal);
    }

    /**
     * Only stored and returned through isFiltering/setFiltering; filter and clearFilters don't
     * read it.
     */
    private boolean mFiltering;
    private List<Animal> mItems;
    /**
     * Holds the full, unfiltered data; filter and clearFilters always rebuild mItems from this
     * list.
     */
    private List<Animal> mItemsCopy;
    private IOnAnimalListener mListener;
    private boolean mIsInMultipleSelection = false;
    /**
     * Oids in the order they were selected; setSelectedItems appends without checking for
     * duplicates.
     */
    private List<Long> mSelectedItems;

    /**
     * The delegating constructor must run first so the lists exist before the items are added to
     * both.
     */
    public AnimalsAdapter(List<Animal> items, IOnAnimalListener listener){
        this(listener);
        mItems.addAll(items);
        mItemsCopy.addAll(items);
    }

    public AnimalsAdapter(IOnAnimalListener listener) {
        super();
        mListener = listener;
        mItems = new ArrayList<>();
        mItemsCopy = new ArrayList<>();
        mSelectedItems = new ArrayList<>();
    }

    /**
     * Both lists are replaced so later filters search the new data, not the old.
     */
    public void populateAdapter(List<Animal> animals) {
        mItems.clear();
        mItems.addAll(animals);
        mItemsCopy.clear();
        mItemsCopy.addAll(animals);
        notifyDataSetChanged();
    }

    public boolean isInMultipleSelection() {
        return mIsInMultipleSelection;
    }

    /**
     * Only flips the flag; rows already on screen keep their old mode until they are rebound.
     */
    public void setInMultipleSelection(boolean inMultipleSelection) {
        mIsInMultipleSelection = inMultipleSelection;
    }

    /**
     * Keeps animals whose name or code contains criteria, ignoring case; for example, "bo" matches
     * name "Bonita" or code "AB-BO1". Null entries are dropped, an empty criteria keeps every
     * animal with a non-empty name or code, and criteria must not be null.
     */
    public void filter(String criteria) {
        mItems.clear();
        for(Animal a : mItemsCopy) {
            if(a != null && ((!StringUtils.isEmpty(a.getNombre()) && a.getNombre().toLowerCase().contains(criteria.toLowerCase())) ||
                    (!StringUtils.isEmpty(a.getCodigo()) && a.getCodigo().toLowerCase().contains(criteria.toLowerCase())))) {
                mItems.add(a);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Restores the full list but does not notify, so the caller must refresh the view afterwards.
     */
    public void clearFilters() {
        mItems.clear();
        mItems.addAll(mItemsCopy);
    }

    public boolean isFiltering() {
        return mFiltering;
    }

    public void setFiltering(boolean filtering) {
        mFiltering = filtering;
    }

    /**
     * Unboxes the selected oids into a primitive array in selection order.
     */
    public long[] getSelectedItemsId() {
        long[] selectedItems = new long[mSelectedItems.size()];
        for(int  i = 0; i < mSelectedItems.size(); i++) {
            selectedItems[i] = mSelectedItems.get(i);
        }
        return selectedItems;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animal, parent, false);
        ItemHolder holder = new ItemHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final Animal itemAnimal = mItems.get(position);
        boolean showHeader = false;

        // The letter header is shown when the first letter differs from the previous item's
        if(position == 0) {
            // The first row gets a header unless it is a favorite, in which case the star is shown
            // instead.
            showHeader = !AnimalFavoritoTable.isFavorite(itemAnimal);
        } else {
            // Compares lowercase first letters; "Bella" after "Alba" shows a "B" header, while
            // "Bruna" after "Bella" shows none. A null animal or an empty name on either row
            // suppresses the header.
            if(mItems.get(position - 1) != null
                    && itemAnimal != null
                    && !StringUtils.isEmpty(mItems.get(position - 1).getNombre())
                    && !StringUtils.isEmpty(itemAnimal.getNombre())
                    && mItems.get(position - 1).getNombre().toLowerCase().charAt(0) != itemAnimal.getNombre().toLowerCase().charAt(0)
                    && !AnimalFavoritoTable.isFavorite(itemAnimal)) {
                showHeader = true;
            }
        }

        if(isInMultipleSelection() && itemAnimal != null) {
            holder.bindItemInSelectionMode(itemAnimal, showHeader, mSelectedItems.contains(itemAnimal.getOid()));
            // Tapping toggles the oid in mSelectedItems, and notifyItemChanged rebinds the row so
            // its checkbox shows the new state.
            holder.mRootContainer.setOnClickListener((v) -> {
                Log.d("JORKE", "AnimalsAdapter-1");
                if(mSelectedItems.contains(itemAnimal.getOid())) {
                    mSelectedItems.remove(itemAnimal.getOid());
                } else {
                    mSelectedItems.add(itemAnimal.getOid());
                }
                holder.mCBox_selected.setSelected(mSelectedItems.contains(itemAnimal.getOid()));
                notifyItemChanged(position);
            });
        } else {
            // The checkbox is hidden here because the holder may have been recycled from a
            // selection-mode row.
            holder.bindItem(itemAnimal, showHeader);
            holder.mCBox_selected.setVisibility(View.GONE);
            holder.mRootContainer.setOnClickListener((v) -> {
                Log.d("JORKE", "AnimalsAdapter");
                if (mListener != null) {
                    mListener.onAnimalClick(itemAnimal);
            }
            });
        }
        // The star appears only on position 0 and only for a favorite; every other row keeps the
        // star's space with INVISIBLE.
        holder.mImg_favorite.setVisibility(position == 0 && AnimalFavoritoTable.isFavorite(itemAnimal) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setSelectedItems(long[] selectedItems) {
        for(int i = 0; i < selectedItems.length; i++) {
            mSelectedItems.add(selectedItems[i]);
        }
    }

    /**
     * Looks up the row's child views once so each bind can reuse them.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {


        ImageView mImg_alertsStatus;
        ImageView mImg_favorite;
        CGCustomCheckBox mCBox_selected;
        TextView mTv_headerLetter;
        CGMiniAnimalDetails mCGAnimalDetail;
        View mRootContainer;

        public ItemHolder(View v) {
            super(v);
            mRootContainer = v;
            //iniViews
            mImg_favorite = (ImageView) findViewById(R.id.animal_image_star);
            mImg_alertsStatus = (ImageView) findViewById(R.id.animal_image_status);
            mTv_headerLetter = (TextView) findViewById(R.id.animal_text_left_header);
            mCGAnimalDetail = (CGMiniAnimalDetails) findViewById(R.id.animal_cgmini_animal_details);
            mCBox_selected = (CGCustomCheckBox) findViewById(R.id.animal_check_selected);

            // Taps on the checkbox are not handled by the checkbox itself; the selection toggle
            // lives in the row's click listener.
            mCBox_selected.setClickable(false);
        }

        /**
         * A null animal leaves the views as they were last bound.
         */
        public void bindItem(Animal itemAnimal, boolean drawHeader) {
            if(itemAnimal != null) {
                mCGAnimalDetail.setAnimal(itemAnimal);
                if (drawHeader && !StringUtils.isEmpty(itemAnimal.getNombre())) {
                    mTv_headerLetter.setText(String.valueOf(itemAnimal.getNombre().toUpperCase().charAt(0)));
                    mTv_headerLetter.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the header's space, so rows with and
                    // without a header stay aligned.
                    if (mTv_headerLetter.getVisibility() == View.VISIBLE) {
                        mTv_headerLetter.setVisibility(View.INVISIBLE);
                    }
                }
                // If the animal has alerts, a health state with oid 4 shows the veterinary icon.
                // Otherwise, the last alert being a health alert shows the stethoscope, and any
                // other alert shows the red warning. With no alerts the icon is removed with GONE.
                if (AlertaAnimalTable.getCurrent().hasAlerts(itemAnimal.getOid())) {
                    if (itemAnimal.getEstadoSalud() != null && itemAnimal.getEstadoSalud().getOid().equals(4l)) {
                        mImg_alertsStatus.setImageResource(R.drawable.ic_veterinary_data_animal);
                    } else {
                        if (AlertaAnimalTable.getCurrent().lastOneIsHealthyAlert(itemAnimal.getOid())) {
                            mImg_alertsStatus.setImageResource(R.drawable.ic_stethoscope_black);
                        } else {
                            mImg_alertsStatus.setImageResource(R.drawable.ic_warning_red_24dp);
                        }
                    }
                    mImg_alertsStatus.setVisibility(View.VISIBLE);
                } else if (mImg_alertsStatus.getVisibility() == View.VISIBLE) {
                    mImg_alertsStatus.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Binds like normal mode and then shows the checkbox with its selection state.
         */
        public void bindItemInSelectionMode(Animal itemAnimal, boolean showHeader, boolean selected) {
            bindItem(itemAnimal, showHeader);
            mCBox_selected.setChecked(selected);
            mCBox_selected.setVisibility(View.VISIBLE);
        }

        public Context getContext() {
            return mRootContainer.getContext();
        }

        /**
         * The lookup is scoped to this row's view, so ids resolve within the item layout.
         */
        public View findViewById(int rId) {
            return mRootContainer.findViewById(rId);
        }

    }
}
