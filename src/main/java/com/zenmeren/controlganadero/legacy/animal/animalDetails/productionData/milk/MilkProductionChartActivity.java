/*
 * Shows one lactation's milk production for an animal: a header with lactation number and day,
 * daily average, maximum and total, plus a line chart of its milkings. onCreate binds the views,
 * sets up the toolbar, loads data from the intent extras and then wires the add button, in that
 * order, because each later step uses views bound by the first. initArgs resolves the animal and
 * the lactation to show, fills the header and passes that lactation's helper to
 * MilkProductionChartWrapper. The add button opens AddMilkProductionActivity for a result, and
 * when it returns initArgs runs again so the figures and chart are rebuilt.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.LactanciaAnimal;
import com.zenmeren.controlganadero.legacy.model.LactanciaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.helpers.LactanciaHelperObject;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalesLactanciaManager;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_animal_milk_production_graph)
public class MilkProductionChartActivity extends CGanaderoBaseActivity {

    /**
     * Intent extra keys; both are read back with Long.MIN_VALUE as the default when the extra was
     * not supplied.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_LACTANCIA_ANIMAL_ID = "ARGS_LACTANCIA_ANIMAL_ID";
    /**
     * Request code that ties the add-milk result back to onActivityResult.
     */
    private static final int ADD_MILK_REQUEST_CODE = 5234;

    private FloatingActionButton mButtonAddMilk;
    private Toolbar mToolbar;

    private LineChart mChart;

    private TextView mToolbarTextName;
    private TextView mToolbarTextCode;
    private TextView mTextTitle;
    private TextView mTextAvgDaily;
    private TextView mTextMax;
    private TextView mTextTotal;

    /**
     * Animal loaded in initArgs; the add button reads its oid, so it is expected to be set before
     * the button is tapped.
     */
    private Animal mAnimal;

    /**
     * Opens the chart without a lactation id, so initArgs falls back to the first helper in the
     * manager's list.
     */
    public static void start(final Context context, final long animalId) {
        Intent intent = new Intent(context, MilkProductionChartActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        context.startActivity(intent);
    }

    /**
     * Opens the chart for a given lactation; if that lactation is not among the animal's helpers,
     * the header figures and chart are left unfilled.
     */
    public static void start(final Context context, final long animalId, final long lactanciaAnimalId) {
        Intent intent = new Intent(context, MilkProductionChartActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        intent.putExtra(ARGS_LACTANCIA_ANIMAL_ID, lactanciaAnimalId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initToolbar();
        initArgs();
        initButtons();
    }

    private void initButtons() {
        mButtonAddMilk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Uses the oid of the animal loaded in initArgs; the result comes back through
                // onActivityResult with ADD_MILK_REQUEST_CODE.
                AddMilkProductionActivity.start(MilkProductionChartActivity.this, mAnimal.getOid(), ADD_MILK_REQUEST_CODE);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // Empties the action bar title because the animal name and code are shown in the toolbar's
        // own text views.
        getSupportActionBar().setTitle("");
    }

    private void initArgs() {
        // A missing animal extra means Long.MIN_VALUE is the oid looked up; a null result leads to
        // the error dialog at the end.
        mAnimal = AnimalTable
                .getCurrent()
                .findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if (mAnimal != null) {
            mToolbarTextName.setText(mAnimal.getNombre());
            mToolbarTextCode.setText(mAnimal.getPrimaryCode());
            // With no lactation extra the lookup is made with Long.MIN_VALUE, and a null result
            // selects the fallback below.
            LactanciaAnimal lactanciaAnimal = (LactanciaAnimal) LactanciaAnimalTable
                    .getCurrent()
                    .findOneByPk(getIntent().getLongExtra(ARGS_LACTANCIA_ANIMAL_ID, Long.MIN_VALUE));
            ArrayList<LactanciaHelperObject> lactanciaHelperObjects = AnimalesLactanciaManager.getFechasLactanciasAnimalRecentFirst(mAnimal);
            LactanciaHelperObject lactanciafinal = null;
            // An explicit lactation is matched to its helper by oid; with no match lactanciafinal
            // stays null and nothing below is updated.
            if (lactanciaAnimal != null) {
                for (LactanciaHelperObject helper : lactanciaHelperObjects) {
                    if (helper.getLactanciaOid() == lactanciaAnimal.getOid()) {
                        lactanciafinal = helper;
                        break;
                    }
                }
            } else if (!lactanciaHelperObjects.isEmpty()) {
                // Without an explicit lactation the head of the list is used; an empty list leaves
                // the screen without figures or chart.
                lactanciafinal = lactanciaHelperObjects.get(0);
            }

            if (lactanciafinal != null) {
                mTextTitle.setText(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_DIA_PLACEHOLDER),
                        lactanciafinal.getNumLactancia(), lactanciafinal.getNumDays()));
                mTextAvgDaily.setText(UserMeasures.getInstance().getMilk().format(lactanciafinal.getPromedioDiario()));
                // Maximum and total are cast to int, truncating any fraction before formatting
                // (12.7 becomes 12), while the daily average is passed without conversion.
                mTextMax.setText(UserMeasures.getInstance().getMilk().format((int)lactanciafinal.getMaximaProduccion()));
                mTextTotal.setText(UserMeasures.getInstance().getMilk().format((int)lactanciafinal.getTotalLeche()));

                setChartData(lactanciafinal);
            }
        } else {
            getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
        }
    }

    private String getLactanciaAndDay(final LactanciaAnimal lactanciaAnimal) {
        StringBuilder stringBuilder = new StringBuilder();
        int lactanciaNum = 0;
        long lactanciaDays = 0;
        if (lactanciaAnimal != null) {
            lactanciaNum = lactanciaAnimal.getNumLactancia();
            lactanciaDays = Math.max(1, lactanciaAnimal.getDaysFromCurrent());
            if (lactanciaAnimal != null) {
                stringBuilder.append(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_DIA_PLACEHOLDER), lactanciaNum, lactanciaDays));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a new wrapper on each call, which reapplies the chart styling, then loads the
     * helper's milkings in the order the helper returns them.
     */
    private void setChartData(final LactanciaHelperObject lactanciaAnimal) {
        MilkProductionChartWrapper chartWrapper = new MilkProductionChartWrapper(mChart);
        chartWrapper.inject(lactanciaAnimal.getOrdenyosAnimal());
    }

    private void setChartData(final LactanciaAnimal lactanciaAnimal) {
        MilkProductionChartWrapper chartWrapper = new MilkProductionChartWrapper(mChart);
        List<OrdenyoAnimal> ordenyoAnimals = OrdenyoAnimalTable.getCurrent().findOrdenyosAnimalFromLactanciaAnimal(lactanciaAnimal);
        Collections.reverse(ordenyoAnimals);
        chartWrapper.inject(ordenyoAnimals);
    }

    private void initComponents() {
        mButtonAddMilk = (FloatingActionButton) findViewById(R.id.animal_milk_production_graph_fab_add_milk_production);
        mToolbarTextName = (TextView) findViewById(R.id.animal_milk_production_graph_text_toolbar_animal_name);
        mToolbarTextCode = (TextView) findViewById(R.id.animal_milk_production_graph_text_toolbar_animal_code);
        mTextTitle = (TextView) findViewById(R.id.animal_milk_production_graph_title);
        mTextAvgDaily = (TextView) findViewById(R.id.animal_milk_production_graph_text_daily_avg);
        mTextMax = (TextView) findViewById(R.id.animal_milk_production_graph_text_max);
        mTextTotal = (TextView) findViewById(R.id.animal_milk_production_graph_text_total);

        mToolbar = (Toolbar) findViewById(R.id.animal_weight_graph_toolbar);

        mChart = (LineChart) findViewById(R.id.animal_milk_production_graph_chart);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home/up arrow acts as back; other items are left unhandled by returning
        // false.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for the add-milk request whatever the result code, so a cancelled add also
        // refreshes the screen.
        switch (requestCode) {
            case ADD_MILK_REQUEST_CODE:
                initArgs();
                break;
        }
    }

}
