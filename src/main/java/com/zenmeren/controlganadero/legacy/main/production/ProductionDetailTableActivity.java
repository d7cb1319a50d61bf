/*
 * Shows one production table, chosen by the Type carried in the launching Intent, as a summary
 * view from ProductionDetailBuilder above a RecyclerView with a matching adapter. start() stores
 * the Type as an extra, and onCreate sets up the RecyclerView once. Every onResume empties the
 * summary container, sets the action bar title, adds the summary view and sets a fresh adapter for
 * that Type, then reports the matching screen to TrackerManager. Because this rebuild runs on each
 * resume, the screen is rebuilt every time it returns to the foreground.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.main.production.table.BuyCattleTableAdapter;
import com.zenmeren.controlganadero.legacy.main.production.table.FarmProductionTableAdapter;
import com.zenmeren.controlganadero.legacy.main.production.table.FarmSalesTableAdapter;
import com.zenmeren.controlganadero.legacy.main.production.table.FemalesTableAdapter;
import com.zenmeren.controlganadero.legacy.main.production.table.MalesTableAdapter;
import com.zenmeren.controlganadero.legacy.main.production.table.SalesCattleTableAdapter;
import com.zenmeren.controlganadero.legacy.main.production.table.VealConsumptionTableAdapter;
import com.zenmeren.controlganadero.legacy.main.production.views.SimpleProductionItemView;

/**
 * Each init method below sets its own title on the action bar, which replaces this annotated title
 * once initData runs.
 */
@CGToolbarMenuResource(titleTranslation = R.string.TR_DATOS_GENERALES, backButton = CGToolbarMenuResource.BackButton.CROSS)
@CGLayoutResource(resourceId = R.layout.activity_production_table_detail)
public class ProductionDetailTableActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Extra key shared by start(), which writes the Type, and initData(), which reads it back.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    /**
     * Each constant is handled by one case in initData and one in reportScreen. A new constant
     * with no cases leaves the summary container empty, sets no adapter and tracks no screen,
     * because neither switch has a default.
     */
    public enum Type {
        MILK_FARM_PRODUCTION,
        MILK_FARM_SALES,
        MILK_VEAL_CONSUMPTION,
        MEAT_MALE,
        MEAT_FEMALE,
        MEAT_BUY,
        MEAT_SALES
    }

    private Handler mHandler;
    /**
     * Holds the single summary view for the current Type and is emptied before each rebuild.
     */
    private ViewGroup mContainerData;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * The Type is passed as a Serializable extra, which every enum is, so initData reads it with
     * getSerializableExtra and casts it back.
     */
    public static void start(Context context, Type type) {
        Intent intent = new Intent(context, ProductionDetailTableActivity.class);
        intent.putExtra(ARG_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and the layout manager are set up here, once per activity instance, while the
        // data-dependent parts wait for onResume.
        initComponents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The content is rebuilt on every resume, not only on the first one.
        initData();
    }

    private void initComponents() {
        // A Handler created with no arguments uses the current thread's Looper, which here is the
        // main thread's.
        mHandler = new Handler();
        mContainerData = (ViewGroup) findViewById(R.id.container_production_table_detail);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_production_table_detail);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void initData() {
        // Without this, each resume would stack one more summary view on top of the previous ones.
        mContainerData.removeAllViews();
        // The extra must be present: switching on a null enum throws NullPointerException, so the
        // activity should be opened through start().
        Type typeMode = (Type) getIntent().getSerializableExtra(ARG_TYPE);
        switch (typeMode) {
            case MILK_FARM_PRODUCTION:
                initMilkFarmProduction();
                break;
            case MILK_FARM_SALES:
                initMilkFarmSales();
                break;
            case MILK_VEAL_CONSUMPTION:
                initMilkVealConsumption();
                break;
            case MEAT_MALE:
                initMeatMale();
                break;
            case MEAT_FEMALE:
                initMeatFemale();
                break;
            case MEAT_BUY:
                initMeatBuy();
                break;
            case MEAT_SALES:
                initMeatSales();
                break;
        }
        // Tracked once per resume, after the content for the same Type has been built.
        reportScreen(typeMode);
    }

    private void initMilkFarmProduction() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_DE_LA_FINCA));
        SimpleProductionItemView dataVW = ProductionDetailBuilder.buildMilkFarm(mContainerData.getContext());
        // The summary's own header is hidden, and the section name is shown by the action bar
        // title set above.
        dataVW.setHeaderVisible(false);
        mContainerData.addView(dataVW);

        // A new adapter is created on each resume and replaces the one set before.
        mRecyclerView.setAdapter(new FarmProductionTableAdapter());
    }

    private void initMilkFarmSales() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_VENTAS_DE_LECHE_FINCA));
        SimpleProductionItemView dataVW = ProductionDetailBuilder.buildMilkSalesFarm(mContainerData.getContext());
        dataVW.setHeaderVisible(false);
        mContainerData.addView(dataVW);

        mRecyclerView.setAdapter(new FarmSalesTableAdapter());
    }

    private void initMilkVealConsumption() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_TERNERA));
        SimpleProductionItemView dataVW = ProductionDetailBuilder.buildMilkVealConsumption(mContainerData.getContext());
        dataVW.setHeaderVisible(false);
        mContainerData.addView(dataVW);

        mRecyclerView.setAdapter(new VealConsumptionTableAdapter());
    }

    private void initMeatMale() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_MACHOS_POR_ETAPA));
        SimpleProductionItemView dataVW = ProductionDetailBuilder.buildMeatMale(mContainerData.getContext());
        dataVW.setHeaderVisible(false);
        mContainerData.addView(dataVW);

        mRecyclerView.setAdapter(new MalesTableAdapter());
    }

    private void initMeatFemale() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_HEMBRAS_POR_ETAPA));
        SimpleProductionItemView dataVW = ProductionDetailBuilder.buildMeatFemale(mContainerData.getContext());
        dataVW.setHeaderVisible(false);
        mContainerData.addView(dataVW);

        mRecyclerView.setAdapter(new FemalesTableAdapter());
    }

    private void initMeatBuy() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_COMPRA_GANADO));
        SimpleProductionItemView dataVW = ProductionDetailBuilder.buildMeatBuy(mContainerData.getContext());
        dataVW.setHeaderVisible(false);
        mContainerData.addView(dataVW);

        mRecyclerView.setAdapter(new BuyCattleTableAdapter());
    }

    /**
     * MEAT_SALES is built with buildMeatSold, and its adapter is SalesCattleTableAdapter.
     */
    private void initMeatSales() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_VENTA_GANADO));
        SimpleProductionItemView dataVW = ProductionDetailBuilder.buildMeatSold(mContainerData.getContext());
        dataVW.setHeaderVisible(false);
        mContainerData.addView(dataVW);

        mRecyclerView.setAdapter(new SalesCattleTableAdapter());
    }

    /**
     * Sends exactly one trackScreen call for each Type. The screen names match the cases in
     * initData one to one.
     */
    private void reportScreen(Type typeMode) {
        switch (typeMode) {
            case MILK_FARM_PRODUCTION:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_LECHE_PRODUCCION_FINCA);
                break;
            case MILK_FARM_SALES:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_LECHE_VENTAS_FINCA);
                break;
            case MILK_VEAL_CONSUMPTION:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_LECHE_CONSUMO_TERNERA);
                break;
            case MEAT_MALE:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_CARNE_MACHOS_ETAPAS);
                break;
            case MEAT_FEMALE:
                // This screen name is passed as a literal string, not as an AppAnalyticsConstants
                // field.
                TrackerManager.getInstance().trackScreen("PRODUCCION_CARNE_HEMBRAS_ETAPAS");
                break;
            case MEAT_BUY:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_CARNE_COMPRA_GANADO);
                break;
            case MEAT_SALES:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_CARNE_VENTA_GANADO);
                break;
        }
    }
}
