/*
 * Lets the user check one or more reproductive stages and returns the animals of those stages to
 * the calling activity. The nested adapter loads female and male stages from
 * EstadoReproductivoTable, lays them out under two header rows and keeps the checked stages in a
 * list. Each checkbox click reports through a Consumer whether any stage is checked, and the
 * activity uses that to recolor, enable and relabel the apply button. Pressing apply flattens the
 * checked stages into one Animal list and finishes with RESULT_OK; the back arrow leaves through
 * onBackPressed without setting a result here.
 */
package com.zenmeren.controlganadero.adddata.treatment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.EstadoReproductivoTable;

import java.util.ArrayList;
import java.util.List;

public class AnimalsEtapaSelectorActivity extends CGanaderoBaseActivity {
    /**
     * Callers match this request code in onActivityResult; the animals arrive under
     * EXTRA_SELECTED_ANIMALS_ETAPA.
     */
    public static final int                 REQUEST_CODE_SEARCH_ANIMALS_ETAPA = 185;
    public static final String              EXTRA_SELECTED_ANIMALS_ETAPA      = "EXTRA_SELECTED_ANIMALS_ETAPA";
    private             I18nTextView        mTvApplyAndLoadBatch;
    private             AnimalsEtapaAdapter mAdapter;

    public static void startForResult(@NonNull Activity activity) {
        Intent intent = new Intent(activity, AnimalsEtapaSelectorActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SEARCH_ANIMALS_ETAPA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animals_etapa);

        findViewById(R.id.img_search_animals_lotes_back).setOnClickListener(view -> onBackPressed());
        mTvApplyAndLoadBatch = findViewById(R.id.tv_search_animals_lotes_apply);

        mAdapter = new AnimalsEtapaAdapter();
        // Runs after every checkbox toggle: red and enabled while at least one stage is checked,
        // grey and disabled when none is. The label appends the selected animal count, so stages
        // holding 4 and 6 animals show "(10)".
        mAdapter.setOnSelectionChangedListener((isSomeSelected) -> {
            mTvApplyAndLoadBatch.setBackgroundColor(ContextCompat.getColor(this,
                                                                           isSomeSelected ? R.color.color_E53935 : R.color.color_797979));
            mTvApplyAndLoadBatch.setEnabled(isSomeSelected);
            mTvApplyAndLoadBatch.setText(String.format("%s (%d)",
                                                       I18nUtils.getTranslatedResource(R.string.TR_APLICAR_Y_CARGAR_ANIMALES),
                                                       mAdapter.getSelectedAnimals().size()));
        });
        RecyclerView rvAnimals = findViewById(R.id.rv_search_animals_lotes);
        rvAnimals.setAdapter(mAdapter);

        mTvApplyAndLoadBatch.setOnClickListener(this::finishWithSelectedAnimals);
    }

    /**
     * Reads the adapter's selection at click time and returns it as a parcelable array list, so
     * Animal must be Parcelable.
     */
    private void finishWithSelectedAnimals(View view) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_ANIMALS_ETAPA, mAdapter.getSelectedAnimals());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Row layout: position 0 is the females header, positions 1..F are the F female stages,
     * position F+1 is the males header, and the M male stages follow. With F=3 and M=2 there are 7
     * rows: header at 0, females at 1-3, header at 4, males at 5 and 6.
     */
    private class AnimalsEtapaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int VIEW_TYPE_HEADER = 0;
        private static final int VIEW_TYPE_ETAPA  = 1;

        /**
         * Stages checked by the user, in click order. Membership is tested with List.contains, so
         * it relies on EstadoReproductivo equality.
         */
        private List<EstadoReproductivo>    selectedEstado = new ArrayList<>();
        /**
         * Both stage lists are read once, when the adapter is created, and are not reloaded while
         * the screen is open.
         */
        private List<EstadoReproductivo>    females        = EstadoReproductivoTable.getCurrent().findFemale();
        private List<EstadoReproductivo>    males          = EstadoReproductivoTable.getCurrent().findMale();
        private Consumer<Boolean>           mOnSelectionChangedListener;

        public AnimalsEtapaAdapter() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The two header slots are 0 and F+1; every other position is a stage row.
            return position == 0 || position == females.size() + 1 ? VIEW_TYPE_HEADER : VIEW_TYPE_ETAPA;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_HEADER) {
                return new AnimalsEtapaAdapter.AnimalsEtapaHeaderHolder(LayoutInflater
                                                                                .from(parent.getContext())
                                                                                .inflate(R.layout.activity_animals_etapa_header_item, parent, false));
            } else {
                return new AnimalsEtapaAdapter.AnimalsEtapaHolder(LayoutInflater
                                                                          .from(parent.getContext())
                                                                          .inflate(R.layout.activity_animals_etapa_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case VIEW_TYPE_HEADER:
                    ((AnimalsEtapaAdapter.AnimalsEtapaHeaderHolder) holder).bindItem(position);
                    break;
                case VIEW_TYPE_ETAPA:
                    ((AnimalsEtapaAdapter.AnimalsEtapaHolder) holder).bindItem(position);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Two extra rows hold the headers, so with no stages at all the list still shows both
            // headers.
            return females.size() + males.size() + 2;
        }

        /**
         * Concatenates the animals of each checked stage in selection order. An empty selection
         * gives an empty list.
         */
        public ArrayList<Animal> getSelectedAnimals() {
            ArrayList<Animal> animals = new ArrayList<>();
            for(EstadoReproductivo etapa : selectedEstado) {
                animals.addAll(etapa.getAnimales());
            }
            return animals;
        }

        public void setOnSelectionChangedListener(Consumer<Boolean> onSelectionChangedListener) {
            this.mOnSelectionChangedListener = onSelectionChangedListener;
        }

        /**
         * Reports only whether any stage is checked; the activity gets the count from
         * getSelectedAnimals.
         */
        private void notifySelectionChanged() {
            if (mOnSelectionChangedListener != null) {
                mOnSelectionChangedListener.accept(!selectedEstado.isEmpty());
            }
        }

        private class AnimalsEtapaHeaderHolder extends RecyclerView.ViewHolder {
            private I18nTextView mTvName;

            public AnimalsEtapaHeaderHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_animals_etapa_header_item_name);
            }

            public void bindItem(int position) {
                // Only two header positions exist, so any position other than 0 here is the males
                // header.
                mTvName.setText(I18nUtils.getTranslatedResource(position == 0 ? R.string.TR_HEMBRAS : R.string.TR_MACHOS));
            }
        }

        private class AnimalsEtapaHolder extends RecyclerView.ViewHolder {
            private I18nTextView       mTvName;
            private I18nTextView       mTvNum;
            private AppCompatCheckBox  mCboxChecked;

            public AnimalsEtapaHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_animals_etapa_item_name);
                mTvNum = itemView.findViewById(R.id.tv_animals_etapa_item_number);
                mCboxChecked = itemView.findViewById(R.id.cbox_animals_etapa_item);
            }

            public void bindItem(int position) {
                // Maps an adapter position to a list index by skipping the headers. Females start
                // at 1, so the index is position - 1. Males start after F female rows and two
                // headers, so with F=3, position 5 gives males.get(0).
                EstadoReproductivo estado = position > females.size() + 1
                        ? males.get(position - females.size() - 2 )      //Estamos en machos
                        : females.get(position - 1);
                mTvName.setText(estado.getNombre());
                mTvNum.setText(String.format("(%d)", estado.getAnimalesCount()));
                // The check state is set from the selection list because a recycled holder may
                // still show another stage's state.
                mCboxChecked.setChecked(selectedEstado.contains(estado));
                // The listener is replaced on each bind so it captures the stage now shown. The
                // checkbox draws its own check mark, so no adapter refresh follows.
                mCboxChecked.setOnClickListener(view -> {
                    if(selectedEstado.contains(estado)) {
                        selectedEstado.remove(estado);
                    } else {
                        selectedEstado.add(estado);
                    }
                    notifySelectionChanged();
                });
            }
        }
    }
}
