/*
 * Shows production summary cards for one of three views, general, milk or meat, chosen by a Type
 * passed in the launching intent. ProductionDetailBuilder builds the cards. The container is
 * cleared and refilled on every onResume, so the figures include data added in the add screens
 * once the user comes back. The floating button is hidden for the general view. For milk it checks
 * data permission before opening the add screen, and for meat the same check runs inside the
 * subscription validation callback. The screen is tracked once per creation, using the same Type.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.adddata.meat.AddMeatProductionActivity;
import com.zenmeren.controlganadero.legacy.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@CGLayoutResource(resourceId = R.layout.activity_production_detail)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.ARROW, titleTranslation = R.string.TR_DATOS_GENERALES)
public class ProductionDetailActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Selects which cards, title, floating button setup and tracked screen are used; it travels as
     * a Serializable extra.
     */
    public enum Type {
        GENERAL,
        MILK,
        MEAT
    }

    private static final String ARG_TYPE = "ARG_TYPE";

    private ViewGroup mContainer;
    private FloatingActionButton mFabAdd;

    private Handler mHandler;

    /**
     * The type must be given here, because initData and trackScreen switch on the extra, and
     * switching on a null enum throws NullPointerException.
     */
    public static void start(Context context, Type type) {
        Intent intent = new Intent(context, ProductionDetailActivity.class);
        intent.putExtra(ARG_TYPE, type);
        context.startActivity(intent);
    }

    /******************************************************************
     *                          ACTIVITY METHODS
     ******************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are looked up here while the data is filled in onResume, so initComponents runs
        // before the first initData.
        super.onCreate(savedInstanceState);

        initComponents();
        trackScreen();
    }

    @Override
    public void onResume() {
        super.onResume();

        initData();
    }

    /******************************************************************
     *                          PRIVATE METHODS
     ******************************************************************/

    private void initComponents() {
        mHandler = new Handler();

        mContainer = (ViewGroup) findViewById(R.id.container_production_detail);
        mFabAdd = (FloatingActionButton) findViewById(R.id.fab_production_detail_add);
    }

    private void initData() {
        Type type = (Type) getIntent().getSerializableExtra(ARG_TYPE);

        // Clearing first keeps repeated resumes from stacking a second set of cards under the
        // first.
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
        // The general view has no add action, so the button is hidden.
        mFabAdd.setVisibility(View.GONE);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_DATOS_GENERALES));

        mContainer.addView(ProductionDetailBuilder.buildGeneralAllAnimals(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildGeneralMales(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildGeneralFemales(mContainer.getContext()));
    }

    private void initMilkProductionData() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_LECHE));

        mContainer.addView(ProductionDetailBuilder.buildMilkToday(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMilkFarm(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMilkSalesFarm(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMilkVealConsumption(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMilkHouseConsumption(mContainer.getContext()));

        // Icon and listener are set again on each resume, and the new listener replaces the
        // previous one.
        mFabAdd.setVisibility(View.VISIBLE);
        mFabAdd.setImageResource(R.drawable.ic_add_milk);
        mFabAdd.setOnClickListener(v -> {
            // Users without add or modify rights get a dialog instead of the add screen.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            AddMilkProductionActivity.start(ProductionDetailActivity.this);
        });
    }

    private void initMeatProductionData() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_PRODUCCION_CARNE));

        mContainer.addView(ProductionDetailBuilder.buildMeatMale(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMeatFemale(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMeatWonDailyAvg(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMeatBuy(mContainer.getContext()));
        mContainer.addView(ProductionDetailBuilder.buildMeatSold(mContainer.getContext()));

        mFabAdd.setVisibility(View.VISIBLE);
        mFabAdd.setImageResource(R.drawable.ic_add_meat);
        // The permission check sits inside the callback passed to SubscriptionValidation, so it
        // happens only when that callback is invoked.
        mFabAdd.setOnClickListener(v -> SubscriptionValidation.validateSubscriptionAction(ProductionDetailActivity.this,
                () -> {
                    if (!PermissionManager.getInstance().canAddOrModifyData()) {
                        showActionNotAllowedDialog();
                    } else {
                        AddMeatProductionActivity.start(ProductionDetailActivity.this);
                    }
                    // The callback must return a value, so it returns null after acting.
                    return null;
                }));
    }

    /******************************************************************
     *                          TOOLBAR METHODS
     ******************************************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super runs first for every item. After that, only the share item is reported as handled,
        // and it only shows a message dialog.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.production_detail_item_share:
                DialogUtils.showDialog(this, "Esta funcionalidad no está implementada para esta versión.");
                break;
            default:
                return false;
        }
        return true;
    }

    /******************************************************************
     *                          TRACKER
     ******************************************************************/

    private void trackScreen() {
        // Reads the same extra as initData but runs only from onCreate, so coming back from an add
        // screen is not tracked again.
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
