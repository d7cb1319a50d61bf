/*
 * Runs the main screen: a navigation drawer whose menu items swap fragments inside one container,
 * and whose header shows the selected farm and either the last selected farm or a shortcut to
 * create one. onCreate must look up the views (initComponents, then initNavigationViewComponents)
 * before the toolbar, premium area, farm slots and listeners use them. mCurrentSection holds the
 * menu id of the section shown, so choosing that item again only closes the drawer. Every farm
 * change (header slot, farm picker, farm creation) stores the new id in
 * ControlGanaderoApplicationCache, reruns initFarms and reloads MainFragment. onResume re-reads
 * subscription and farm state so the header matches the stored data.
 */
package com.zenmeren.controlganadero.legacy.main;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.wrapper.UserServiceWrapper;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.controlGanadero.ControlGanaderoFragment;
import com.zenmeren.controlganadero.legacy.createFarm.CreateFarmActivity;
import com.zenmeren.controlganadero.legacy.custom.CGFarm;
import com.zenmeren.controlganadero.legacy.events.EventsTasksFragment;
import com.zenmeren.controlganadero.legacy.main.lateralMenu.SelectFarmActivity;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.SuscripcionUsuarioTable;
import com.zenmeren.controlganadero.legacy.premium.PremiumAdvantagesActivity;
import com.zenmeren.controlganadero.legacy.profile.ProfileFragment;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.GenericUtils;
import com.zenmeren.controlganadero.legacy.workers.WorkersFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

@CGLayoutResource(resourceId = R.layout.activity_drawer)
public class DrawerActivity extends CGanaderoBaseActivity {

    /**
     * Request codes that tell onActivityResult whether the result came from farm creation or from
     * the farm picker.
     */
    private static final int REQ_CODE_CREATE_FARM = 0;
    private static final int REQ_CODE_SELECT_FARM = 1;

    private NavigationView mNavigationView;
    private DrawerLayout mDrawerLayout;
    /**
     * Created in onCreate on the main thread, so work posted through it by showEventTaskFragment
     * runs on the main looper.
     */
    private Handler mHandler;
    private CollapsingToolbarLayout mCollapsingLayout;
    private ViewGroup mAreaPro;
    private ViewGroup mAreaNoPro;
    private Toolbar mToolbar;
    private CGFarm mFarm1;
    private CGFarm mFarm2;
    private ImageView mButtonArrowPointingDown;
    /**
     * Holds a drawer menu item id, never a position; the menu listener compares it against the
     * tapped item to avoid rebuilding a fragment that is already shown.
     */
    private int mCurrentSection;
    /**
     * Built once in onCreate and reused by every showEventTaskFragment call.
     */
    private Fragment mFragmentLoading;
    private AppBarLayout mAppBarLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();

        // ADJUST_PAN shifts the window up when the keyboard opens instead of resizing the content
        // area.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        initComponents();
        initToolbar();
        initNavigationViewComponents();
        initNavigationView();
        initPremium();
        initFarms();
        initButtons();
        // Starts on MainFragment with the farm section marked current.
        initInitialFragment();
        // Must run before showEventTaskFragment, which puts this instance into the container.
        initLoadingFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume so the pro area and farm slots reflect changes made while the
        // activity was in the background.
        initPremium();
        initFarms();
        // The user's membership in the selected farm, asked once until a farm change or log-out flushes it.
        Long userId = LoginUtils.getCurrentUserId(), farmId = ControlGanaderoApplicationCache.getSelectedFarmId();
        // Skipped when nobody is logged in or no farm has been selected.
        if (userId != null && farmId != null)
            UserServiceWrapper.validateUserSubscriptionByFarm(userId, farmId, PreferenceManager.getDefaultSharedPreferences(this));
    }

    private void initLoadingFragment() {
        mFragmentLoading = LoadingFragment.newInstance();
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
    }

    private void initInitialFragment() {
        mCurrentSection = R.id.drawer_item_farm;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.drawer_area_fragment, MainFragment.newInstance())
                .commitAllowingStateLoss();
    }

    private void initButtons() {

        // The picked farm comes back through onActivityResult under REQ_CODE_SELECT_FARM.
        mButtonArrowPointingDown.setOnClickListener(v -> SelectFarmActivity.start(DrawerActivity.this, REQ_CODE_SELECT_FARM));

        //LEFT MENU BUTTONS
        mNavigationView.setNavigationItemSelectedListener(menuItem -> {

            // Each section case follows one rule: rebuild the fragment only when the item differs
            // from mCurrentSection, and close the drawer either way.
            switch (menuItem.getItemId()) {

                case R.id.drawer_item_farm:
                    if (mCurrentSection != R.id.drawer_item_farm) {
                        mCurrentSection = R.id.drawer_item_farm;
                        replaceFragmentWith(MainFragment.newInstance());
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.closeDrawers();
                    }
                    break;
                case R.id.drawer_item_control_ganadero:
                    if (mCurrentSection != R.id.drawer_item_control_ganadero) {
                        mCurrentSection = R.id.drawer_item_control_ganadero;
                        replaceFragmentWith(ControlGanaderoFragment.newInstance());
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.closeDrawers();
                    }
                    break;
                case R.id.drawer_item_tasks_and_events:
                    if (mCurrentSection != R.id.drawer_item_tasks_and_events) {
                        mCurrentSection = R.id.drawer_item_tasks_and_events;
                        replaceFragmentWith(EventsTasksFragment.newInstance());
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.closeDrawers();
                    }
                    break;
                case R.id.drawer_item_workers:
                    if (mCurrentSection != R.id.drawer_item_workers) {
                        mCurrentSection = R.id.drawer_item_workers;
                        replaceFragmentWith(WorkersFragment.newInstance());
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.closeDrawers();
                    }
                    break;
                case R.id.drawer_item_profile:
                    if (mCurrentSection != R.id.drawer_item_profile) {
                        mCurrentSection = R.id.drawer_item_profile;
                        replaceFragmentWith(ProfileFragment.newInstance());
                        mDrawerLayout.closeDrawers();
                    } else {
                        mDrawerLayout.closeDrawers();
                    }
                    break;
                // Log-out leaves mCurrentSection untouched and returns false, so the item is not
                // shown as checked.
                case R.id.drawer_item_log_out:
                    DialogUtils.showLogOffDialog(this);
                    return false;
            }
            // Returning true makes the NavigationView check the tapped item; ids that match no
            // case reach this too.
            return true;
        });

        // Only reachable when initPremium has made the non-pro area visible, that is, when no
        // subscription is active.
        mAreaNoPro.setOnClickListener(v -> PremiumAdvantagesActivity.start(getContext()));
    }

    public void showEventTaskFragment(){
        // Posted so the switch runs on the main looper after the current message, even when the
        // caller is on another thread.
        mHandler.post(() -> {
            mCurrentSection = R.id.drawer_item_tasks_and_events;
            mNavigationView.setCheckedItem(R.id.drawer_item_tasks_and_events);
            // Two transactions on the same container, queued in order: the loading fragment goes
            // in first and EventsTasksFragment replaces it in the next commit, so the events
            // screen is what stays.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.drawer_area_fragment, mFragmentLoading)
                    .commitAllowingStateLoss();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.drawer_area_fragment, EventsTasksFragment.newInstance())
                    .commitAllowingStateLoss();

        });
    }

    private void replaceFragmentWith(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.drawer_area_fragment, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Called from onCreate, onResume, onActivityResult and the second slot's own click listener;
     * each call sets the slot listeners again, replacing the earlier ones.
     */
    private void initFarms() {

        // A null result means there is no other farm to offer, which picks the create-farm branch
        // below.
        Finca lastSelectedFarm = FincaTable.getLastSelectedFarm();

        //CURRENTLY SELECTED FARM
        mFarm1.setFarm(FincaTable.getSelectedFarm());
        // Tapping the current farm always goes back to the farm section, even when it is already
        // shown.
        mFarm1.setOnClickListener(v -> {
            mNavigationView.setCheckedItem(R.id.drawer_item_farm);
            mCurrentSection = R.id.drawer_item_farm;
            replaceFragmentWith(MainFragment.newInstance());
            mDrawerLayout.closeDrawers();
        });

        //LAST SELECTED FARM, OR CREATE ONE IF THERE IS NONE
        if (lastSelectedFarm == null) {
            // With no previous farm there is nothing to pick from, so the picker arrow is hidden
            // and the second slot starts farm creation.
            mButtonArrowPointingDown.setVisibility(View.GONE);
            mFarm2.setOnClickListener(v -> CreateFarmActivity.start(DrawerActivity.this, REQ_CODE_CREATE_FARM));
        } else {
            mButtonArrowPointingDown.setVisibility(View.VISIBLE);
            mFarm2.setFarm(lastSelectedFarm);
            mFarm2.setOnClickListener(v -> {
                replaceFragmentWith(MainFragment.newInstance());
                mNavigationView.setCheckedItem(R.id.drawer_item_farm);
                mCurrentSection = R.id.drawer_item_farm;
                mDrawerLayout.closeDrawers();
                // Making the previous farm the selected one and then calling initFarms redraws
                // both slots from the updated stored selection.
                ControlGanaderoApplicationCache.setSelectedFarmId(lastSelectedFarm.getOid());
                initFarms();
            });
        }
    }

    private void initNavigationView() {
        // Each top-level menu title, as written in the menu resource, is passed to I18nUtils as a
        // key and replaced with the translated text.
        for (int i = 0; i < mNavigationView.getMenu().size(); i++) {
            mNavigationView.getMenu().getItem(i).setTitle(I18nUtils.getTranslatedResource(mNavigationView.getMenu().getItem(i).getTitle().toString()));
        }
    }

    private void initPremium() {
        boolean doesCurrentUserHasAnySuscriptionActive = SuscripcionUsuarioTable.doesCurrentUserHasAnySuscriptionActive();
        // Exactly one of the pro and non-pro areas is visible at a time.
        mAreaPro.setVisibility(doesCurrentUserHasAnySuscriptionActive ? View.VISIBLE : View.GONE);
        mAreaNoPro.setVisibility(doesCurrentUserHasAnySuscriptionActive ? View.GONE : View.VISIBLE);
        // The second farm slot gets overlay mode 0 when a subscription is active and 2 otherwise.
        mFarm2.setOverlayMode(doesCurrentUserHasAnySuscriptionActive ? 0:2);
    }

    private void initNavigationViewComponents() {
        // These views sit in the first drawer header, so they are looked up through
        // getHeaderView(0) rather than the activity layout.
        mButtonArrowPointingDown = mNavigationView.getHeaderView(0).findViewById(R.id.drawer_button_arrow_pointing_down);
        mFarm1 = mNavigationView.getHeaderView(0).findViewById(R.id.drawer_button_farm_1);
        mFarm2 = mNavigationView.getHeaderView(0).findViewById(R.id.drawer_button_farm_2);
    }

    private void initComponents() {
        mNavigationView = (NavigationView) findViewById(R.id.drawer_navigationview);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_drawerlayout);
        // Only the opened callback does anything: it hides the soft keyboard so it does not stay
        // over the drawer.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Drawer callbacks already arrive on the UI thread, and runOnUiThread runs the
                // action at once in that case.
                runOnUiThread(() -> GenericUtils.forceKeyboardClose(DrawerActivity.this));
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        mAreaNoPro = (ViewGroup) findViewById(R.id.drawer_area_image_non_pro);
        mAreaPro = (ViewGroup) findViewById(R.id.drawer_area_image_pro);
        mToolbar = findViewById(R.id.drawer_toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the header and fragment as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_CREATE_FARM:
                    // If the extra is absent, Long.MIN_VALUE is stored as the selected farm id.
                    ControlGanaderoApplicationCache.setSelectedFarmId(data.getLongExtra(CreateFarmActivity.ARGS_CREATED_FARM_ID, Long.MIN_VALUE));
                    // Both cases do the same refresh: redraw the header, reload MainFragment, mark
                    // the farm section current and checked, and close the drawer.
                    initFarms();
                    replaceFragmentWith(MainFragment.newInstance());
                    mCurrentSection = R.id.drawer_item_farm;
                    mNavigationView.setCheckedItem(R.id.drawer_item_farm);
                    mDrawerLayout.closeDrawers();
                    break;
                case REQ_CODE_SELECT_FARM:
                    ControlGanaderoApplicationCache.setSelectedFarmId(data.getLongExtra(SelectFarmActivity.ARGS_SELECTED_FARM, Long.MIN_VALUE));
                    initFarms();
                    replaceFragmentWith(MainFragment.newInstance());
                    mCurrentSection = R.id.drawer_item_farm;
                    mNavigationView.setCheckedItem(R.id.drawer_item_farm);
                    mDrawerLayout.closeDrawers();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's navigation button; it opens the drawer and records
        // the menu screen view, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home){
            mDrawerLayout.openDrawer(Gravity.START);
            TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_MENU);
        }
        return super.onOptionsItemSelected(item);
    }

    public void openLeftDrawer() {
        // Gravity.LEFT always means the physical left edge, while START, used above, flips to the
        // right edge in right-to-left layouts.
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }
}
