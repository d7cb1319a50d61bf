/*
 * Shows the detail behind one production card. A summary view from ProductionDetailBuilder, with
 * its header hidden, sits above a RecyclerView table whose adapter matches the chosen Type. The
 * Type arrives as a serializable extra set by start. initData runs on every onResume: it clears
 * the container, builds the card, attaches a new adapter, sets the toolbar title and reports the
 * screen to TrackerManager. The RecyclerView and its LinearLayoutManager are set up once in
 * onCreate; afterwards only the adapter is replaced.
 */
package com.zenmeren.controlganadero.main.production;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.main.production.table.BuyCattleTableAdapter;
import com.zenmeren.controlganadero.main.production.table.FarmProductionTableAdapter;
import com.zenmeren.controlganadero.main.production.table.FarmSalesTableAdapter;
import com.zenmeren.controlganadero.main.production.table.MalesTableAdapter;
import com.zenmeren.controlganadero.main.production.table.SalesCattleTableAdapter;
import com.zenmeren.controlganadero.main.production.table.VealConsumptionTableAdapter;
import com.zenmeren.controlganadero.main.production.views.SimpleProductionItemView;

@CGLayoutResource(resourceId = R.layout.activity_production_table_detail)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_DATOS_GENERALES)
public class ProductionDetailTableActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Key for the Type written by start and read in initData. initData switches on the value, so
     * it must be present.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    /**
     * Each constant selects one init method in initData and one screen in reportScreen. A new
     * constant needs a case in both switches; without them it adds no card, sets no adapter and
     * reports nothing.
     */
    public enum Type {
        MILK_FARM_PRODUCTION,
        MILK_FARM_SALES,
        MILK_VEAL_CONSUMPTION,
        MEAT_MALE,
        MEAT_BUY,
        MEAT_SALES
    }

    private Handler mHandler;

    private ViewGroup              mContainerData;
    private RecyclerView           mRecyclerView;

    private RecyclerView.LayoutManager mLayoutManager;

    public static void start(Context context, Type type) {
        Intent intent = new Intent(context, ProductionDetailTableActivity.class);
        intent.putExtra(ARG_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TOMAS", "ProductionDetailTableActivity");
        initComponents();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initComponents() {
        mHandler = new Handler();

        mContainerData = findViewById(R.id.container_production_table_detail);
        mRecyclerView = findViewById(R.id.rv_production_table_detail);
        // Fixed size tells RecyclerView that adapter content changes don't alter its own
        // dimensions, so item updates don't relayout the view itself.
        mRecyclerView.setHasFixedSize(true);
        // Created once; later resumes only replace the adapter, and this layout manager stays
        // attached.
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void initData() {
        // Cleared before rebuilding so each resume leaves exactly one summary card.
        mContainerData.removeAllViews();

        Type type = (Type) getIntent().getSerializableExtra(ARG_TYPE);

        switch (type) {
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
            case MEAT_BUY:
                initMeatBuy();
                break;
            case MEAT_SALES:
                initMeatSales();
                break;
        }

        // Runs on every resume, so each return to this screen reports it again.
        reportScreen(type);
    }

    private void initMilkFarmProduction() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_DE_LA_FINCA));

        // The same card ProductionDetailActivity shows for milk farm production, reused here
        // without its header. FarmProductionTableAdapter supplies the rows under it.
        SimpleProductionItemView simpleViewProductionFarm = ProductionDetailBuilder.buildMilkFarm(mContainerData.getContext());
        simpleViewProductionFarm.setHeaderVisible(false);
        mContainerData.addView(simpleViewProductionFarm);

        // A new adapter on each resume, replacing whatever the previous resume attached.
        mRecyclerView.setAdapter(new FarmProductionTableAdapter());
    }

    private void initMilkFarmSales() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_VENTAS_DE_LECHE_FINCA));

        // The other five init methods follow the same steps as the one above: title, builder card
        // with hidden header, added to the container, then the table adapter for that Type.
        SimpleProductionItemView simpleViewSalesFarm = ProductionDetailBuilder.buildMilkSalesFarm(mContainerData.getContext());
        simpleViewSalesFarm.setHeaderVisible(false);
        mContainerData.addView(simpleViewSalesFarm);

        mRecyclerView.setAdapter(new FarmSalesTableAdapter());
    }

    private void initMilkVealConsumption() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_TERNERA));

        SimpleProductionItemView simpleViewVealConsumption = ProductionDetailBuilder.buildMilkVealConsumption(mContainerData.getContext());
        simpleViewVealConsumption.setHeaderVisible(false);
        mContainerData.addView(simpleViewVealConsumption);

        mRecyclerView.setAdapter(new VealConsumptionTableAdapter());
    }

    private void initMeatMale() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_MACHOS_POR_ETAPA));

        // Uses the same builder method as the male card on the meat summary screen, paired here
        // with MalesTableAdapter.
        SimpleProductionItemView simpleViewMale = ProductionDetailBuilder.buildMeatMale(mContainerData.getContext());
        simpleViewMale.setHeaderVisible(false);
        mContainerData.addView(simpleViewMale);

        mRecyclerView.setAdapter(new MalesTableAdapter());
    }

    private void initMeatBuy() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_COMPRA_GANADO));

        SimpleProductionItemView simpleViewBuy = ProductionDetailBuilder.buildMeatBuy(mContainerData.getContext());
        simpleViewBuy.setHeaderVisible(false);
        mContainerData.addView(simpleViewBuy);

        mRecyclerView.setAdapter(new BuyCattleTableAdapter());
    }

    private void initMeatSales() {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_VENTA_GANADO));

        // Built by buildMeatSold, the same method that makes the sold card in
        // ProductionDetailActivity; the rows come from SalesCattleTableAdapter.
        SimpleProductionItemView simpleViewSold = ProductionDetailBuilder.buildMeatSold(mContainerData.getContext());
        simpleViewSold.setHeaderVisible(false);
        mContainerData.addView(simpleViewSold);

        mRecyclerView.setAdapter(new SalesCattleTableAdapter());
    }

    private void reportScreen(Type type) {
        // Each Type maps to its own analytics screen constant, distinct from the three used by the
        // summary screen.
        switch (type) {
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
            case MEAT_BUY:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_CARNE_COMPRA_GANADO);
                break;
            case MEAT_SALES:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_CARNE_VENTA_GANADO);
                break;
        }
    }

}
