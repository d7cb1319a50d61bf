/*
 * Lets the user pick one animal, or several in the multiselection modes, from the animal list and
 * returns its oid, or an array of oids, to the caller under ARGS_SELECTED_ANIMAL. Callers launch
 * it through a start overload that packs a search flag, an optional birth cut-off or preselected
 * ids into the intent. Each onResume rebuilds the list by testing every animal against those
 * extras and handing the survivors to AnimalsAdapter. Typing in the toolbar field filters the
 * adapter, and an adapter observer switches between the list, a no-animals message and a
 * quick-creation area. A new animal can be made through CreateAnimalFastDialog, bound to the
 * shared mFastCreationAnimal, or through CreateAnimalActivity, after which the list is rebuilt.
 * onCreate must set up views, the pending animal, its dialog, the toolbar field and the adapter in
 * that order, since each step reads fields set by an earlier one.
 */
package com.zenmeren.controlganadero.legacy.animal.searchAnimal;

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
import com.zenmeren.controlganadero.legacy.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.legacy.animal.createAnimalFast.CreateAnimalFastDialog;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.custom.CGMiniAnimalDetails;
import com.zenmeren.controlganadero.legacy.custom.I18nEditText;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.zenmeren.controlganadero.user.UserMembershipProvider;
import com.zenmeren.controlganadero.wrapper.FeatureFlagProvider;
import com.zenmeren.controlganadero.wrapper.Translation;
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
     * Corresponde con el animal seleccionado arrojado por la actividad searchAnimal.
     */
    public static final String ARGS_SELECTED_ANIMAL = "ARGS_SELECTED_ANIMAL";
    /**
     * Request code used when this screen opens CreateAnimalActivity; onActivityResult matches it
     * to refresh the list with the created animal.
     */
    private static final int REQ_CODE_CREATE_ANIMAL = 0;
    /**
     * Extra holding a birth-date cut-off as epoch milliseconds; it is only written when the caller
     * passes a non-null Calendar.
     */
    public static final String ARGS_AGE_RESTRICTIONS = "ARGS_AGE_RESTRICTIONS";
    /**
     * Si se indica un valor para este extra, se mostrara una pantalla mas reducida con
     * cpoas antos para crear animal.
     */
    public static final String EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL = "EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL";
    /**
     * Extra holding one of the AnimalSearchFlag values; initArgs and initFastAnimalCreation read
     * it, falling back to ALL.
     */
    public static final String ARGS_SEARCH_FLAG = "ARGS_SEARCH_FLAG";
    /**
     * Con esta flag indicaremos si el listado mostrará animale sexo hembra o solo macho.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimalSearchFlag {
        /**
         * Solo machos.
         */
        int MALE_ONLY = 0;
        /**
         * Solo hembras.
         */
        int FEMALE_ONLY = 1;
        /**
         * Se mostraran solo los animales que pueden producir leche.
         */
        int ABLE_TO_PRODUCE_MILK_ONLY = 2;
        /**
         * Todos los animales.
         */
        int ALL = 3;
        /**
         * Animales no muertos, con selección múltiple.
         */
        int ALL_MULTISELECTION = 4;
        /**
         * Machos con estado reproductivo de oid 8.
         */
        int MALE_ONLY_ADULT = 5;

        /**
         * Animals neither sold nor dead, single selection; shares its filter case with the
         * multiselection variant below.
         */
        int ALL_NOT_SOLD = 6;
        /**
         * Same filter as ALL_NOT_SOLD, but turns on multiple selection and the finish button.
         */
        int ALL_NOT_SOLD_MULTISELECTION = 7;

    }


    /**
     * Ids de los animales preseleccionados en el listado.
     */
    public static final String EXTRA_KEY_SELECTED_ITEMS = "EXTRA_KEY_SELECTED_ITEMS";

    /**
     * Search field placed in the action bar; it is only created when an action bar exists.
     */
    private EditText mInputToolbarSearch;
    private TextView mButtonCreateFastAnimal;
    /**
     * Dialog bound to mFastCreationAnimal; it is rebuilt each time that animal is replaced so the
     * two never drift apart.
     */
    private CreateAnimalFastDialog mDialogFastCreation;
    private RecyclerView mListViewAnimals;
    private FloatingActionButton mFabFinish;
    private ViewGroup mButtonCreaAnimal;
    private ViewGroup mAreaNoAnimals;
    private ViewGroup mContainerList;
    /**
     * Animal corresponiente a la creacion rapida de animal.
     */
    private Animal mFastCreationAnimal;
    /**
     * CGMiniAnimalDetails correspondiente a la vista minimizada del animal a crear.
     */
    private CGMiniAnimalDetails mFastAnimalCGMiniAnimalDetails;
    /**
     * Area offering quick creation, shown when a search leaves no matches.
     */
    private ViewGroup mAreaCreateFastAnimal;
    private AnimalsAdapter mAdapterAnimals;
    /**
     * Null when the intent carries no search flag, in which case no flag-based exclusion is
     * applied.
     */
    private Integer searchFlag = null;

    /**
     * Delegates to the Calendar overload with a null cut-off, so no age restriction extra is
     * written.
     */
    public static void start(ResultCallbacksProvider activity, final @AnimalSearchFlag int searchFlag, final int reqCode) {
        start(activity, searchFlag, null, reqCode);
    }

    /**
     * Variant that forwards preselected animal ids instead of an age restriction.
     */
    public static void start(ResultCallbacksProvider activity, final @AnimalSearchFlag int searchFlag, final int reqCode, final long[] selectedItems) {
        Intent intent = new Intent(activity.getContext(), SearchAnimalActivity.class);
        intent.putExtra(ARGS_SEARCH_FLAG, searchFlag);
        intent.putExtra(EXTRA_KEY_SELECTED_ITEMS, selectedItems);
        // Quick creation is offered only when the caller is picking a father or mother for an
        // animal being created.
        if (reqCode == CreateAnimalActivity.REQ_CODE_SEARCH_FATHER || reqCode == CreateAnimalActivity.REQ_CODE_SEARCH_MOTHER) {
            intent.putExtra(EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL, true); // Para estos codigos se permite la creacion rapida de un animal.
        }
        activity.startActivityForResult(intent, reqCode);

    }

    /**
     * Same intent as the id overload, but stores the optional birth cut-off instead of preselected
     * ids.
     */
    public static void start(ResultCallbacksProvider activity, final @AnimalSearchFlag int searchFlag, final Calendar ageRestrictions, final int reqCode) {
        Intent intent = new Intent(activity.getContext(), SearchAnimalActivity.class);
        intent.putExtra(ARGS_SEARCH_FLAG, searchFlag);
        if (ageRestrictions != null) {
            intent.putExtra(ARGS_AGE_RESTRICTIONS, ageRestrictions.getTimeInMillis());
        }
        if (reqCode == CreateAnimalActivity.REQ_CODE_SEARCH_FATHER || reqCode == CreateAnimalActivity.REQ_CODE_SEARCH_MOTHER) {
            intent.putExtra(EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL, true); // Para estos codigos se permite la creacion rapida de un animal.
        }
        activity.startActivityForResult(intent, reqCode);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry even though the toolbar holds an editable field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Views must be bound first because every later init step reads them.
        initComponents();
        initFastAnimalCreation();
        initButtons();
        // Must follow initFastAnimalCreation, since the dialog is built with mFastCreationAnimal.
        initDialogFastAnimalCreation();
        initToolbar();
        initAdapterAnimals();
        initListView();
        // Must follow initToolbar, which creates mInputToolbarSearch, and initAdapterAnimals,
        // whose adapter the watcher filters.
        initSearchInput();
    }


    @Override
    public void onResume(){
        super.onResume();
        // Running here rather than in onCreate refreshes the list every time the screen returns to
        // the foreground.
        initArgs();

    }

    /**
     * Reads the intent extras, applies the search flag rules and the birth cut-off to every
     * animal, then repopulates the adapter with the animals that pass.
     */
    private void initArgs() {
        if (getIntent().hasExtra(ARGS_SEARCH_FLAG)) {
            searchFlag = getIntent().getIntExtra(ARGS_SEARCH_FLAG, AnimalSearchFlag.ALL);
        }

        Calendar ageRestriction = null;
        if (getIntent().hasExtra(ARGS_AGE_RESTRICTIONS)) {
            ageRestriction = Calendar.getInstance();
            ageRestriction.setTimeInMillis(getIntent().getLongExtra(ARGS_AGE_RESTRICTIONS, Long.MIN_VALUE));
        }

        // Multiselection modes keep the screen open on taps and rely on the finish button to
        // return the chosen ids.
        if (searchFlag == AnimalSearchFlag.ALL_MULTISELECTION || searchFlag == AnimalSearchFlag.ALL_NOT_SOLD_MULTISELECTION) {
            mAdapterAnimals.setInMultipleSelection(true);
            initFinishButton();
        }

        List<Animal> animalesFiltrados = new LinkedList<>();
        // MALE_ONLY draws from AnimalTable.findAllAnimals, every other flag from the current
        // table's findAll; the loop then narrows either list.
        List<Animal> animales = searchFlag == AnimalSearchFlag.MALE_ONLY ? AnimalTable.findAllAnimals() : AnimalTable.getCurrent().findAll();

        boolean fueraAmbito;
        for (Animal animal : animales) {
            fueraAmbito = false;
            // Each case sets fueraAmbito to true for animals that must be hidden; a flag with no
            // case here, such as ALL, keeps every animal at this stage.
            if (searchFlag != null) {
                switch (searchFlag) {
                    case AnimalSearchFlag.MALE_ONLY:
                        // Hidden when sold, dead or female; a null sale or health state counts as
                        // neither sold nor dead.
                        fueraAmbito = (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead()) || !animal.getMacho();
                        break;
                    case AnimalSearchFlag.FEMALE_ONLY:
                        fueraAmbito = (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead()) || animal.getMacho();
                        break;
                    case AnimalSearchFlag.ALL_MULTISELECTION:
                        // Only dead animals are hidden here, so sold animals remain selectable in
                        // this mode.
                        fueraAmbito = animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead();
                        break;
                    case AnimalSearchFlag.MALE_ONLY_ADULT:
                        // Besides sold, dead and female animals, hides males with no reproductive
                        // state or one whose oid is not EstadoReproductivo.TORO.
                        fueraAmbito = (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead()) || !animal.getMacho() || animal.getEstadoReproductivo() == null || animal.getEstadoReproductivo().getOid() != EstadoReproductivo.TORO;
                        break;
                    case AnimalSearchFlag.ABLE_TO_PRODUCE_MILK_ONLY:
                        // An animal with getInFinca null is kept; only an explicit FALSE hides it.
                        fueraAmbito = (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead()) || !animal.isAbleToProduceMilk() || Boolean.FALSE.equals(animal.getInFinca());
                        break;
                    case AnimalSearchFlag.ALL_NOT_SOLD_MULTISELECTION:
                    case AnimalSearchFlag.ALL_NOT_SOLD:
                        fueraAmbito = (animal.getEstadoVentaAnimal() != null && animal.getEstadoVentaAnimal().isVendido()) || (animal.getEstadoSalud() != null && animal.getEstadoSalud().isDead());

                }

            }

            // Se excluyen los animales nacidos en los 540 dias previos a la fecha de restriccion.
            if (!fueraAmbito && ageRestriction != null && animal.getFechaNacimiento() != null && animal.getFechaNacimiento().getTime() > ageRestriction.getTimeInMillis() - TimeUnit.DAYS.toMillis(540L)) {
                // Example: with a cut-off on day 1000, the limit is day 460, so an animal born on
                // day 500 is hidden and one born on day 400 is kept; births after the cut-off are
                // hidden too, and animals with no birth date always pass.
                fueraAmbito = true;
            }


            if (!fueraAmbito) {
                animalesFiltrados.add(animal);
            }
        }

        // Preselection is applied before populating so the adapter can mark those ids as the rows
        // are shown.
        if (getIntent().hasExtra(EXTRA_KEY_SELECTED_ITEMS)) {
            mAdapterAnimals.setSelectedItems(getIntent().getLongArrayExtra(EXTRA_KEY_SELECTED_ITEMS));
        }

        mAdapterAnimals.populateAdapter(animalesFiltrados);


    }

    /**
     * Shows the finish button, which returns the adapter's selected ids under the same key used
     * for a single pick.
     */
    private void initFinishButton() {
        mFabFinish.setVisibility(View.VISIBLE);
        mFabFinish.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra(ARGS_SELECTED_ANIMAL, mAdapterAnimals.getSelectedItemsId()));
            finish();
        });
    }


    private void initButtons() {
        mButtonCreaAnimal.setOnClickListener(v -> {
            // Creation requires farm access and room under the animal limit; otherwise a dialog
            // explains that no more animals can be created.
            if (UserMembershipProvider.getMembership().hasAccessInFarm() && CreateAnimalActivity.canCreateAnimal()) {

                // Callers picking a father or mother get the short dialog; others get the full
                // creation screen, whose result arrives in onActivityResult.
                if (getIntent().getBooleanExtra(EXTRA_KEY_CREATE_FAST_DIALOG_ANIMAL, false)) {
                    mDialogFastCreation.refreshData().show();
                } else {
                    CreateAnimalActivity.start(this, REQ_CODE_CREATE_ANIMAL);
                }

            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES));
            }
        });
    }

    private void initDialogFastAnimalCreation() {
        // Registers handlers by dialog result code, all acting on the shared mFastCreationAnimal.
        mDialogFastCreation = new CreateAnimalFastDialog(getContext(), mFastCreationAnimal);

        // On cancel the mini details view is refreshed from the pending animal, which may hold
        // values typed in the dialog.
        mDialogFastCreation.onResult(RESULT_CANCELED, () -> mFastAnimalCGMiniAnimalDetails.setAnimal(mFastCreationAnimal));

        mDialogFastCreation.onResult(RESULT_OK, () -> {
            // Saving goes ahead when the animal is explicitly outside the farm or the limit still
            // allows another; otherwise the message depends on whether the current user is pro.
            if (Boolean.FALSE.equals(mFastCreationAnimal.getInFinca()) || CreateAnimalActivity.canCreateAnimal()) {
                mFastCreationAnimal.setFinca(FincaTable.getSelectedFarm());
                AnimalManager.getInstance().saveAnimal(mFastCreationAnimal, false);
                launchManualSynchronization();

                // A fresh pending animal and a dialog bound to it replace the saved one, so the
                // next quick creation cannot overwrite it.
                initFastAnimalCreation();
                initDialogFastAnimalCreation();
                mAdapterAnimals.clearFilters();
                // Clearing the text fires the search watcher, after which initArgs reloads the
                // list so the new animal appears.
                mInputToolbarSearch.getText().clear();
                initArgs();
            } else {
                if (UserTable.getCurrentUser().isUserPro()) {
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES_PRO));
                } else {
                    DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES));
                }
            }

        });


        // For result code 1 the pending animal is handed to the full creation screen, and the
        // outcome returns through REQ_CODE_CREATE_ANIMAL.
        mDialogFastCreation.onResult(1, () -> {
            CreateAnimalActivity.start(this, mFastCreationAnimal, REQ_CODE_CREATE_ANIMAL);
        });


        mButtonCreateFastAnimal.setOnClickListener((v) -> {
            // Stricter than the create button: it checks for full farm access rather than any
            // access in the farm.
            if (UserMembershipProvider.getMembership().getFarmAccess().isFull() && CreateAnimalActivity.canCreateAnimal()) {
                mDialogFastCreation.refreshData().show();
            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES));
            }

        });
    }

    /**
     * Builds a new unsaved animal for quick creation, female by default. It reads the search flag
     * itself because it runs in onCreate, before initArgs.
     */
    private void initFastAnimalCreation() {
        if (getIntent().hasExtra(ARGS_SEARCH_FLAG)) {
            searchFlag = getIntent().getIntExtra(ARGS_SEARCH_FLAG, AnimalSearchFlag.ALL);
        }
        mFastCreationAnimal = AnimalManager.getInstance().createAnimal();
        mFastCreationAnimal.setMacho(false); // Por defecto hembra.

        if (searchFlag != null) {
            switch (searchFlag) {
                case AnimalSearchFlag.MALE_ONLY:
                    mFastCreationAnimal.setMacho(true);
                    break;
                case AnimalSearchFlag.FEMALE_ONLY:mFastCreationAnimal.setMacho(false);

                    break;

            }

        }

    }


    /**
     * Creates the adapter with the animal limit and a tap handler, and registers an observer that
     * picks which area is visible after each data change.
     */
    private void initAdapterAnimals() {

        // Access counts as unrestricted with full farm access or when the animal blocker feature
        // flag is off.
        final boolean farmAccessUnrestricted = UserMembershipProvider.getMembership().getFarmAccess().isFull() || !FeatureFlagProvider.isAnimalBlockerActivated();

        // Assumes the AppInfo table holds at least one row; only the first row supplies the limit.
        int maxNumberOfAnimals = ((AppInfo) AppInfoTable.getCurrent().findAll().get(0)).getNumeroMaximoAnimales(farmAccessUnrestricted);

        // Tapping a blocked animal only shows a no-access message; any other tap returns its oid
        // and closes the screen.
        mAdapterAnimals = new AnimalsAdapter(farmAccessUnrestricted, (animal, isBlocked) -> {
            if (isBlocked) {
                DialogUtils.showDialog(getContext(), Translation.get(R.string.TR_MESSAGE_NO_ACCESS_ANIMAL));
            } else {
                setResult(RESULT_OK, new Intent()
                        .putExtra(ARGS_SELECTED_ANIMAL, animal.getOid()));
                finish();
            }
        });
        mAdapterAnimals.setMaxAnimals(maxNumberOfAnimals);


        mAdapterAnimals.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Example: a search with zero matches shows the quick-creation area and keeps the
                // list container visible, while zero animals with no search hides the list and
                // shows the no-animals message.
                if (mAdapterAnimals.isFiltering() && mAdapterAnimals.getItemCount() == 0) {
                    mFastAnimalCGMiniAnimalDetails.setAnimal(mFastCreationAnimal);
                    mAreaCreateFastAnimal.setVisibility(View.VISIBLE);
                } else {
                    mAreaCreateFastAnimal.setVisibility(View.GONE);
                }
                mListViewAnimals.setVisibility((mAdapterAnimals.isFiltering() || mAdapterAnimals.getItemCount() > 0) ? View.VISIBLE : View.GONE);
                mContainerList.setVisibility((mAdapterAnimals.isFiltering() || mAdapterAnimals.getItemCount() > 0) ? View.VISIBLE : View.GONE);
                mAreaNoAnimals.setVisibility((mAdapterAnimals.isFiltering() || mAdapterAnimals.getItemCount() > 0) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initSearchInput() {
        mInputToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Marks a search as active before the text changes, so the observer treats the
                // resulting data changes as search results.
                mAdapterAnimals.setFiltering(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text becomes the name of the pending animal, ready for quick creation
                // when nothing matches.
                mFastCreationAnimal.setNombre(s.toString());
                // The sex is set again here, covering MALE_ONLY_ADULT, which
                // initFastAnimalCreation leaves as female.
                if(searchFlag!=null){
                    switch (searchFlag) {
                        case AnimalSearchFlag.MALE_ONLY:
                            mFastCreationAnimal.setMacho(true);
                            break;
                        case AnimalSearchFlag.FEMALE_ONLY:
                            mFastCreationAnimal.setMacho(false);

                            break;
                        case AnimalSearchFlag.MALE_ONLY_ADULT:
                            mFastCreationAnimal.setMacho(true);
                            break;
                    }
                }


                // The filter call is wrapped in the filtering flag, so observer checks raised
                // during it read true.
                mAdapterAnimals.filter(s.toString());
                mAdapterAnimals.setFiltering(false);
            }
        });


        // Tapping the field with an empty adapter reveals quick creation even before any text is
        // typed.
        mInputToolbarSearch.setOnClickListener(v -> {
            if (mAdapterAnimals != null && mAdapterAnimals.getItemCount() == 0) {
                mAreaCreateFastAnimal.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initListView() {
        mListViewAnimals.setAdapter(mAdapterAnimals);
        mListViewAnimals.setLayoutManager(new LinearLayoutManager(this));
    }


    private void initToolbar() {
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            mInputToolbarSearch = createSearchEditText();
            toolbar.setCustomView(mInputToolbarSearch, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
            toolbar.setDisplayShowCustomEnabled(true);
        }

    }

    /**
     * Builds a transparent, translated search field; the text size is applied in pixels from a
     * dimension resource, and the keyboard shows a search action.
     */
    private EditText createSearchEditText() {
        I18nEditText editText = new I18nEditText(getContext());
        editText.setHint(I18nUtils.getTranslatedResource(R.string.TR_BUSCAR_ANIMAL));
        editText.setHintTextColor(getResources().getColor(R.color.color_FFFFFF_alpha_55));
        editText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        editText.setTypeface(FontManager.getInstance().getRobotoMedium());
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20px));
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        return editText;
    }


    private void initComponents() {
        mFastAnimalCGMiniAnimalDetails = (CGMiniAnimalDetails) findViewById(R.id.create_animal_fast_cgmini_animal_details);
        mButtonCreateFastAnimal = (TextView) findViewById(R.id.create_animal_fast_button_create_animal);
        mAreaCreateFastAnimal = (ViewGroup) findViewById(R.id.search_animal_area_create_animal_fast);
        mButtonCreaAnimal = (ViewGroup) findViewById(R.id.search_animal_button_create_animal);
        mListViewAnimals = (RecyclerView) findViewById(R.id.search_animal_list_animals);
        mFabFinish = (FloatingActionButton) findViewById(R.id.search_animal_fab_finish);
        // The finish button stays hidden unless initArgs enters a multiselection mode.
        mFabFinish.setVisibility(View.GONE);
        mContainerList = (ViewGroup) findViewById(R.id.search_animal_container_list);
        mAreaNoAnimals = (ViewGroup) findViewById(R.id.search_animal_area_message_no_animals);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the animal created by CreateAnimalActivity through the id in ARGS_ANIMAL, saves
        // it again, then clears the search and rebuilds the list so it appears.
        if (requestCode == REQ_CODE_CREATE_ANIMAL && resultCode == RESULT_OK) {
            Animal animalCreado = (Animal) AnimalTable.getCurrent().findOneByPk(data.getLongExtra(CreateAnimalActivity.ARGS_ANIMAL, Long.MIN_VALUE));
            if (animalCreado != null) {
                animalCreado.save();
                mAdapterAnimals.clearFilters();
                mInputToolbarSearch.getText().clear();
                initArgs();
            }
        }
    }

}
