/*
 * Shows one of three production summaries (general, milk or meat), chosen by the Type enum that
 * start passes as a serializable extra. The cards come from ProductionDetailBuilder. They are
 * rebuilt on every onResume after the container is cleared, so the screen is redrawn when the user
 * returns from the add screens. The toolbar title and the floating add button follow the same
 * type. For milk and meat, the button checks PermissionManager before opening the matching add
 * screen. The screen is reported to TrackerManager once per activity instance, in onCreate.
 */
package com.zenmeren.controlganadero.main.production;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.meat.AddMeatProductionActivity;
import com.zenmeren.controlganadero.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@CGLayoutResource(resourceId = R.layout.activity_production_detail)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_DATOS_GENERALES)
public class ProductionDetailActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Key under which start stores the Type. initData and trackScreen both read it back and switch
     * on it, so it must be present.
     */
    private static final String ARG_TYPE = "ARG_TYPE";

    public enum Type {
        GENERAL,
        MILK,
        MEAT
    }

    private Handler mHandler;

    private ViewGroup              mContainer;
    private FloatingActionButton   mFabAdd;

    public static void start(Context context, Type type) {
        Intent intent = new Intent(context, ProductionDetailActivity.class);
        intent.putExtra(ARG_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TOMAS", "ProductionDetailActivity");
        initComponents();

        trackScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Building here rather than in onCreate recreates the cards each time the activity comes
        // back to the foreground, for example after AddMilkProductionActivity or
        // AddMeatProductionActivity.
        initData();
    }

    private void initComponents() {
        mHandler = new Handler();

        mContainer = findViewById(R.id.container_production_detail);
        mFabAdd = findViewById(R.id.fab_production_detail_add);
    }

    private void initData() {
        Type type = (Type) getIntent().getSerializableExtra(ARG_TYPE);

        // Clearing first keeps repeated resumes from stacking a second set of cards.
        mContainer.removeAllViews();

        switch (type) {
            case GENERAL:
                initGeneralData();
                break;
            case MILK:
                initMilkProductionData();
                break;
            case MEAT:
                initMeatProductionData();
                break;
        }
    }

    private void initGeneralData() {
        // The general summary offers no add action, so the button is hidden. The milk and meat
        // branches set it to VISIBLE with their own icon and click handler.
        mFabAdd.setVisibility(View.GONE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_DATOS_GENERALES));
        }

        // Cards are added in call order, so this order is the order on screen.
        mContainer.addView(ProductionDetailBuilder.buildGeneralAllAnimals(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildGeneralMales(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildGeneralFemales(mContainer.getContext()));
    }

    private void initMilkProductionData() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_LECHE));
        }

        mContainer.addView(ProductionDetailBuilder.buildMilkToday(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMilkFarm(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMilkSalesFarm(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMilkVealConsumption(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMilkHouseConsumption(mContainer.getContext()));

        mFabAdd.setVisibility(View.VISIBLE);
        mFabAdd.setImageResource(R.drawable.ic_add_milk);
        mFabAdd.setOnClickListener(v -> {
            // Users without add-or-modify permission get the not-allowed dialog instead of the add
            // screen. The same check guards the meat button below.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            AddMilkProductionActivity.start(this);
        });
    }

    private void initMeatProductionData() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_CARNE));
        }

        mContainer.addView(ProductionDetailBuilder.buildMeatMale(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMeatWonDailyAvg(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMeatBuy(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMeatSold(mContainer.getContext()));

        mFabAdd.setVisibility(View.VISIBLE);
        mFabAdd.setImageResource(R.drawable.ic_add_meat);
        mFabAdd.setOnClickListener(v -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            AddMeatProductionActivity.start(this);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is consumed here, and it answers with an informational dialog. Any
        // other id returns false after the superclass has seen it.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.production_detail_item_share:
                DialogUtils.showDialog(this, "Esta funcionalidad no está implementada para esta versión.");
                return true;
        }

        return false;
    }

    private void trackScreen() {
        // Called only from onCreate, so each Type is reported once per instance.
        // ProductionDetailTableActivity, by contrast, reports on every resume.
        Type type = (Type) getIntent().getSerializableExtra(ARG_TYPE);

        switch (type) {
            case GENERAL:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_DATOS_GENERALES);
                break;
            case MILK:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_LECHE);
                break;
            case MEAT:
                TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_PRODUCCION_CARNE);
                break;
        }
    }

}
