/*
 * Lists an animal's milk production grouped by lactation. initArgs takes the animal's lactation
 * summaries, newest first. The first one that has milkings, and matches the requested lactation
 * when one was passed, fills the header stats and the full milking table. Every later qualifying
 * lactation gets a MilkProductionListItemView with a short table and buttons to its chart or its
 * own list. Tapping a table row or the add button opens AddMilkProductionActivity under
 * REQ_CODE_ADD_MILK, and coming back re-runs initArgs to rebuild the screen.
 */
package com.zenmeren.controlganadero.animal.animalDetails.productionData.milk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.animal.animalDetails.productionData.milk.views.MilkProductionListItemView;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.LactanciaAnimalTable;
import com.zenmeren.controlganadero.model.helpers.LactanciaHelperObject;
import com.zenmeren.controlganadero.model.managers.AnimalesLactanciaManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_animal_milk_production_list)
public class MilkProductionListActivity extends CGanaderoBaseActivity {

    /**
     * Same extra keys as MilkProductionChartActivity. A missing lactation extra reads back as
     * Long.MIN_VALUE, which initArgs treats as no filter.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_LACTANCIA_ANIMAL_ID = "ARGS_LACTANCIA_ANIMAL_ID";
    /**
     * Shared by the new-record and per-row launches. onActivityResult ignores resultCode, so
     * returning from either, even cancelled, rebuilds the screen.
     */
    private static final int REQ_CODE_ADD_MILK = 0x01;

    public static void start(Context context, long animalId) {
        Intent intent = new Intent(context, MilkProductionListActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);

        context.startActivity(intent);
    }

    /**
     * Restricts the screen to one lactation. Only the summary with this oid can pass the filter in
     * initArgs, so no secondary lactation items appear.
     */
    public static void start(Context context, long animalId, long lactanciaAnimalOid) {
        Intent intent = new Intent(context, MilkProductionListActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        intent.putExtra(ARGS_LACTANCIA_ANIMAL_ID, lactanciaAnimalOid);

        context.startActivity(intent);
    }

    private CGTableView mCGTableView;

    /**
     * Holds one MilkProductionListItemView per qualifying lactation other than the main one.
     * initArgs empties it before refilling it.
     */
    private ViewGroup mContainerLastLatancias;

    private TextView mTextAnimalName;
    private TextView mTextAnimalCode;

    private TextView mTextTitle;
    private FloatingActionButton mButtonNewMilkProduction;

    private TextView mTextAvgDaily;
    private TextView mTextMax;
    private TextView mTextTotal;

    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initArgs, which writes straight into them.
        initComponents();
        initToolbar();
        initArgs();

        initButtons();
    }

    private void initComponents() {

        mCGTableView = findViewById(R.id.animal_milk_production_list_cgtable);
        mContainerLastLatancias = findViewById(R.id.container_animal_milk_production_list_last_lantancias);

        mButtonNewMilkProduction = findViewById(R.id.animal_milk_production_list_fab_add_milk_production);

        mTextAnimalName = findViewById(R.id.animal_milk_production_list_text_toolbar_animal_name);
        mTextAnimalCode = findViewById(R.id.animal_milk_production_list_text_toolbar_animal_code);

        mTextTitle = findViewById(R.id.animal_milk_production_list_title);
        mTextAvgDaily = findViewById(R.id.animal_milk_production_list_text_daily_avg);
        mTextMax = findViewById(R.id.animal_milk_production_list_text_max);
        mTextTotal = findViewById(R.id.animal_milk_production_list_text_total);

        mToolbar = findViewById(R.id.animal_milk_production_list_toolbar);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
    }

    /**
     * Rebuilds the header, the main table and the secondary list from the intent extras. It is
     * called from onCreate and again after each return from AddMilkProductionActivity.
     */
    private void initArgs() {

        Animal animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid,
                getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));


        long lactanciaAnimalOid = getIntent().getLongExtra(ARGS_LACTANCIA_ANIMAL_ID, Long.MIN_VALUE);


        if (animal == null) {
            // The dialog finishes the activity, so nothing else is filled for an unknown animal
            // id.
            getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
        } else {


            mTextAnimalName.setText(animal.getNombre());

            mTextAnimalCode.setText(animal.getCodigo());


            LactanciaHelperObject lactanciaHelperObjectMain = null;

            ArrayList<LactanciaHelperObject> lactanciaHelperObjectsRecentFirst = AnimalesLactanciaManager.getFechasLactanciasAnimalRecentFirst(animal);

            if (lactanciaHelperObjectsRecentFirst.size() >= 1) {


                // Cleared first because initArgs also runs after returning from
                // AddMilkProductionActivity, and the items would otherwise be added a second time.
                mContainerLastLatancias.removeAllViews();

                for (int i = 0; i < lactanciaHelperObjectsRecentFirst.size(); i++) {

                    LactanciaHelperObject lactanciaHelperObject = lactanciaHelperObjectsRecentFirst.get(i);

                    // With a lactancia requested, only that one is shown
                    if (lactanciaHelperObject.getOrdenyosAnimal().size() > 0
                            && (lactanciaAnimalOid == Long.MIN_VALUE || lactanciaAnimalOid == lactanciaHelperObject.getLactanciaOid())) {

                        // The first lactation that passes the filter becomes the main one. Since
                        // the list is newest first, with no filter this is the newest lactation
                        // that has milkings. For example, summaries 3 (no milkings), 2 and 1 give
                        // main 2 and a secondary item for 1.
                        if (lactanciaHelperObjectMain == null) {


                            mTextTitle.setText(getLactanciaAndDay(lactanciaHelperObject));

                            mTextAvgDaily.setText(String.format(Locale.getDefault(),
                                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_LITROS_PLACEHOLDER), lactanciaHelperObject.getPromedioDiario()));

                            // Peak and total are cast to int, so a value such as 18.7 shows as 18.
                            mTextMax.setText(String.format(Locale.getDefault(),
                                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_LITROS_PLACEHOLDER), (int) lactanciaHelperObject.getMaximaProduccion()));

                            mTextTotal.setText(String.format(Locale.getDefault(),
                                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_LITROS_PLACEHOLDER), (int) lactanciaHelperObject.getTotalLeche()));

                            // The main table lists the lactation's milkings newest first. Tapping
                            // a row opens AddMilkProductionActivity with that milking's oid.
                            mCGTableView.setData(LactanciaAnimalTable.generateTableOrdenyosAnimalList(lactanciaHelperObject.getOrdenyosAnimalRecentFirst(), (ordenyoAnimal, position) -> {

                                AddMilkProductionActivity.start(MilkProductionListActivity.this, animal.getOid(), ordenyoAnimal.getOid(), REQ_CODE_ADD_MILK);

                            }));

                            // Marks the main slot as taken, so every later qualifying lactation
                            // goes to the secondary list.
                            lactanciaHelperObjectMain = lactanciaHelperObject;


                        } else {

                            if (lactanciaHelperObject.getOrdenyosAnimal().size() > 0) {

                                MilkProductionListItemView milkProductionListItemView = new MilkProductionListItemView(mContainerLastLatancias.getContext());

                                milkProductionListItemView.setLactanceText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_PLACEHOLDER), lactanciaHelperObject.getNumLactancia()));

                                // Opens the chart screen for this lactation only. The lambda
                                // captures this loop iteration's summary.
                                milkProductionListItemView.setOnChartClickListener(view -> {
                                    MilkProductionChartActivity.start(getContext(), animal.getOid(), lactanciaHelperObject.getLactanciaOid());
                                });

                                // Opens another instance of this screen filtered to this
                                // lactation, where it becomes the main one with its full table.
                                milkProductionListItemView.setOnNextClickListener(view -> {
                                    MilkProductionListActivity.start(MilkProductionListActivity.this.getContext(), animal.getOid(), lactanciaHelperObject.getLactanciaOid());
                                });

                                // Uses the short table builder over the newest-first milkings,
                                // with the same row tap as the main table.
                                milkProductionListItemView.setTableData(LactanciaAnimalTable.generateTableThreeResults(lactanciaHelperObject.getOrdenyosAnimalRecentFirst(), (ordenyoAnimal, position) -> {

                                    AddMilkProductionActivity.start(MilkProductionListActivity.this, animal.getOid(), ordenyoAnimal.getOid(), REQ_CODE_ADD_MILK);


                                }));

                                mContainerLastLatancias.addView(milkProductionListItemView);

                            }


                        }


                    }


                }


            }


        }
    }

    private void initButtons() {

        mButtonNewMilkProduction.setOnClickListener(v -> {
            // Uses the raw intent extra because this screen keeps no Animal field.
            // REQ_CODE_ADD_MILK makes the return rebuild the list.
            AddMilkProductionActivity.start(MilkProductionListActivity.this, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE), REQ_CODE_ADD_MILK);
        });

    }

    /**
     * Builds the header title: lactations of up to 305 days show the number and the day, longer
     * ones only the number. For example, 120 days gives the lactation-and-day format with 120,
     * while 320 days gives the lactation-only format. A null argument yields an empty string.
     */
    private String getLactanciaAndDay(LactanciaHelperObject lactanciaAnimal) {

        StringBuilder ret = new StringBuilder();

        if (lactanciaAnimal != null) {

            int numLactancia = lactanciaAnimal.getNumLactancia();
            long days = lactanciaAnimal.getNumDays();

            if (days <= 305) {

                ret.append(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_DIA_PLACEHOLDER),
                        numLactancia, days));

            } else {

                ret.append(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_PLACEHOLDER),
                        numLactancia));

            }

        }

        return ret.toString();

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back. Other items return false without calling super.
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_ADD_MILK) {

            initArgs();

        }

    }
}
