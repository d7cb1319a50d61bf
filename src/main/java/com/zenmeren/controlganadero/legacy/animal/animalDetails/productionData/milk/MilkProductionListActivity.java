/*
 * Lists an animal's milk records by lactation: one lactation fills a header and a main table, and
 * every other lactation with milkings gets a card below with a short table and links to the chart
 * and to this list for that lactation. onCreate binds the views, sets up the toolbar, builds the
 * content from the intent extras, then wires the add button. initArgs loads the animal, walks the
 * helpers from AnimalesLactanciaManager and decides for each one whether it fills the header or
 * becomes a card. Adds and edits started here return through onActivityResult, which rebuilds
 * everything by calling initArgs again.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.milk.views.MilkProductionListItemView;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.LactanciaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.helpers.LactanciaHelperObject;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalesLactanciaManager;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_animal_milk_production_list)
public class MilkProductionListActivity extends CGanaderoBaseActivity {

    /**
     * Both extras default to Long.MIN_VALUE, which initArgs treats as no lactation requested.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_LACTANCIA_ANIMAL_ID = "ARGS_LACTANCIA_ANIMAL_ID";
    /**
     * Used by the add button and by every table row, so any return from AddMilkProductionActivity
     * triggers a rebuild.
     */
    private static final int REQ_CODE_ADD_MILK = 1;

    private FloatingActionButton mButtonNewMilkProduction;

    private CGTableView mCGTableView;
    /**
     * Holds the cards for lactations other than the one in the header; it is cleared at the start
     * of each rebuild.
     */
    private ViewGroup mContainerLastLatancias;

    private TextView mTextAnimalName;
    private TextView mTextAnimalCode;
    private TextView mTextTitle;
    private TextView mTextAvgDaily;
    private TextView mTextMax;
    private TextView mTextTotal;
    private Toolbar mToolbar;

    public static void start(final Context context, final long animalId) {
        Intent intent = new Intent(context, MilkProductionListActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        context.startActivity(intent);
    }

    /**
     * Opens the list focused on one lactation; each card uses this to drill into its own
     * lactation.
     */
    public static void start(final Context context, final long animalId, final long lactanciaAnimalId) {
        Intent intent = new Intent(context, MilkProductionListActivity.class);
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

    private void initArgs() {
        // A missing animal extra is looked up as Long.MIN_VALUE; a null animal shows an error
        // dialog that finishes the activity.
        final Animal animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid,
                getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        final long lactanciaId = getIntent().getLongExtra(ARGS_LACTANCIA_ANIMAL_ID, Long.MIN_VALUE);
        if (animal != null) {
            mTextAnimalName.setText(animal.getNombre());
            mTextAnimalCode.setText(animal.getPrimaryCode());

            // Last helper that passed through the header or card branch; when no lactation was
            // requested, non-null means the header is already taken.
            LactanciaHelperObject lastLatancia = null;
            final ArrayList<LactanciaHelperObject> lactanciaHelperObjects = AnimalesLactanciaManager.getFechasLactanciasAnimalRecentFirst(animal);
            // Cards are cleared only when helpers exist, and the header views and main table are
            // overwritten, not cleared, so they keep their earlier content if no helper reaches
            // them.
            if (lactanciaHelperObjects.size() >= 1) {
                mContainerLastLatancias.removeAllViews();
                for (int i = 0; i < lactanciaHelperObjects.size(); i++) {
                    final LactanciaHelperObject lactanciaHelperObject = lactanciaHelperObjects.get(i);
                    // Lactations without milkings are skipped entirely and never change
                    // lastLatancia.
                    if (lactanciaHelperObject.getOrdenyosAnimal().size() > 0) {
                        // The requested lactation fills the header and the main table, which lists
                        // milkings most recent first; tapping a row opens the add screen with that
                        // milking's oid.
                        if (lactanciaId != Long.MIN_VALUE
                                && lactanciaId == lactanciaHelperObject.getLactanciaOid()) {
                            mTextTitle.setText(getLactanciaAndDay(lactanciaHelperObject));
                            mTextAvgDaily.setText(UserMeasures.getInstance().getMilk().format(lactanciaHelperObject.getPromedioDiario()));
                            mTextMax.setText(UserMeasures.getInstance().getMilk().format((int) lactanciaHelperObject.getMaximaProduccion()));
                            mTextTotal.setText(UserMeasures.getInstance().getMilk().format((int) lactanciaHelperObject.getTotalLeche()));
                            mCGTableView.setData(LactanciaAnimalTable
                                    .generateTableOrdenyosAnimalList(lactanciaHelperObject.getOrdenyosAnimalRecentFirst(), (v, p) -> AddMilkProductionActivity
                                            .start(MilkProductionListActivity.this, animal.getOid(), v.getOid(), REQ_CODE_ADD_MILK))
                            );
                        } else {
                            // When a lactation was requested, every other one becomes a card.
                            // Otherwise, once an earlier lactation with milkings has been handled,
                            // each later one becomes a card instead of overwriting the header and
                            // main table.
                            if (lastLatancia != null || lactanciaId != Long.MIN_VALUE) {
                                if (lactanciaHelperObject.getOrdenyosAnimal().size() > 0) {
                                    // Each card gets its lactation label, a chart link, a link
                                    // back into this list for that lactation, and a three-row
                                    // table whose rows also open the add screen.
                                    MilkProductionListItemView lastLantanciaView = new MilkProductionListItemView(mContainerLastLatancias.getContext());
                                    lastLantanciaView.setLactanceText(String.format(Locale.getDefault(),
                                            I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_PLACEHOLDER),
                                            lactanciaHelperObject.getNumLactancia()));
                                    lastLantanciaView.setOnChartClickListener(v -> MilkProductionChartActivity.start(getContext(), animal.getOid(), lactanciaHelperObject
                                            .getLactanciaOid()));
                                    lastLantanciaView.setOnNextClickListener(v -> MilkProductionListActivity.start(getContext(), animal.getOid(), lactanciaHelperObject
                                            .getLactanciaOid()));
                                    lastLantanciaView.setTableData(LactanciaAnimalTable.generateTableThreeResults(lactanciaHelperObject.getOrdenyosAnimalRecentFirst(), (v, p) -> AddMilkProductionActivity
                                            .start(MilkProductionListActivity.this, animal.getOid(), v.getOid(), REQ_CODE_ADD_MILK)));
                                    mContainerLastLatancias.addView(lastLantanciaView);
                                }
                                // Skips both the header update and the lastLatancia assignment
                                // below.
                                continue;
                            }
                            // With no requested lactation and helpers A, B, C all having milkings,
                            // A reaches here and fills the header and main table, then B and C
                            // become cards. If the requested id matches B, B fills the header and
                            // A and C become cards; if it matches none, all three become cards.
                            mTextTitle.setText(getLactanciaAndDay(lactanciaHelperObject));
                            mTextAvgDaily.setText(UserMeasures.getInstance().getMilk().format(lactanciaHelperObject.getPromedioDiario()));
                            mTextMax.setText(UserMeasures.getInstance().getMilk().format((int) lactanciaHelperObject.getMaximaProduccion()));
                            mTextTotal.setText(UserMeasures.getInstance().getMilk().format((int) lactanciaHelperObject.getTotalLeche()));
                            mCGTableView.setData(LactanciaAnimalTable
                                    .generateTableOrdenyosAnimalList(lactanciaHelperObject.getOrdenyosAnimalRecentFirst(), (v, p) -> AddMilkProductionActivity
                                            .start(MilkProductionListActivity.this, animal.getOid(), v.getOid(), REQ_CODE_ADD_MILK))
                            );
                        }
                        // Set after either header branch; with no lactation requested, this turns
                        // every later lactation into a card.
                        lastLatancia = lactanciaHelperObject;
                    }
                }
            }
        } else {
            getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
        }
    }

    private void initButtons() {
        // The add screen is only started through
        // SubscriptionValidation.validateSubscriptionAction, which receives the launch as a
        // callback; the animal id comes straight from the intent, not from the loaded animal.
        mButtonNewMilkProduction.setOnClickListener(view -> SubscriptionValidation.validateSubscriptionAction(MilkProductionListActivity.this,
                () -> {
            AddMilkProductionActivity.start(
                    MilkProductionListActivity.this,
                    getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE),
                    REQ_CODE_ADD_MILK);
            return null;
        }));
    }

    /**
     * Shows the lactation number and day while the day count is 305 or less, otherwise only the
     * number: 120 days gives both, 320 days gives the number alone. A null helper yields an empty
     * string.
     */
    private String getLactanciaAndDay(final LactanciaHelperObject lactanciaAnimal) {
        StringBuilder stringBuilder = new StringBuilder();
        int lactanciaNum = 0;
        long lactanciaDays = 0;
        if (lactanciaAnimal != null) {
            lactanciaNum = lactanciaAnimal.getNumLactancia();
            lactanciaDays = lactanciaAnimal.getNumDays();
            if (lactanciaDays <= 305) {
                stringBuilder.append(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_DIA_PLACEHOLDER), lactanciaNum, lactanciaDays));
            } else {
                stringBuilder.append(String.format(Locale.getDefault(),
                        I18nUtils.getTranslatedResourceForFormat(R.string.TR_LACTANCIA_PLACEHOLDER), lactanciaNum));
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home/up arrow acts as back; other items return false.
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
        // Rebuilds for REQ_CODE_ADD_MILK whatever the result code; the card container is cleared
        // first, so a rebuild does not duplicate cards.
        switch (requestCode) {
            case REQ_CODE_ADD_MILK:
                initArgs();
                break;
        }
    }

}
