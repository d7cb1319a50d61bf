/*
 * Groups the current farm's animals into batches by lote, lets the user check one batch,
 * optionally filtered by keyword, and returns that batch's animals to the caller. The adapter
 * builds AnimalBatch objects once from an ordered query and keeps two lists over the same objects:
 * the full set and the filtered set shown on screen. Selection lives in each batch's isSelected
 * flag, so it survives filtering. The apply button's enabled state and the returned animals,
 * however, are computed from the shown list only. Apply finishes with RESULT_OK; back leaves
 * without setting a result here.
 */
package com.zenmeren.controlganadero.adddata.treatment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.custom.I18nEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;

import java.util.ArrayList;

public class SearchAnimalsBatchActivity extends CGanaderoBaseActivity {
    /**
     * Callers match this request code in onActivityResult; the animals arrive under
     * EXTRA_SELECTED_ANIMALS.
     */
    public static final int                 REQUEST_CODE_SEARCH_ANIMALS_BATCH = 184;
    public static final String              EXTRA_SELECTED_ANIMALS            = "EXTRA_SELECTED_ANIMALS";
    private             I18nTextView        mTvApplyAndLoadBatch;
    private             AnimalsBatchAdapter mAdapter;

    public static void startForResult(@NonNull Activity activity) {
        Intent intent = new Intent(activity, SearchAnimalsBatchActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_SEARCH_ANIMALS_BATCH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_animals_lotes);

        findViewById(R.id.img_search_animals_lotes_back).setOnClickListener(view -> onBackPressed());
        mTvApplyAndLoadBatch = findViewById(R.id.tv_search_animals_lotes_apply);

        mAdapter = new AnimalsBatchAdapter();
        // Only the color and enabled state follow the selection; the button label is left as the
        // layout sets it.
        mAdapter.setOnSelectionChangedListener((isSomeSelected) -> {
            mTvApplyAndLoadBatch.setBackgroundColor(ContextCompat.getColor(this, isSomeSelected ? R.color.color_E53935 : R.color.color_797979));
            mTvApplyAndLoadBatch.setEnabled(isSomeSelected);
        });
        RecyclerView rvAnimals = findViewById(R.id.rv_search_animals_lotes);
        rvAnimals.setAdapter(mAdapter);

        I18nEditText editText = findViewById(R.id.et_search_animals_lotes_keyword);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters on every edit, including deleting back to an empty field, which
                // restores all batches.
                mAdapter.filterItems(s.toString());
            }
        });

        mTvApplyAndLoadBatch.setOnClickListener(this::finishWithSelectedAnimals);
    }

    /**
     * Collects animals from batches that are both shown and checked. A checked batch hidden by the
     * filter contributes nothing.
     */
    private void finishWithSelectedAnimals(View view) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_ANIMALS, mAdapter.getSelectedAnimals());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Snapshot of one batch: its name, its own copy of the animals, and counts by sex computed
     * once at construction. Any animal whose getMacho is false is counted as female.
     */
    private static class AnimalBatch {
        String              name        = "";
        int                 numMales    = 0;
        int                 numFemales  = 0;
        boolean             isSelected  = false;
        ArrayList<Animal>   animals;

        public AnimalBatch(String name, ArrayList<Animal> animals) {
            this.name = name;
            // The copy is needed because the adapter clears and reuses its list for the next batch
            // right after this constructor returns.
            this.animals = new ArrayList<>();
            this.animals.addAll(animals);
            for(Animal animal : animals) {
                if(animal.getMacho()) {
                    numMales++;
                } else {
                    numFemales++;
                }
            }
        }

        public String getNumMalesFormatted() {
            return numMales + " " + I18nUtils.getTranslatedResource(R.string.TR_MACHOS);
        }

        public String getNumFemalesFormatted() {
            return numFemales + " " + I18nUtils.getTranslatedResource(R.string.TR_HEMBRAS);
        }
    }

    /**
     * mAnimalBatches is what the RecyclerView displays, and mAnimalBatchesCopy keeps every batch
     * so a filter can be undone. Both lists hold the same AnimalBatch instances, so a flag set
     * through one is seen through the other.
     */
    private class AnimalsBatchAdapter extends RecyclerView.Adapter<AnimalsBatchAdapter.AnimalsBatchHolder> {
        private ArrayList<AnimalBatch>  mAnimalBatches      = new ArrayList<>();
        private ArrayList<AnimalBatch>  mAnimalBatchesCopy  = new ArrayList<>();
        private Consumer<Boolean>       mOnSelectionChangedListener;

        public AnimalsBatchAdapter() {
            // Grouping depends on this query returning animals with equal lotes next to each
            // other. A lote interrupted by another lote would yield two batches with the same
            // name.
            ArrayList<Animal> animals = AnimalTable.findAllCurrentFarmOrderedByBatchNum();
            ArrayList<Animal> animalsAux = new ArrayList<>();
            // The inner loop leaves i on the first animal of the next batch
            for(int i = 0; i < animals.size(); ) {
                String lote = animals.get(i).getLote();
                animalsAux.add(animals.get(i));
                i++;
                // The comparison ignores case, and the batch takes the first animal's spelling.
                // For example, lotes A, a, B in sequence give a batch "A" with 2 animals and a
                // batch "B" with 1.
                while (i < animals.size() && lote.equalsIgnoreCase(animals.get(i).getLote())) {
                    animalsAux.add(animals.get(i));
                    i++;
                }
                mAnimalBatches.add(new AnimalBatch(lote, animalsAux));
                animalsAux.clear();
            }
            // Starts with every batch shown and none selected.
            mAnimalBatchesCopy.addAll(mAnimalBatches);
            notifyDataSetChanged();
        }

        public void filterItems(String keyword) {
            mAnimalBatches.clear();
            if(StringUtils.isEmpty(keyword)) {
                mAnimalBatches.addAll(mAnimalBatchesCopy);
            } else {
                for(AnimalBatch animalBatch : mAnimalBatchesCopy) {
                    // Case-insensitive substring match with both sides trimmed, so the keyword "
                    // lote 2 " matches a batch named "Lote 21".
                    if(animalBatch.name.toLowerCase().trim().contains(keyword.toLowerCase().trim())) {
                        mAnimalBatches.add(animalBatch);
                    }
                }
            }
            // The button state is refreshed because a checked batch may have moved out of, or back
            // into, the shown list.
            notifySelectionChanged();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AnimalsBatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AnimalsBatchHolder(LayoutInflater.from(parent.getContext())
                                                        .inflate(R.layout.activity_search_animals_lotes_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AnimalsBatchHolder holder, int position) {
            holder.bindItem(mAnimalBatches.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mAnimalBatches.size();
        }

        public ArrayList<Animal> getSelectedAnimals() {
            ArrayList<Animal> animals = new ArrayList<>();
            for(AnimalBatch animalBatch : mAnimalBatches) {
                if(animalBatch.isSelected) {
                    animals.addAll(animalBatch.animals);
                }
            }

            return animals;
        }

        public void setOnSelectionChangedListener(Consumer<Boolean> onSelectionChangedListener) {
            this.mOnSelectionChangedListener = onSelectionChangedListener;
        }

        /**
         * True when any shown batch is checked; a checked batch that is filtered out does not
         * count.
         */
        private void notifySelectionChanged() {
            boolean selected = false;
            for(AnimalBatch animalBatch : mAnimalBatches) {
                if(animalBatch.isSelected) {
                    selected = true;
                    break;
                }
            }
            if (mOnSelectionChangedListener != null) {
                mOnSelectionChangedListener.accept(selected);
            }
        }

        private class AnimalsBatchHolder extends RecyclerView.ViewHolder {
            private I18nTextView       mTvName;
            private I18nTextView       mTvNumMales;
            private I18nTextView       mTvNumFemales;
            private AppCompatCheckBox  mCboxChecked;

            public AnimalsBatchHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_search_animals_lotes_item_name);
                mTvNumMales = itemView.findViewById(R.id.tv_search_animals_lotes_item_males);
                mTvNumFemales = itemView.findViewById(R.id.tv_search_animals_lotes_item_females);
                mCboxChecked = itemView.findViewById(R.id.cbox_search_animals_lotes_item);
            }

            public void bindItem(AnimalBatch item, int position) {
                mTvName.setText(item.name);
                mTvNumMales.setText(item.getNumMalesFormatted());
                mTvNumFemales.setText(item.getNumFemalesFormatted());
                // Recycled holders are reset from the batch's own flag.
                mCboxChecked.setChecked(item.isSelected);
                // Single selection: every other batch, shown or hidden, is cleared, then this one
                // is toggled. Clicking the selected batch deselects it.
                mCboxChecked.setOnClickListener(view -> {
                    for(int i = 0; i < mAnimalBatchesCopy.size(); i++) {
                        if(mAnimalBatchesCopy.get(i) != item) {
                            if(mAnimalBatchesCopy.get(i).isSelected) {
                                mAnimalBatchesCopy.get(i).isSelected = false;
                            }
                        }
                    }
                    item.isSelected = !item.isSelected;
                    notifySelectionChanged();
                    // Posted to the handler, so the full rebind runs after this click callback
                    // returns. It redraws the other rows whose flags were just cleared.
                    getHandler().post(AnimalsBatchAdapter.this::notifyDataSetChanged);
                });
            }
        }
    }
}
