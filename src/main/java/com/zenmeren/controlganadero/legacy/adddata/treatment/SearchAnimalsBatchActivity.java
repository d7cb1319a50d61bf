/*
 * Lets the user filter the selected farm's lots by name, pick one lot, and return that lot's
 * animals to the calling activity. The adapter asks the lot repository for the farm's lots, then
 * asks for each lot's animal links, resolves the ids through the local animal table, and adds an
 * AnimalBatch on the UI thread. mAnimalBatchesCopy holds every loaded lot, and mAnimalBatches
 * holds the rows shown for the current search text. A checkbox tap clears every other lot, so at
 * most one lot is picked at a time. Each change reports whether a shown lot is picked, which
 * toggles the apply button; apply returns the animals under EXTRA_SELECTED_ANIMALS with RESULT_OK.
 */
package com.zenmeren.controlganadero.legacy.adddata.treatment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot;
import com.zenmeren.controlganadero.datacore.domain.models.Lot;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.wrapper.AnimalLotRepositoryWrapper;
import com.zenmeren.controlganadero.wrapper.LotRepositoryWrapper;
import com.zenmeren.controlganadero.wrapper.WrapperResult;

import java.util.ArrayList;
import java.util.List;

public class SearchAnimalsBatchActivity extends CGanaderoBaseActivity {
    public static final String EXTRA_SELECTED_ANIMALS = "EXTRA_SELECTED_ANIMALS";
    public static final int REQUEST_CODE_SEARCH_ANIMALS_BATCH = 184;

    private I18nTextView mTvApplyAndLoadBatch;
    private AnimalsBatchAdapter mAdapter;

    public static void startForResult(Activity parent) {
        parent.startActivityForResult(new Intent(parent, SearchAnimalsBatchActivity.class), REQUEST_CODE_SEARCH_ANIMALS_BATCH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_animals_lotes);

        this.findViewById(R.id.img_search_animals_lotes_back).setOnClickListener(view -> onBackPressed());

        mTvApplyAndLoadBatch = this.findViewById(R.id.tv_search_animals_lotes_apply);

        mAdapter = new AnimalsBatchAdapter();
        // Unlike the stage picker, only the colour and enabled state change here; the button's
        // text stays the same.
        mAdapter.setOnSelectionChangedListener(newHasSelectionValue -> {
            mTvApplyAndLoadBatch.setBackgroundColor(ContextCompat.getColor(this, newHasSelectionValue ? R.color.color_E53935 : R.color.color_797979));
            mTvApplyAndLoadBatch.setEnabled(newHasSelectionValue);
        });

        RecyclerView rvSearchLotes = this.findViewById(R.id.rv_search_animals_lotes);
        rvSearchLotes.setAdapter(mAdapter);

        I18nEditText etSearchLotes = this.findViewById(R.id.et_search_animals_lotes_keyword);
        // The list is filtered again after every edit of the search text.
        etSearchLotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.filterItems(s.toString());
            }
        });

        mTvApplyAndLoadBatch.setOnClickListener(this::finishWithSelectedAnimals);
    }

    /**
     * Only a lot that is both picked and currently shown adds animals, because getSelectedAnimals
     * walks the filtered list.
     */
    private void finishWithSelectedAnimals(View view) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_ANIMALS, mAdapter.getSelectedAnimals());
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    private class AnimalsBatchAdapter extends RecyclerView.Adapter<AnimalsBatchAdapter.AnimalsBatchHolder> {
        private Consumer<Boolean> mOnSelectionChangedListener;
        /**
         * Holds the rows currently shown. They are the same AnimalBatch objects as in
         * mAnimalBatchesCopy, so an isSelected flag set through one list is seen through the
         * other.
         */
        private ArrayList<AnimalBatch> mAnimalBatches = new ArrayList<>();
        /**
         * Holds every lot loaded so far; filterItems rebuilds the shown list from it.
         */
        private ArrayList<AnimalBatch> mAnimalBatchesCopy = new ArrayList<>();

        public AnimalsBatchAdapter() {
            // The farm id is read once. The lookups below answer later, so the list starts empty
            // and grows as lots arrive.
            Long farmId = FincaTable.getSelectedFarm().getOid();

            LotRepositoryWrapper.getLots(farmId, new WrapperResult<List<Lot>>() {
                @Override
                public void onSuccess(List<Lot> lots) {
                    // Starts one animal lookup per lot without waiting for the previous one, so
                    // rows appear in completion order rather than in lot order.
                    for (int i = 0; i < lots.size(); i++) {
                        final Lot lot = lots.get(i);

                        int finalI = i;
                        AnimalLotRepositoryWrapper.getAnimalsByLot(farmId, lot.getId(), new WrapperResult<List<AnimalLot>>() {
                            @Override
                            public void onSuccess(List<AnimalLot> animalLots) {
                                ArrayList<Long> animalIds = new ArrayList<>();
                                for (int j = 0; j < animalLots.size(); j++) {
                                    // Widens each link's animal id to long for the findAllWithId
                                    // lookup.
                                    animalIds.add((long) animalLots.get(j).getAnimalId());
                                }

                                List<Animal> animals = AnimalTable.getCurrent().findAllWithId(animalIds);

                                // Each lot is appended to both lists and shown as soon as its
                                // lookup finishes, whatever the completion order.
                                AnimalBatch animalBatch = new AnimalBatch(lot.getName(), new ArrayList<>(animals));
                                // A lot that arrives is added to the shown list whatever the
                                // current search text is; it is only filtered the next time the
                                // text changes.
                                runOnUiThread(() -> {
                                    mAnimalBatches.add(animalBatch);
                                    mAnimalBatchesCopy.add(animalBatch);
                                    notifyDataSetChanged();
                                });
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                // A failed lookup for one lot only shows a toast; lookups for the
                                // other lots go on independently.
                                Toast.makeText(SearchAnimalsBatchActivity.this, com.grupoarve.cganadero.R.string.uiscore_message_error_default, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    Toast.makeText(SearchAnimalsBatchActivity.this, com.grupoarve.cganadero.R.string.uiscore_message_error_default, Toast.LENGTH_SHORT).show();
                }
            });
        }

        /**
         * Matches a trimmed, lower-cased substring against the trimmed, lower-cased lot name; for
         * example, the query " ab " matches a lot named "Lote AB". An empty query brings back all
         * loaded lots.
         */
        public void filterItems(String queryText) {
            mAnimalBatches.clear();

            if (StringUtils.isEmpty(queryText)) {
                mAnimalBatches.addAll(mAnimalBatchesCopy);
            } else {
                for (AnimalBatch animalBatch : mAnimalBatchesCopy) {
                    if (animalBatch.name.toLowerCase().trim().contains(queryText.toLowerCase().trim())) {
                        mAnimalBatches.add(animalBatch);
                    }
                }
            }
            // Selection is reported again because a picked lot that the filter now hides no longer
            // counts, which can disable the apply button.
            notifySelectionChanged();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AnimalsBatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AnimalsBatchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_animals_lotes_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AnimalsBatchHolder holder, int position) {
            AnimalBatch animalBatch = mAnimalBatches.get(position);

            holder.bindItem(animalBatch, position);
        }

        @Override
        public int getItemCount() {
            return mAnimalBatches.size();
        }

        private class AnimalsBatchHolder extends RecyclerView.ViewHolder {
            private I18nTextView mTvName;
            private I18nTextView mTvNumMales;
            private I18nTextView mTvNumFemales;
            private AppCompatCheckBox mCboxChecked;

            public AnimalsBatchHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_search_animals_lotes_item_name);
                mTvNumMales = itemView.findViewById(R.id.tv_search_animals_lotes_item_males);
                mTvNumFemales = itemView.findViewById(R.id.tv_search_animals_lotes_item_females);
                mCboxChecked = itemView.findViewById(R.id.cbox_search_animals_lotes_item);
            }

            public void bindItem(AnimalBatch animalBatch, int position) {
                mTvName.setText(animalBatch.name);
                mTvNumMales.setText(animalBatch.getNumMalesFormatted());
                mTvNumFemales.setText(animalBatch.getNumFemalesFormatted());
                // The check state is read from the batch, so a recycled holder shows the right
                // value.
                mCboxChecked.setChecked(animalBatch.isSelected);

                // Gives single choice: all other lots are cleared first, then this lot is toggled,
                // so tapping a lot that is already picked leaves no lot picked.
                mCboxChecked.setOnClickListener(view -> {
                    // Deseleccionamos todos los que anteriormente estuvieran checkeados
                    for (int i = 0; i < mAnimalBatchesCopy.size(); i++) {
                        // Every lot in the full list other than this row's lot is cleared,
                        // including lots hidden by the current filter.
                        if (mAnimalBatchesCopy.get(i) != animalBatch) {
                            if (mAnimalBatchesCopy.get(i).isSelected) {
                                mAnimalBatchesCopy.get(i).isSelected = false;
                            }
                        }
                    }

                    // The batch flag is flipped rather than read back from the checkbox, so the
                    // model decides the state shown on the next redraw.
                    animalBatch.isSelected = !animalBatch.isSelected;
                    // Necesitamos notificar porque se han modificado otros elementos en la lista
                    notifySelectionChanged();
                    // The full refresh is deferred with post instead of running inside the click
                    // callback, and then redraws every row's checkbox from its batch flag.
                    getHandler().post(AnimalsBatchAdapter.this::notifyDataSetChanged);
                });
            }
        }

        /**
         * With at most one lot picked, the result is either that lot's animals, if the lot is
         * currently shown, or an empty list.
         */
        public ArrayList<Animal> getSelectedAnimals() {
            ArrayList<Animal> selectedAnimals = new ArrayList<>();

            for (AnimalBatch animalBatch : mAnimalBatches) {
                if (animalBatch.isSelected) {
                    selectedAnimals.addAll(animalBatch.animals);
                }
            }

            return selectedAnimals;
        }

        public void setOnSelectionChangedListener(Consumer<Boolean> onSelectChangedListener) {
            this.mOnSelectionChangedListener = onSelectChangedListener;
        }

        private void notifySelectionChanged() {
            boolean hasSelection = false;
            // Looks only at shown lots, the same set getSelectedAnimals uses, so the button state
            // matches what apply would return.
            for (AnimalBatch animalBatch : mAnimalBatches) {
                if (animalBatch.isSelected) {
                    hasSelection = true;
                    break;
                }
            }

            if (mOnSelectionChangedListener != null) {
                mOnSelectionChangedListener.accept(hasSelection);
            }
        }
    }

    /**
     * Holds one lot: its name, its animals and their counts by sex are fixed at construction, and
     * isSelected is the only field that changes.
     */
    private static class AnimalBatch {
        String name;
        int numMales = 0;
        int numFemales = 0;
        boolean isSelected = false;
        ArrayList<Animal> animals;

        /**
         * Copies the given list, then counts each animal by getMacho, so any animal that is not
         * male is counted as female. For example, 5 animals with 2 males give numMales 2 and
         * numFemales 3.
         */
        public AnimalBatch(String loteName, ArrayList<Animal> batchAnimalsList) {
            this.name = loteName;
            this.animals = new ArrayList<>();
            animals.addAll(batchAnimalsList);

            for (Animal animal : animals) {
                if (animal.getMacho()) {
                    numMales++;
                } else {
                    numFemales++;
                }
            }
        }

        /**
         * Produces the count, a space and the translated males label, for example "2" followed by
         * that label.
         */
        public String getNumMalesFormatted() {
            return numMales + " " + I18nUtils.getTranslatedResource(R.string.TR_MACHOS);
        }

        public String getNumFemalesFormatted() {
            return numFemales + " " + I18nUtils.getTranslatedResource(R.string.TR_HEMBRAS);
        }
    }
}
