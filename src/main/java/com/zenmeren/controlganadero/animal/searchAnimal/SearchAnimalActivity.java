/*
 * Lets the user pick one or more animals and return them to the caller, or create a missing animal
 * on the spot. Callers launch it through the static start overloads, which put a search flag, an
 * optional age limit, preselected ids and a quick-creation switch into the intent. On each resume,
 * initArgs reads those extras, filters the stored animals and fills AnimalsAdapter. The toolbar
 * search box narrows the adapter and copies its text into a draft animal that the quick-creation
 * dialog saves. Selections go back under ARGS_SELECTED_ANIMAL with RESULT_OK.
 */
package com.zenmeren.controlganadero.animal.searchAnimal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.animal.createAnimalFast.CreateAnimalFastDialog;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.custom.CGMiniAnimalDetails;
import com.zenmeren.controlganadero.custom.I18nEditText;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.FontManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@CGLayoutResource(resourceId = R.layout.activity_search_animal)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW)
public class SearchAnimalActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Request code for launches of CreateAnimalActivity from this screen; onActivityResult only
     * reloads the list for this code with RESULT_OK.
     */
    private static final int REQ_CODE_CREATE_ANIMAL = 0;

    public static final String ARGS_AGE_RESTRICTIONS = "ARGS_AGE_RESTRICTIONS";
    public static final String ARGS_SEARCH_FLAG = "ARGS_SEARCH_FLAG";
    public static final String ARGS_SELECTED_ANIMAL = "ARGS_SELECTED_ANIMAL";

    public static final String EXTRA_KEY_SELECTED_ITEMS = "EXTRA_KEY_SELECTED_ITEMS";
    public static final String EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL = "EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL";

    /**
     * Passing null as the third argument can only match the Calendar overload, so this launches
     * with no age restriction.
     */
    public static void start(ResultCallbacksProvider target, @AnimalSearchFlag int searchFlag, int requestCode) {
        start(target, searchFlag, null, requestCode);
    }

    /**
     * Carries preselected ids, which initArgs hands to the adapter before populating it; this
     * overload sets no age restriction.
     */
    public static void start(ResultCallbacksProvider target, @AnimalSearchFlag int searchFlag, int requestCode, long[] selectedItems) {
        Intent intent = new Intent(target.getContext(), SearchAnimalActivity.class);
        intent.putExtra(ARGS_SEARCH_FLAG, searchFlag);
        intent.putExtra(EXTRA_KEY_SELECTED_ITEMS, selectedItems);

        // These request codes open the quick creation dialog instead of the full creation screen
        if (requestCode == CreateAnimalActivity.REQ_CODE_SEARCH_FATHER
                || requestCode == CreateAnimalActivity.REQ_CODE_SEARCH_MOTHER) {
            intent.putExtra(SearchAnimalActivity.EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL, true);
        }

        target.startActivityForResult(intent, requestCode);
    }

    /**
     * The age limit travels as epoch milliseconds and is rebuilt into a Calendar in initArgs; a
     * null Calendar leaves the extra out, so no age filter applies.
     */
    public static void start(ResultCallbacksProvider target, @AnimalSearchFlag int searchFlag, Calendar ageRestriction, int requestCode) {
        Intent intent = new Intent(target.getContext(), SearchAnimalActivity.class);
        intent.putExtra(ARGS_SEARCH_FLAG, searchFlag);

        if (ageRestriction != null) {
            intent.putExtra(ARGS_AGE_RESTRICTIONS, ageRestriction.getTimeInMillis());
        }

        if (requestCode == CreateAnimalActivity.REQ_CODE_SEARCH_FATHER
                || requestCode == CreateAnimalActivity.REQ_CODE_SEARCH_MOTHER) {
            intent.putExtra(SearchAnimalActivity.EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL, true);
        }

        target.startActivityForResult(intent, requestCode);
    }

    /**
     * Stays null until an intent carrying ARGS_SEARCH_FLAG is read; while null, the per-flag
     * filter switch is skipped.
     */
    @SearchAnimalActivity.AnimalSearchFlag
    private Integer searchFlag = null;

    private CreateAnimalFastDialog mDialogFastCreation;

    private AnimalsAdapter mAdapterAnimals;

    private EditText mInputToolbarSearch;
    private ViewGroup mContainerList;

    private ViewGroup mAreaNoAnimals;

    private ViewGroup mAreaCreateFastAnimal;
    private TextView mButtonCreateFastAnimal;
    private CGMiniAnimalDetails mFastAnimalCGMiniAnimalDetails;

    private ViewGroup mButtonCreaAnimal;

    private RecyclerView mListViewAnimals;

    /**
     * Draft animal for quick creation: its sex follows the search flag and its name follows the
     * search box text, and it is replaced after each successful save.
     */
    private Animal mFastCreationAnimal;

    /* Fab button: finish multi-select */
    private FloatingActionButton mFabFinish;

    public SearchAnimalActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The init calls depend on their order: views are looked up first, the draft animal exists
        // before the dialog that wraps it, and the toolbar EditText and the adapter exist before
        // the search listener and the list use them.
        super.onCreate(savedInstanceState);

        // Keeps the keyboard closed when the screen opens even though the toolbar holds an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        initComponents();
        initFastAnimalCreation();
        initButtons();
        initDialogFastAnimalCreation();
        initToolbar();
        initAdapterAnimals();
        initListView();
        initSearchInput();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is rebuilt here rather than in onCreate, so it is refreshed every time the
        // screen comes back, for example after returning from CreateAnimalActivity.
        initArgs();
    }

    /**
     * Builds the visible list: it reads the flag and age limit, enables multiselection for the two
     * multiselect flags, filters every animal, restores preselected ids and hands the result to
     * the adapter.
     */
    private void initArgs() {
        if (getIntent().hasExtra(ARGS_SEARCH_FLAG)) {
            searchFlag = getIntent().getIntExtra(ARGS_SEARCH_FLAG, AnimalSearchFlag.ALL);
        }

        Calendar ageRestriction = null;
        if (getIntent().hasExtra(ARGS_AGE_RESTRICTIONS)) {
            ageRestriction = Calendar.getInstance();
            // The Long.MIN_VALUE default is never used, because this runs only when the extra is
            // present.
            ageRestriction.setTimeInMillis(getIntent().getLongExtra(ARGS_AGE_RESTRICTIONS, Long.MIN_VALUE));
        }

        // If multiple selection is allowed, a "Finish" button will be shown to confirm the selection
        if (this.searchFlag == AnimalSearchFlag.ALL_MULTISELECTION
                || this.searchFlag == AnimalSearchFlag.ALL_NOT_SOLD_MULTISELECTION) {
            mAdapterAnimals.setInMultipleSelection(true);

            initFinishButton();
        }

        List<Animal> animalList = new LinkedList<>();
        List<Animal> animals;

        // MALE_ONLY alone reads AnimalTable.findAllAnimals(); every other flag, and a null flag,
        // reads AnimalTable.getCurrent().findAll().
        if (this.searchFlag == AnimalSearchFlag.MALE_ONLY) {
            animals = AnimalTable.findAllAnimals();
        } else {
            animals = AnimalTable.getCurrent().findAll();
        }

        // A sold or dead status counts only when that status object is non-null.
        // ALL_MULTISELECTION drops only dead animals, so sold ones still appear, and ALL has no
        // case here, so only the age check below applies to it.
        for (Animal animal : animals) {
            if (this.searchFlag != null) {
                switch (this.searchFlag) {
                    case AnimalSearchFlag.MALE_ONLY:
                        if ((animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido())
                                || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead())
                                || !animal.getMacho()) {
                            continue;
                        }
                        break;
                    case AnimalSearchFlag.FEMALE_ONLY:
                        if ((animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido())
                                || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead())
                                || animal.getMacho()) {
                            continue;
                        }
                        break;
                    case AnimalSearchFlag.ABLE_TO_PRODUCE_MILK_ONLY:
                        if ((animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido())
                                || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead())
                                || !animal.isAbleToProduceMilk()
                                || Boolean.FALSE.equals(animal.getInFinca())) {
                            continue;
                        }
                        break;
                    case AnimalSearchFlag.ALL_MULTISELECTION:
                        if (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead()) {
                            continue;
                        }
                        break;
                    case AnimalSearchFlag.MALE_ONLY_ADULT:
                        if ((animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido())
                                || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead())
                                || !animal.getMacho() || animal.getEstadoReproductivo() == null
                                || animal.getEstadoReproductivo().getOid() != EstadoReproductivo.TORO) {
                            continue;
                        }
                        break;
                    case AnimalSearchFlag.ALL_NOT_SOLD:
                    case AnimalSearchFlag.ALL_NOT_SOLD_MULTISELECTION:
                        if ((animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido())
                                || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead())) {
                            continue;
                        }
                        break;
                }
            }

            // Drops animals born later than the limit minus 540 days (30 × 18). For example, with
            // a limit of day 1000, an animal born on day 500 is kept and one born on day 461 or
            // later is dropped. Animals with no birth date always pass.
            if (ageRestriction != null &&
                    animal.getFechaNacimiento() != null &&
                    animal.getFechaNacimiento().getTime() > (ageRestriction.getTimeInMillis() - TimeUnit.DAYS.toMillis(30 * 18))) {
                continue;
            }

            animalList.add(animal);
        }

        // Preselected ids are set before populateAdapter so the adapter has them when the new list
        // arrives.
        if (getIntent().hasExtra(EXTRA_KEY_SELECTED_ITEMS)) {
            long[] selectedItems = getIntent().getLongArrayExtra(EXTRA_KEY_SELECTED_ITEMS);
            mAdapterAnimals.setSelectedItems(selectedItems);
        }

        mAdapterAnimals.populateAdapter(animalList);
    }

    /**
     * Makes the FAB visible and makes it return the adapter's selected ids in one result, then
     * close the screen.
     */
    private void initFinishButton() {
        this.mFabFinish.setVisibility(View.VISIBLE);
        this.mFabFinish.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra(ARGS_SELECTED_ANIMAL, mAdapterAnimals.getSelectedItemsId()));
            finish();
        });
    }

    private void initButtons() {
        // Requests for a father or mother (marked by the fast-dialog extra) open the quick dialog
        // with refreshed data; any other request opens the full creation screen.
        mButtonCreaAnimal.setOnClickListener(v -> {
            if (getIntent().getBooleanExtra(EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL, false)) {
                mDialogFastCreation.refreshData().show();
            } else {
                CreateAnimalActivity.start(SearchAnimalActivity.this, REQ_CODE_CREATE_ANIMAL);
            }
        });
    }

    /**
     * Wires the dialog results: cancel redraws the draft preview, OK saves the draft unless the
     * animal limit blocks it, and result code 1 hands the draft to the full creation screen.
     */
    private void initDialogFastAnimalCreation() {
        mDialogFastCreation = new CreateAnimalFastDialog(getContext(), mFastCreationAnimal);
        mDialogFastCreation.onResult(Activity.RESULT_CANCELED, () -> mFastAnimalCGMiniAnimalDetails.setAnimal(mFastCreationAnimal));

        mDialogFastCreation.onResult(Activity.RESULT_OK, () -> {
            // The limit applies only when the draft is in the farm or its in-farm value is null;
            // an animal explicitly outside the farm is saved whatever canCreateAnimal returns. Pro
            // and non-pro users get different messages.
            if (!Boolean.FALSE.equals(mFastCreationAnimal.getInFinca()) && !CreateAnimalActivity.canCreateAnimal()) {
                if (UserTable.getCurrentUser().isUserPro()) {
                    DialogUtils.showDialog(SearchAnimalActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES_PRO));
                } else {
                    DialogUtils.showDialog(SearchAnimalActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES));
                }
            } else {
                mFastCreationAnimal.setFinca(FincaTable.getSelectedFarm());
                AnimalManager.getInstance().saveAnimal(mFastCreationAnimal, false);

                launchManualSynchronization();

                // A fresh draft and a fresh dialog are built so the next quick creation does not
                // reuse the saved animal; the create button reads the field, so it picks up the
                // new dialog.
                initFastAnimalCreation();
                initDialogFastAnimalCreation();
                mAdapterAnimals.clearFilters();
                mInputToolbarSearch.getText().clear();

                // Search is cleared and the list rebuilt so the new animal appears among the
                // results.
                initArgs();
            }
        });

        mDialogFastCreation.onResult(1, () -> CreateAnimalActivity.start(SearchAnimalActivity.this, mFastCreationAnimal, REQ_CODE_CREATE_ANIMAL));

        mButtonCreateFastAnimal.setOnClickListener(v -> mDialogFastCreation.refreshData().show());
    }

    /**
     * Runs in onCreate, before onResume calls initArgs, so it reads the flag itself. The draft
     * defaults to female and becomes male only for MALE_ONLY.
     */
    private void initFastAnimalCreation() {
        if (getIntent().hasExtra(ARGS_SEARCH_FLAG)) {
            searchFlag = getIntent().getIntExtra(ARGS_SEARCH_FLAG, AnimalSearchFlag.ALL);
        }

        mFastCreationAnimal = AnimalManager.getInstance().createAnimal();
        mFastCreationAnimal.setMacho(false);

        if (this.searchFlag != null) {
            switch (this.searchFlag) {
                case AnimalSearchFlag.MALE_ONLY:
                    mFastCreationAnimal.setMacho(true);
                    break;
                case AnimalSearchFlag.FEMALE_ONLY:
                    mFastCreationAnimal.setMacho(false);
                    break;
            }
        }
    }

    private void initAdapterAnimals() {
        // A single tap returns just that animal's oid under ARGS_SELECTED_ANIMAL and closes the
        // screen.
        mAdapterAnimals = new AnimalsAdapter(item -> {
            setResult(Activity.RESULT_OK, new Intent().putExtra(ARGS_SELECTED_ANIMAL, item.getOid()));
            finish();
        });

        // Recomputes the empty-state views on each full data change; it relies on the adapter's
        // filtering flag to tell "no matches for this text" apart from "no animals at all".
        mAdapterAnimals.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // The quick-create panel shows only while a filter is running and leaves no
                // matches, and it shows the draft that already carries the typed name.
                if (mAdapterAnimals.isFiltering() && mAdapterAnimals.getItemCount() == 0) {
                    mFastAnimalCGMiniAnimalDetails.setAnimal(mFastCreationAnimal);
                    mAreaCreateFastAnimal.setVisibility(View.VISIBLE);
                } else {
                    mAreaCreateFastAnimal.setVisibility(View.GONE);
                }

                mListViewAnimals.setVisibility(mAdapterAnimals.isFiltering() || mAdapterAnimals.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                mContainerList.setVisibility(mAdapterAnimals.isFiltering() || mAdapterAnimals.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                // The no-animals message is the exact inverse of the list's visibility, so with no
                // filter and an empty list only the message shows.
                mAreaNoAnimals.setVisibility(mAdapterAnimals.isFiltering() || mAdapterAnimals.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initSearchInput() {
        mInputToolbarSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The flag is set before each edit and cleared after filter(), so change
                // notifications raised inside filter() see isFiltering() as true.
                mAdapterAnimals.setFiltering(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The typed text becomes the draft's name, and the sex is set again from the flag,
                // so the dialog opens prefilled with what the user searched for.
                mFastCreationAnimal.setNombre(editable.toString());

                if (searchFlag != null) {
                    switch (searchFlag) {
                        case AnimalSearchFlag.MALE_ONLY:
                        case AnimalSearchFlag.MALE_ONLY_ADULT:
                            mFastCreationAnimal.setMacho(true);
                            break;
                        case AnimalSearchFlag.FEMALE_ONLY:
                            mFastCreationAnimal.setMacho(false);
                            break;
                    }
                }

                mAdapterAnimals.filter(editable.toString());
                mAdapterAnimals.setFiltering(false);
            }
        });

        // Tapping the search box also brings up the quick-create panel when the adapter currently
        // holds no items.
        mInputToolbarSearch.setOnClickListener(v -> {
            if (mAdapterAnimals != null && mAdapterAnimals.getItemCount() == 0) {
                mAreaCreateFastAnimal.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initListView() {
        mListViewAnimals.setAdapter(mAdapterAnimals);
        mListViewAnimals.setLayoutManager(new LinearLayoutManager(SearchAnimalActivity.this));
    }

    private void initToolbar() {
        // The search field exists only when an action bar is present; initSearchInput dereferences
        // mInputToolbarSearch, so it needs this to have created it.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            mInputToolbarSearch = createSearchEditText();
            supportActionBar.setCustomView(mInputToolbarSearch, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            supportActionBar.setDisplayShowCustomEnabled(true);
        }
    }

    /**
     * Create the Edittext for the toolbar searches
     */
    private EditText createSearchEditText() {
        I18nEditText editText = new I18nEditText(getContext());

        editText.setHint(I18nUtils.getTranslatedResource(R.string.TR_BUSCAR_ANIMAL));
        editText.setHintTextColor(getResources().getColor(R.color.color_FFFFFF_alpha_55));
        editText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        editText.setTypeface(FontManager.getInstance().getRobotoMedium());
        // getDimension returns pixels, so the size is applied in px units to avoid scaling it a
        // second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20px));
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        return editText;
    }

    private void initComponents() {
        mFastAnimalCGMiniAnimalDetails = findViewById(R.id.create_animal_fast_cgmini_animal_details);
        mButtonCreateFastAnimal = findViewById(R.id.create_animal_fast_button_create_animal);
        mAreaCreateFastAnimal = findViewById(R.id.search_animal_area_create_animal_fast);
        mButtonCreaAnimal = findViewById(R.id.search_animal_button_create_animal);
        mListViewAnimals = findViewById(R.id.search_animal_list_animals);
        mFabFinish = findViewById(R.id.search_animal_fab_finish);
        // The finish FAB starts hidden and is shown only by initFinishButton for the multiselect
        // flags.
        mFabFinish.setVisibility(View.GONE);
        mContainerList = findViewById(R.id.search_animal_container_list);
        mAreaNoAnimals = findViewById(R.id.search_animal_area_message_no_animals);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The created animal's id comes back under CreateAnimalActivity.ARGS_ANIMAL. It is looked
        // up, saved, and the search is cleared and the list rebuilt; an id that is not found
        // changes nothing.
        if (requestCode == REQ_CODE_CREATE_ANIMAL && resultCode == RESULT_OK) {
            Animal animal = (Animal) AnimalTable.getCurrent().findOneByPk(data.getLongExtra(CreateAnimalActivity.ARGS_ANIMAL, Long.MIN_VALUE));

            if (animal != null) {
                animal.save();

                mAdapterAnimals.clearFilters();
                mInputToolbarSearch.getText().clear();

                initArgs();
            }
        }
    }

    /**
     * Source-retention marker for the int search-flag values 0 to 7 used with start and
     * searchFlag; initArgs maps each value to its filter rules.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimalSearchFlag {

        int MALE_ONLY = 0;

        int FEMALE_ONLY = 1;

        int ABLE_TO_PRODUCE_MILK_ONLY = 2;

        int ALL = 3;

        int ALL_MULTISELECTION = 4;

        int MALE_ONLY_ADULT = 5;

        int ALL_NOT_SOLD = 6;

        int ALL_NOT_SOLD_MULTISELECTION = 7;
    }
}
