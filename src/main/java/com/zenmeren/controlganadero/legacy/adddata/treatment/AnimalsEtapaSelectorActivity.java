/*
 * Lets the user pick reproductive stages from a female section and a male section, then returns
 * every animal in the picked stages to the calling activity. The adapter loads both stage lists
 * once and keeps the picked stages in selectedEstado. After each checkbox tap it reports whether
 * anything is picked, and the activity uses that to recolour, enable and relabel the apply button
 * with the current animal count. Tapping apply puts getSelectedAnimals into the result under
 * EXTRA_SELECTED_ANIMALS_ETAPA with RESULT_OK; the caller tells this result apart by
 * REQUEST_CODE_SEARCH_ANIMALS_ETAPA.
 */
package com.zenmeren.controlganadero.legacy.adddata.treatment;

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
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivoTable;

import java.util.ArrayList;
import java.util.List;

public class AnimalsEtapaSelectorActivity extends CGanaderoBaseActivity {
    public static final String EXTRA_SELECTED_ANIMALS_ETAPA = "EXTRA_SELECTED_ANIMALS_ETAPA";
    /**
     * Differs from the lot search's 184, so a caller that launches both screens can tell the two
     * results apart in onActivityResult.
     */
    public static final int REQUEST_CODE_SEARCH_ANIMALS_ETAPA = 185;

    private I18nTextView mTvApplyAndLoadBatch;
    private AnimalsEtapaAdapter mAdapter;

    public static void startForResult(Activity parent) {
        parent.startActivityForResult(new Intent(parent, AnimalsEtapaSelectorActivity.class), REQUEST_CODE_SEARCH_ANIMALS_ETAPA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_animals_etapa);
        this.findViewById(R.id.img_search_animals_lotes_back).setOnClickListener(view -> onBackPressed());
        mTvApplyAndLoadBatch = this.findViewById(R.id.tv_search_animals_lotes_apply);

        mAdapter = new AnimalsEtapaAdapter();
        // Runs after every checkbox tap: with at least one stage picked the button gets one colour
        // and is enabled, and with none picked it gets the other colour and is disabled.
        mAdapter.setOnSelectionChangedListener(newHasSelectionValue -> {
            mTvApplyAndLoadBatch.setBackgroundColor(ContextCompat.getColor(this, newHasSelectionValue ? R.color.color_E53935 : R.color.color_797979));
            mTvApplyAndLoadBatch.setEnabled(newHasSelectionValue);
            // The number in brackets counts animals, not stages, and is rebuilt on each tap by
            // walking the animal list of every picked stage.
            mTvApplyAndLoadBatch.setText(String.format("%s (%d)", I18nUtils.getTranslatedResource(R.string.TR_APLICAR_Y_CARGAR_ANIMALES), mAdapter.getSelectedAnimals().size()));
        });

        RecyclerView rvSearchLotes = this.findViewById(R.id.rv_search_animals_lotes);
        rvSearchLotes.setAdapter(mAdapter);

        mTvApplyAndLoadBatch.setOnClickListener(this::finishWithSelectedAnimals);
    }

    /**
     * Packs the animals of all picked stages into the result and closes; the back arrow leaves
     * through onBackPressed, and no result is set here on that path.
     */
    private void finishWithSelectedAnimals(View view) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_ANIMALS_ETAPA, mAdapter.getSelectedAnimals());
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    /**
     * Flattens two sections into one list. Position 0 is the female header, positions 1 to F are
     * the female stages, F+1 is the male header, and the rest are the male stages. For example,
     * with 3 female and 2 male stages the positions are header 0, females 1-3, header 4 and males
     * 5-6, for 7 rows.
     */
    private class AnimalsEtapaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Consumer<Boolean> mOnSelectionChangedListener;
        private List<EstadoReproductivo> females;
        private List<EstadoReproductivo> males;
        /**
         * Holds the picked stages in tap order; contains and remove rely on EstadoReproductivo's
         * equals.
         */
        private List<EstadoReproductivo> selectedEstado = new ArrayList<>();

        private static final int VIEW_TYPE_HEADER = 0;
        private static final int VIEW_TYPE_ETAPA = 1;

        public AnimalsEtapaAdapter() {
            // Both lists are read once, when the adapter is built, and are not reloaded while the
            // screen is open.
            females = EstadoReproductivoTable.getCurrent().findFemale();
            males = EstadoReproductivoTable.getCurrent().findMale();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Matches the two fixed header slots of the layout above; every other position is a
            // stage row.
            if (position == 0 || position == females.size() + 1) {
                return VIEW_TYPE_HEADER;
            } else {
                return VIEW_TYPE_ETAPA;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_HEADER) {
                return new AnimalsEtapaHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_animals_etapa_header_item, parent, false));
            } else {
                return new AnimalsEtapaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_animals_etapa_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (getItemViewType(position)) {
                case VIEW_TYPE_HEADER:
                    AnimalsEtapaHeaderHolder animalsEtapaHeaderHolder = (AnimalsEtapaHeaderHolder) holder;
                    animalsEtapaHeaderHolder.bindItem(position);
                    break;

                case VIEW_TYPE_ETAPA:
                    AnimalsEtapaHolder animalsEtapaHolder = (AnimalsEtapaHolder) holder;
                    animalsEtapaHolder.bindItem(position);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Adds two rows for the section headers.
            return females.size() + males.size() + 2;
        }

        private class AnimalsEtapaHeaderHolder extends RecyclerView.ViewHolder {
            private I18nTextView mTvName;

            public AnimalsEtapaHeaderHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_animals_etapa_header_item_name);
            }

            public void bindItem(int position) {
                // Only position 0 gets the female title; the one other header position, F+1, gets
                // the male title.
                mTvName.setText(I18nUtils.getTranslatedResource((position == 0) ? R.string.TR_HEMBRAS : R.string.TR_MACHOS));
            }
        }

        private class AnimalsEtapaHolder extends RecyclerView.ViewHolder {
            private I18nTextView mTvName;
            private I18nTextView mTvNum;
            private AppCompatCheckBox mCboxChecked;

            public AnimalsEtapaHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_animals_etapa_item_name);
                mTvNum = itemView.findViewById(R.id.tv_animals_etapa_item_number);
                mCboxChecked = itemView.findViewById(R.id.cbox_animals_etapa_item);
            }

            public void bindItem(int position) {
                EstadoReproductivo etapa;
                // Maps the adapter position back to a list index. Male rows subtract F+2 to skip
                // both headers, and female rows subtract 1 to skip the first header. With F=3,
                // position 5 gives males[0] and position 2 gives females[1].
                if (position > females.size() + 1) {
                    etapa = males.get(position - females.size() - 2);
                } else {
                    etapa = females.get(position - 1);
                }

                mTvName.setText(etapa.getNombre());
                mTvNum.setText(String.format("(%d)", etapa.getAnimalesCount()));
                // Holders are recycled, so the check state is recomputed from selectedEstado on
                // each bind rather than left over from a previous row.
                mCboxChecked.setChecked(selectedEstado.contains(etapa));

                EstadoReproductivo clickedEtapa = etapa;

                // The listener is replaced on every bind, so a recycled holder always toggles the
                // stage it currently shows.
                mCboxChecked.setOnClickListener(view -> {
                    // The checkbox has already flipped itself on the tap; adding or removing the
                    // stage here keeps the list in step with the box.
                    if (!selectedEstado.contains(clickedEtapa)) {
                        selectedEstado.add(clickedEtapa);
                    } else {
                        selectedEstado.remove(clickedEtapa);
                    }

                    notifySelectionChanged();
                });
            }
        }

        /**
         * Builds a new list on each call by joining the animals of every picked stage, in the
         * order the stages were picked.
         */
        public ArrayList<Animal> getSelectedAnimals() {
            ArrayList<Animal> selectedAnimals = new ArrayList<>();
            for (EstadoReproductivo estadoReproductivo : selectedEstado) {
                selectedAnimals.addAll(estadoReproductivo.getAnimales());
            }

            return selectedAnimals;
        }

        public void setOnSelectionChangedListener(Consumer<Boolean> onSelectChangedListener) {
            this.mOnSelectionChangedListener = onSelectChangedListener;
        }

        private void notifySelectionChanged() {
            // Only emptiness is reported; the activity's listener asks for the count itself.
            boolean hasSelection = !selectedEstado.isEmpty();

            if (mOnSelectionChangedListener != null) {
                mOnSelectionChangedListener.accept(hasSelection);
            }
        }
    }
}
