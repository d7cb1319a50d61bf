/*
 * Shows one animal's production summary: recent weights, current weight and gain, the latest
 * lactation that has milkings, and buttons to add weights or milkings. The start method checks a
 * permission and passes only the animal's oid as an extra. onCreate binds views, sets up the
 * toolbar, loads the animal once and wires click listeners. onResume then reloads the animal from
 * AnimalTable on every resume, so the screen is redrawn after returning from the weight or milk
 * screens it opens. Click handlers read mAnimal, which each reload replaces.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk.MilkProductionChartActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk.MilkProductionListActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk.views.MilkProductionListItemView;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.WeightChartActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.WeightListActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.registerWeight.RegisterWeightActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.LactanciaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.helpers.LactanciaHelperObject;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalesLactanciaManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.zenmeren.controlganadero.wrapper.Translation;

import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_animal_production)
public class AnimalProductionActivity extends CGanaderoBaseActivity {

    /**
     * Extra holding the animal oid as a long; every read uses Long.MIN_VALUE as the default, so a
     * missing extra becomes a lookup of that value.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";

    /**
     * Used when a row of the weight table is clicked; REQUEST_CODE_REGISTER_WEIGHT is used by the
     * new-weight button, and REQ_CODE_ADD_MILK by both the new-milking button and milk table rows.
     */
    private static final int REQ_CODE_REGISTER_WEIGHT = 2314;
    private static final int REQ_CODE_ADD_MILK = 3244;
    private static final int REQUEST_CODE_REGISTER_WEIGHT = 2344;

    private ViewGroup mAreaButtonsAdd;
    private TextView mButtonWeightGraph;
    private TextView mTextCurrentWeight;
    private CGTableView mCGTableViewWeightEvolution;
    private ImageView mButtonExpandWeightTable;
    private ViewGroup mAreaWeightEvolution;
    private MilkProductionListItemView mMilkProductionItemView;
    private Button mButtonNewMilking;
    private Button mButtonNewWeight;
    private TextView mTextAnimalName;
    private TextView mTextAnimalCode;
    private Toolbar mToolbar;
    private TextView mTextWeightGain;
    private ViewGroup mAreaNoData;
    private TextView mTextViewAlertMilking;
    /**
     * Reassigned by initArgs and by every refreshData; null when no animal matches the oid, and
     * the new-weight and new-milking handlers dereference it.
     */
    private Animal mAnimal;

    /**
     * Launches nothing unless PermissionManager grants PRODUCTION_ACTION for this animal; animal
     * must be non-null because its oid is read.
     */
    public static void start(Context context, Animal animal) {
        if (PermissionManager.getInstance().grantActionAnimal(context, animal, PermissionManager.Action.PRODUCTION_ACTION)) {
            Intent intent = new Intent(context, AnimalProductionActivity.class);
            intent.putExtra(ARGS_ANIMAL_ID, animal.getOid());
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initComponents has to run first because initToolbar, initButtons and refreshData all use
        // the bound view fields.
        super.onCreate(savedInstanceState);

        initComponents();
        initToolbar();
        initArgs();
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first display and again on each return, so the animal is re-read
        // rather than cached.
        refreshData();
    }

    /**
     * Does nothing when the animal is not found; initArgs has already shown the error dialog that
     * finishes the activity.
     */
    private void refreshData() {
        // Update animal information
        mAnimal = AnimalTable.getById(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));

        if (mAnimal != null) {
            // Toolbar data (name, code)
            mTextAnimalName.setText(mAnimal.getNombre());
            mTextAnimalCode.setText(mAnimal.getPrimaryCode());

            // Visibility uses isAbleToProduceMilk(true), while the click handler checks
            // isAbleToProduceMilk(false), so a visible button can still end in the dialog about
            // creating the birth.
            if (mAnimal.isAbleToProduceMilk(true)) {
                mButtonNewMilking.setVisibility(View.VISIBLE);
            } else {
                mButtonNewMilking.setVisibility(View.GONE);
            }

            // Chooses between the data views and the empty-state area; the new-milking button
            // visibility set above is set again by showNoDataArea.
            if (mAnimal.hasAnyProductionData()) {
                initDataArea(mAnimal);
                hideNoDataArea(mAnimal);
            } else {
                showNoDataArea(mAnimal);
            }
        }
    }

    /**
     * Only hides the empty-state area; the weight and milk views are made visible by
     * initWeightData and initMilkingData.
     */
    private void hideNoDataArea(Animal animal) {
        mAreaNoData.setVisibility(View.GONE);
    }

    /**
     * The list and chart buttons read the oid from the intent when clicked, not from mAnimal.
     */
    private void initButtons() {
        // Peso
        mButtonExpandWeightTable.setOnClickListener(v -> WeightListActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE)));
        mButtonWeightGraph.setOnClickListener(v -> WeightChartActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE)));
        // The new-weight action runs inside SubscriptionValidation.validateSubscriptionAction; the
        // lambda returns null on both paths because the callback expects a return value.
        mButtonNewWeight.setOnClickListener(v -> SubscriptionValidation.validateSubscriptionAction(this, () -> {

            // The data-modification permission is checked before opening the register screen, and
            // a dialog is shown instead when it is refused.
            if(!PermissionManager.getInstance().canAddOrModifyData()){
                showActionNotAllowedDialog();
                return null;
            }

            RegisterWeightActivity.start(this, mAnimal.getOid(), REQUEST_CODE_REGISTER_WEIGHT);

            return null;
        }));

        // Leche
        mMilkProductionItemView.setOnNextClickListener(v -> MilkProductionListActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE)));
        // This chart listener opens the chart without a lactation; initMilkingData replaces it
        // with one carrying the lactation oid when a lactation with milkings is found.
        mMilkProductionItemView.setOnChartClickListener(v -> MilkProductionChartActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE)));
        mButtonNewMilking.setOnClickListener(v -> {
            if(!PermissionManager.getInstance().canAddOrModifyData()){
                showActionNotAllowedDialog();
                return;
            }

            // Milking can only be added once the animal's birth is registered
            if (mAnimal.isAbleToProduceMilk(false)) {
                AddMilkProductionActivity.start(AnimalProductionActivity.this, mAnimal.getOid(), REQ_CODE_ADD_MILK);
            } else {
                DialogUtils.showDialog(AnimalProductionActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_CREAR_EL_PARTO_DEL_ANIMAL));
            }
        });
    }

    /**
     * A missing animal shows an error dialog that finishes the activity; the other init steps
     * still run, and refreshData skips its work while mAnimal is null.
     */
    private void initArgs() {
        mAnimal = AnimalTable.getById(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));

        if (mAnimal == null) {
            getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
        }
    }

    private void initDataArea(Animal animal) {
        initWeightData(animal);
        initMilkingData(animal);

        // Handle "add data" button visibility
        if (animal.isAbleToProduceMilk(true)) {
            // For milk-capable animals the add area hides only when both milkings and weights
            // exist (weights but no milkings keeps it visible); otherwise weights alone decide.
            mAreaButtonsAdd.setVisibility(animal.hasOrdenosAnimal() && animal.hasPesosAnimal() ? View.GONE : View.VISIBLE);
        } else {
            mAreaButtonsAdd.setVisibility(!animal.hasPesosAnimal() ? View.VISIBLE : View.GONE);
        }

        // Show the "milking alert" if the animal had any birth in the last 10 months
        if (animal.getPartosAnimalEnUltimos10Meses().size() > 0 && mAreaButtonsAdd.getVisibility() == View.VISIBLE) {
            mTextViewAlertMilking.setVisibility(View.VISIBLE);
        } else {
            mTextViewAlertMilking.setVisibility(View.GONE);
        }
    }

    private void initMilkingData(Animal animal) {

        // Lactations come most recent first, so the first one with at least one milking is shown
        // and the loop breaks; if none qualifies, the milk view's visibility is left as it was.
        for (final LactanciaHelperObject lactancia : AnimalesLactanciaManager.getFechasLactanciasAnimalRecentFirst(animal)) {
            // Use the most recent lactation that has milkings
            if (lactancia.getOrdenyosAnimal().size() > 0) {

                // Set table data (last 3 milkings)
                mMilkProductionItemView.setTableData(LactanciaAnimalTable.generateTableThreeResults(lactancia.getOrdenyosAnimalRecentFirst(), (clickedOrdenyo, position) -> AddMilkProductionActivity.start(AnimalProductionActivity.this, animal.getOid(),
                        clickedOrdenyo.getOid(), REQ_CODE_ADD_MILK)));

                // Set lactance number text
                mMilkProductionItemView.setLactanceText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_PLACEHOLDER), lactancia.getNumLactancia()));

                // Show milk production item view
                mMilkProductionItemView.setVisibility(View.VISIBLE);

                // Set chart click listener
                mMilkProductionItemView.setOnChartClickListener(v -> MilkProductionChartActivity.start(getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE), lactancia.getLactanciaOid()));

                break;
            }
        }
    }

    private void initWeightData(final Animal animal) {
        // With no weights, every weight view keeps its previous content and visibility.
        if (animal.getPesosAnimalCount() > 0) {

            // Last 3 pesos
            mCGTableViewWeightEvolution.setData(PesoAnimalTable.generateTableThreeResults(animal.getAnimalWeightsOrdered(false), (clickedWeight, position) -> RegisterWeightActivity.start(AnimalProductionActivity.this, animal.getOid(), clickedWeight.getOid(), REQ_CODE_REGISTER_WEIGHT)));
            mAreaWeightEvolution.setVisibility(View.VISIBLE);

            // Current weight
            mTextCurrentWeight.setText(String.format(Translation.get(R.string.TR_PESO_ACTUAL_0_DECIMALS_PLACEHOLDER), UserMeasures.getInstance().getWeight().format(animal.getCurrentWeight() == null ? 0 : animal.getCurrentWeight().getPeso().intValue())));

            // Weight gain
            mTextWeightGain.setText(String.format(Locale.getDefault(), UserMeasures.getInstance().getWeight().format(animal.getWeightGain())));
        }
    }

    /**
     * The new-milking button is set with the same isAbleToProduceMilk(true) rule that refreshData
     * used.
     */
    private void showNoDataArea(Animal animal) {
        mAreaNoData.setVisibility(View.VISIBLE);

        mButtonNewMilking.setVisibility(animal.isAbleToProduceMilk(true) ? View.VISIBLE : View.GONE);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The title is left empty because the animal name and code go into their own toolbar
        // TextViews.
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled, as a back press; any other item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    private void initComponents() {
        mCGTableViewWeightEvolution = findViewById(R.id.animal_production_cgtable_weight_evolution);
        mButtonExpandWeightTable = findViewById(R.id.animal_production_button_expand_weight_table);
        mAreaWeightEvolution = findViewById(R.id.animal_production_area_weight_evolution);
        mMilkProductionItemView = findViewById(R.id.animal_production_area_milk_production);
        mTextCurrentWeight = findViewById(R.id.animal_production_text_current_weight);
        mButtonWeightGraph = findViewById(R.id.animal_production_button_weight_graph);
        mButtonNewMilking = findViewById(R.id.animal_production_button_new_milking);
        mButtonNewWeight = findViewById(R.id.animal_production_button_new_weight);
        mTextAnimalName = findViewById(R.id.animal_production_text_toolbar_animal_name);
        mTextAnimalCode = findViewById(R.id.animal_production_text_toolbar_animal_code);
        mTextWeightGain = findViewById(R.id.animal_production_text_weight_gain);
        mAreaNoData = findViewById(R.id.animal_production_area_no_data);
        mTextViewAlertMilking = findViewById(R.id.animal_production_text_alert_milking);
        mToolbar = findViewById(R.id.animal_production_toolbar);
        mAreaButtonsAdd = findViewById(R.id.animal_production_area_buttons_add);
    }
}
