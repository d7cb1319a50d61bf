/*
 * Shows one animal's milk production for a single lactation: a header with the lactation number
 * and day, the daily average, peak and total litres, and a line chart of its milkings. start puts
 * the animal id, and optionally a lactation id, into the intent. onCreate binds the views, sets up
 * the toolbar, reads those extras and then wires the add button. initComponents must run before
 * initArgs because initArgs writes straight into the bound views. The chosen lactation comes from
 * AnimalesLactanciaManager's recent-first summaries, MilkProductionChartWrapper draws its
 * milkings, and returning from AddMilkProductionActivity re-runs initArgs to refresh the screen.
 */
package com.zenmeren.controlganadero.animal.animalDetails.productionData.milk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.LactanciaAnimal;
import com.zenmeren.controlganadero.model.LactanciaAnimalTable;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.model.helpers.LactanciaHelperObject;
import com.zenmeren.controlganadero.model.managers.AnimalesLactanciaManager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_animal_milk_production_graph)
public class MilkProductionChartActivity extends CGanaderoBaseActivity {

    /**
     * Extra keys read back in initArgs. The lactation extra is absent when the two-argument start
     * is used, and getLongExtra then yields the Long.MIN_VALUE default.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_LACTANCIA_ANIMAL_ID = "ARGS_LACTANCIA_ANIMAL_ID";
    /**
     * Tags the launch of AddMilkProductionActivity. onActivityResult matches only this code and
     * ignores resultCode, so a cancelled add still reloads the screen.
     */
    private static final int ADD_MILK_REQUEST_CODE = 5234;

    /**
     * Opens the chart for the animal's most recent lactation: no lactation extra is set, so
     * initArgs falls back to the first recent-first summary.
     */
    public static void start(Context context, long animalId) {
        Intent intent = new Intent(context, MilkProductionChartActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);

        context.startActivity(intent);
    }

    /**
     * Opens the chart for one lactation. If that row exists but is not among the animal's
     * summaries, the stats and chart stay empty. If no row is found, the most recent lactation is
     * shown instead.
     */
    public static void start(Context context, long animalId, long lactanciaAnimalOid) {
        Intent intent = new Intent(context, MilkProductionChartActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        intent.putExtra(ARGS_LACTANCIA_ANIMAL_ID, lactanciaAnimalOid);

        context.startActivity(intent);
    }

    private FloatingActionButton mButtonAddMilk;

    private TextView mToolbarTextName;
    private TextView mToolbarTextCode;

    private TextView mTextTitle;
    private TextView mTextAvgDaily;
    private TextView mTextMax;
    private TextView mTextTotal;


    private Toolbar mToolbar;
    private LineChart mChart;

    /**
     * Set by initArgs from the intent's animal id and read by the add button at click time. It
     * stays null when no animal matches.
     */
    private Animal mAnimal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();

        initToolbar();

        initArgs();

        initButtons();


    }

    private void initButtons() {

        // Passes the animal's oid and ADD_MILK_REQUEST_CODE so that the result comes back to
        // onActivityResult.
        mButtonAddMilk.setOnClickListener(v -> {

            AddMilkProductionActivity.start(MilkProductionChartActivity.this, mAnimal.getOid(), ADD_MILK_REQUEST_CODE);

        });

    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The title is left empty because the animal's name and code are shown in their own
        // toolbar TextViews, which initArgs fills.
        getSupportActionBar().setTitle("");
    }

    /**
     * Loads everything the screen shows from the intent extras. It is also called again after an
     * add, so it overwrites all texts and the chart data rather than appending to them.
     */
    private void initArgs() {
        mAnimal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid,
                getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));

        long lactanciaAnimalOid = getIntent().getLongExtra(ARGS_LACTANCIA_ANIMAL_ID, Long.MIN_VALUE);

        if (mAnimal == null) {
            // The dialog finishes the activity, so no other view is filled for a missing animal.
            getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
        } else {
            mToolbarTextName.setText(mAnimal.getNombre());
            mToolbarTextCode.setText(mAnimal.getCodigo());

            LactanciaHelperObject lactanciaSelected = null;

            // With no lactation extra the key is Long.MIN_VALUE. When this lookup finds nothing,
            // the else branch below picks the newest lactation.
            LactanciaAnimal lactanciaAnimal = (LactanciaAnimal) LactanciaAnimalTable.getCurrent().findOneByPk(lactanciaAnimalOid);


            ArrayList<LactanciaHelperObject> lactanciaHelperObjectsRecentFirst = AnimalesLactanciaManager.getFechasLactanciasAnimalRecentFirst(mAnimal);

            if (lactanciaAnimal != null) {

                for (LactanciaHelperObject ref : lactanciaHelperObjectsRecentFirst) {
                    // Matches by oid because the summaries are separate helper objects, not the
                    // LactanciaAnimal row itself.
                    if (ref.getLactanciaOid() == lactanciaAnimal.getOid()) {

                        lactanciaSelected = ref;
                        break;

                    }

                }

            } else {

                if (!lactanciaHelperObjectsRecentFirst.isEmpty()) {

                    // Index 0 is the newest lactation because the manager returns them recent
                    // first. An animal with no lactations leaves lactanciaSelected null, and
                    // nothing below the toolbar is filled.
                    lactanciaSelected = lactanciaHelperObjectsRecentFirst.get(0);

                }

            }

            if (lactanciaSelected != null) {

                mTextTitle.setText(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_DIA_PLACEHOLDER),
                        lactanciaSelected.getNumLactancia(), lactanciaSelected.getNumDays()));

                mTextAvgDaily.setText(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LITROS_PLACEHOLDER),
                        lactanciaSelected.getPromedioDiario()));

                // Peak and total are cast to int, so a fractional value such as 12.9 litres shows
                // as 12. The daily average is passed as returned.
                mTextMax.setText(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LITROS_PLACEHOLDER),
                        (int) lactanciaSelected.getMaximaProduccion()));

                mTextTotal.setText(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LITROS_PLACEHOLDER),
                        (int) lactanciaSelected.getTotalLeche()));

                // Draws the lactation's milkings in the order getOrdenyosAnimal returns them. The
                // wrapper uses each milking's list position as its x value.
                setChartData(lactanciaSelected);

            }

        }
    }


    private String getLactanciaAndDay(LactanciaAnimal lactanciaAnimal) {

        StringBuilder ret = new StringBuilder();

        if (lactanciaAnimal != null) {

            int numLactancia = lactanciaAnimal.getNumLactancia();
            long days = Math.max(1, lactanciaAnimal.getDaysFromCurrent());

            if (lactanciaAnimal != null) {

                ret.append(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_DIA_PLACEHOLDER),
                        numLactancia, days));

            }

        }

        return ret.toString();

    }

    private void setChartData(LactanciaHelperObject lactanciaHelperObject) {

        // A fresh wrapper on each call re-applies the axis and marker styling to the same
        // LineChart before injecting data.
        MilkProductionChartWrapper chartWrapper = new MilkProductionChartWrapper(mChart);
        chartWrapper.inject(lactanciaHelperObject.getOrdenyosAnimal());

    }

    private void setChartData(LactanciaAnimal lactanciaAnimal) {

        MilkProductionChartWrapper chartWrapper = new MilkProductionChartWrapper(mChart);
        List<OrdenyoAnimal> data = OrdenyoAnimalTable.getCurrent().findOrdenyosAnimalFromLactanciaAnimal(lactanciaAnimal);

        Collections.reverse(data);

        chartWrapper.inject(data);

    }

    private void initComponents() {

        mButtonAddMilk = findViewById(R.id.animal_milk_production_graph_fab_add_milk_production);

        mToolbarTextName = findViewById(R.id.animal_milk_production_graph_text_toolbar_animal_name);
        mToolbarTextCode = findViewById(R.id.animal_milk_production_graph_text_toolbar_animal_code);

        mTextTitle = findViewById(R.id.animal_milk_production_graph_title);
        mTextAvgDaily = findViewById(R.id.animal_milk_production_graph_text_daily_avg);
        mTextMax = findViewById(R.id.animal_milk_production_graph_text_max);
        mTextTotal = findViewById(R.id.animal_milk_production_graph_text_total);

        mToolbar = findViewById(R.id.animal_weight_graph_toolbar);
        mChart = findViewById(R.id.animal_milk_production_graph_chart);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves like the back button. Other items return false without
            // reaching super.
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads from the same intent extras, so the same lactation, or the newest one, is shown
        // again including any milking just added.
        if (requestCode == ADD_MILK_REQUEST_CODE) {

            initArgs();

        }


    }
}
