/*
 * Shows an animal's production summary: its name and code, the three latest weights with current
 * weight and gain, and the latest milkings of its newest lactation that has any. It also offers
 * buttons to add a milking or a weight. Only the animal oid travels in the Intent. onCreate binds
 * views, sets up the toolbar, checks that the animal exists and wires the click handlers. onResume
 * then reloads the animal from AnimalTable and rebuilds the areas, so each return from a launched
 * screen reads the data again.
 */
package com.zenmeren.controlganadero.animal.animalDetails.productionData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.animal.animalDetails.productionData.milk.MilkProductionChartActivity;
import com.zenmeren.controlganadero.animal.animalDetails.productionData.milk.MilkProductionListActivity;
import com.zenmeren.controlganadero.animal.animalDetails.productionData.milk.views.MilkProductionListItemView;
import com.zenmeren.controlganadero.animal.animalDetails.productionData.weight.WeightChartActivity;
import com.zenmeren.controlganadero.animal.animalDetails.productionData.weight.WeightListActivity;
import com.zenmeren.controlganadero.animal.animalDetails.productionData.weight.registerWeight.RegisterWeightActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.LactanciaAnimalTable;
import com.zenmeren.controlganadero.model.PesoAnimalTable;
import com.zenmeren.controlganadero.model.helpers.LactanciaHelperObject;
import com.zenmeren.controlganadero.model.managers.AnimalesLactanciaManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.PermissionManager;

import java.util.List;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_animal_production)
public class AnimalProductionActivity extends CGanaderoBaseActivity {

    /**
     * Holds the animal oid. Most handlers reread it from the Intent rather than from mAnimal.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";

    /**
     * Request codes handed to the launched screens. The new-weight button uses
     * REQUEST_CODE_REGISTER_WEIGHT, while tapping an existing weight row uses
     * REQ_CODE_REGISTER_WEIGHT.
     */
    private static final int REQ_CODE_ADD_MILK = 3244;
    private static final int REQ_CODE_REGISTER_WEIGHT = 2314;

    private static final int REQUEST_CODE_REGISTER_WEIGHT = 2344;

    /**
     * Loaded from AnimalTable in initArgs and again in every refreshData. It is null when no
     * animal has the stored oid.
     */
    private Animal mAnimal;
    private Toolbar mToolbar;
    private ImageView mButtonExpandWeightTable;
    private CGTableView mCGTableViewWeightEvolution;
    private ViewGroup mAreaWeightEvolution;
    private ViewGroup mAreaNoData;
    private ViewGroup mAreaButtonsAdd;
    private MilkProductionListItemView mMilkProductionItemView;
    private Button mButtonNewMilking;
    private Button mButtonNewWeight;
    private TextView mTextAnimalName;
    private TextView mTextAnimalCode;
    private TextView mTextWeightGain;
    private TextView mTextCurrentWeight;
    private TextView mButtonWeightGraph;

    public static void start(Context context, Animal animal) {
        // The activity is started only when PermissionManager grants PRODUCTION_ACTION for this
        // animal; otherwise the call does nothing here.
        if (PermissionManager.getInstance().grantActionAnimal(context, animal, PermissionManager.Action.PRODUCTION_ACTION)) {
            Intent intent = new Intent(context, AnimalProductionActivity.class);
            intent.putExtra(ARGS_ANIMAL_ID, animal.getOid());

            context.startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ZUNDREK", "AnimalProductionActivity");

        // Views must be looked up before initToolbar, initArgs and initButtons use them, so this
        // call comes first.
        initComponents();

        initToolbar();

        initArgs();

        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate and again whenever the screen comes back to the foreground, for
        // example after a launched add or register screen closes.
        refreshData();
    }

    private void refreshData() {
        // Long.MIN_VALUE is the fallback when the extra is missing. A null result skips the whole
        // update and leaves the views as they were.
        this.mAnimal = AnimalTable.getById(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));

        if (this.mAnimal != null) {
            this.mTextAnimalName.setText(mAnimal.getNombre());
            this.mTextAnimalCode.setText(mAnimal.getCodigo());

            // The milking button's visibility uses isAbleToProduceMilk(true). Its click handler
            // rechecks with isAbleToProduceMilk(false) before opening the add screen.
            if (this.mAnimal.isAbleToProduceMilk(true)) {
                this.mButtonNewMilking.setVisibility(View.VISIBLE);
            } else {
                this.mButtonNewMilking.setVisibility(View.GONE);
            }

            // With production data, the data areas are filled and the no-data area is hidden.
            // Without any, only the no-data area is shown, and the data areas keep their previous
            // visibility.
            if (this.mAnimal.hasAnyProductionData()) {
                initDataArea(this.mAnimal);

                hideNoDataArea(this.mAnimal);
            } else {
                showNoDataArea(this.mAnimal);
            }
        }
    }

    private void hideNoDataArea(Animal mAnimal) {
        this.mAreaNoData.setVisibility(View.GONE);
    }

    private void initButtons() {
        this.mButtonExpandWeightTable.setOnClickListener((v) -> {
            WeightListActivity.start(AnimalProductionActivity.this.getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        });

        this.mButtonWeightGraph.setOnClickListener((v) -> {
            WeightChartActivity.start(AnimalProductionActivity.this.getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        });

        this.mButtonNewWeight.setOnClickListener((v) -> {
            // Users who may not add or modify data get the not-allowed dialog and nothing is
            // launched. The same check guards the milking button.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();

                return;
            }

            RegisterWeightActivity.start(AnimalProductionActivity.this, mAnimal.getOid(), REQUEST_CODE_REGISTER_WEIGHT);
        });

        this.mMilkProductionItemView.setOnNextClickListener((v) -> {
            MilkProductionListActivity.start(AnimalProductionActivity.this.getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        });

        // This listener opens the chart without a lactation oid. initMilkingData replaces it with
        // one that passes the shown lactation's oid whenever it finds a lactation with milkings.
        this.mMilkProductionItemView.setOnChartClickListener((v) -> {
            MilkProductionChartActivity.start(AnimalProductionActivity.this.getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        });

        this.mButtonNewMilking.setOnClickListener((v) -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();

                return;
            }

            // An animal that fails this check gets the translated
            // TR_ES_NECESARIO_CREAR_EL_PARTO_DEL_ANIMAL message instead of the add screen.
            if (this.mAnimal.isAbleToProduceMilk(false)) {
                AddMilkProductionActivity.start(AnimalProductionActivity.this, mAnimal.getOid(), REQ_CODE_ADD_MILK);
            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_CREAR_EL_PARTO_DEL_ANIMAL));
            }
        });
    }

    private void initArgs() {
        this.mAnimal = AnimalTable.getById(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));

        // onResume still runs afterwards, and refreshData guards against null, so no data is
        // filled in for a missing animal.
        if (this.mAnimal == null) {
            getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
        }
    }

    private void initDataArea(Animal mAnimal) {
        initWeightData(mAnimal);

        initMilkingData(mAnimal);

        // For a milk-capable animal, the add buttons hide only when it has both milkings and
        // weights; for example, weights but no milkings keeps them VISIBLE. For any other animal
        // they stay VISIBLE.
        if (mAnimal.isAbleToProduceMilk(true)) {
            this.mAreaButtonsAdd.setVisibility(mAnimal.hasOrdenosAnimal() && mAnimal.hasPesosAnimal() ? View.GONE : View.VISIBLE);
        } else {
            mAnimal.hasPesosAnimal();
            this.mAreaButtonsAdd.setVisibility(View.VISIBLE);
        }
    }

    private void initMilkingData(Animal mAnimal) {
        //Lactancias ordenadas de la más nueva a la más antigua
        List<LactanciaHelperObject> lactancias = AnimalesLactanciaManager.getFechasLactanciasAnimalRecentFirst(mAnimal);

        // Lactations arrive newest first, and the loop stops at the first one with at least one
        // milking. With lactations 3 (none), 2 (five milkings) and 1, lactation 2 is shown. If
        // none has milkings, the item view is left untouched.
        for (LactanciaHelperObject lactancia : lactancias) {
            if (lactancia.getOrdenyosAnimal().size() > 0) {
                //Generar la tabla con solo tres entrys
                this.mMilkProductionItemView.setTableData(LactanciaAnimalTable.generateTableThreeResults(lactancia.getOrdenyosAnimalRecentFirst(), (ordenyo, row) -> {
                    // Tapping a row opens the add screen with that milking's oid under
                    // REQ_CODE_ADD_MILK.
                    AddMilkProductionActivity.start(AnimalProductionActivity.this, mAnimal.getOid(), ordenyo.getOid(), REQ_CODE_ADD_MILK);
                }));
                // The lactation number fills the translated placeholder, formatted with the
                // device's default locale.
                this.mMilkProductionItemView.setLactanceText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_PLACEHOLDER), lactancia.getNumLactancia()));
                this.mMilkProductionItemView.setVisibility(View.VISIBLE);

                this.mMilkProductionItemView.setOnChartClickListener((v) -> {
                    MilkProductionChartActivity.start(AnimalProductionActivity.this.getContext(), getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE), lactancia.getLactanciaOid());
                });

                //Solo se muestra la lactancia más nueva con ordeños
                break;
            }
        }
    }

    private void initWeightData(Animal mAnimal) {
        // With no weights, the weight area is not touched and keeps whatever visibility it already
        // had.
        if (mAnimal.getPesosAnimalCount() > 0) {
            Log.d("ZUNDREK", "initWeightData");

            //Generar la tabla con solo tres entrys
            this.mCGTableViewWeightEvolution.setData(PesoAnimalTable.generateTableThreeResults(mAnimal.getAnimalWeightsOrdered(false), (peso, position) -> {
                RegisterWeightActivity.start(AnimalProductionActivity.this, mAnimal.getOid(), peso.getOid(), REQ_CODE_REGISTER_WEIGHT);
            }));

            this.mAreaWeightEvolution.setVisibility(View.VISIBLE);

            // A missing current weight shows 0. Otherwise the value goes through intValue, so a
            // Double of 412.8 would show as 412.
            this.mTextCurrentWeight.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_PESO_ACTUAL_0_DECIMALS_PLACEHOLDER), mAnimal.getCurrentWeight() == null ? 0 : mAnimal.getCurrentWeight().getPeso().intValue()));

            this.mTextWeightGain.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_KILOS_0_DECIMALS_PLACEHOLDER), mAnimal.getWeightGain()));
        }
    }

    private void showNoDataArea(Animal mAnimal) {
        this.mAreaNoData.setVisibility(View.VISIBLE);

        this.mButtonNewMilking.setVisibility(mAnimal.isAbleToProduceMilk(true) ? View.VISIBLE : View.GONE);
    }

    private void initToolbar() {
        setSupportActionBar(this.mToolbar);

        // The title is cleared because the name and code are shown in their own TextViews in the
        // toolbar.
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow behaves like back. Any other item returns false without calling
                // super.
                onBackPressed();

                return true;
        }

        return false;
    }

    private void initComponents() {
        this.mCGTableViewWeightEvolution = (CGTableView) findViewById(R.id.animal_production_cgtable_weight_evolution);
        this.mButtonExpandWeightTable = (ImageView) findViewById(R.id.animal_production_button_expand_weight_table);
        this.mAreaWeightEvolution = (ViewGroup) findViewById(R.id.animal_production_area_weight_evolution);
        this.mMilkProductionItemView = (MilkProductionListItemView) findViewById(R.id.animal_production_area_milk_production);
        this.mTextCurrentWeight = (TextView) findViewById(R.id.animal_production_text_current_weight);
        this.mButtonWeightGraph = (TextView) findViewById(R.id.animal_production_button_weight_graph);
        this.mButtonNewMilking = (Button) findViewById(R.id.animal_production_button_new_milking);
        this.mButtonNewWeight = (Button) findViewById(R.id.animal_production_button_new_weight);
        this.mTextAnimalName = (TextView) findViewById(R.id.animal_production_text_toolbar_animal_name);
        this.mTextAnimalCode = (TextView) findViewById(R.id.animal_production_text_toolbar_animal_code);
        this.mTextWeightGain = (TextView) findViewById(R.id.animal_production_text_weight_gain);
        this.mAreaNoData = (ViewGroup) findViewById(R.id.animal_production_area_no_data);
        this.mToolbar = (Toolbar) findViewById(R.id.animal_production_toolbar);
        this.mAreaButtonsAdd = (ViewGroup) findViewById(R.id.animal_production_area_buttons_add);
    }
}
