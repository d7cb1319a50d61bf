/*
 * Main screen with a week-mode calendar, four section buttons that swap a child fragment into one
 * content area, a rotating banner and a notification bell. onViewCreated finds the views first,
 * then wires the buttons, starts the banner, builds the tab adapter and selects the farm section.
 * One Handler drives both the 15-second banner rotation and the posting of notification results to
 * the views, and onDestroyView clears it. When local data exists and the user is logged in with
 * network, a background thread asks the application to refresh its data and reports back through
 * the updater callbacks, which only log.
 */
package com.zenmeren.controlganadero.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.main.decorators.EventsDecoratorDay;
import com.zenmeren.controlganadero.model.Banner;
import com.zenmeren.controlganadero.model.BannerTable;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.ImagenLoginTable;
import com.zenmeren.controlganadero.model.Notification;
import com.zenmeren.controlganadero.utils.LaunchUtils;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.zenmeren.controlganadero.webservice.base.BaseService;
import com.zenmeren.controlganadero.webservice.userNotification.UserNotificationRequest;
import com.zenmeren.controlganadero.webservice.userNotification.UserNotificationResponse;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.fragment_main)
@CGToolbarMenuResource(menuId = R.menu.menu_toolbar_main, backButton = CGToolbarMenuResource.BackButton.BURGER)
public class MainFragment extends CGanaderoToolbarBaseFragment implements IApplicationUpdaterListener {

    /**
     * Request code passed to SearchAnimalActivity and matched again in onActivityResult.
     */
    private static final int REQ_CODE_SEARCH_ANIMAL = 0;
    /**
     * Section ids for setSelectedSection; the switch there maps each one explicitly to a
     * MainTabsAdapter position.
     */
    private static final int SECTION_FARM = 0;
    private static final int SECTION_ANIMALS = 1;
    private static final int SECTION_PRODUCTION = 2;
    private static final int SECTION_ALERTS = 3;


    // ############################################################################## COMPONENTS

    private MaterialCalendarView mMaterialCalendarView;

    private View mButtonProduction;
    private TextView mTextProduction;
    private View mButtonAnimals;
    private TextView mTextAnimal;
    private View mButtonFarm;
    private TextView mTextFarm;
    private View mButtonAlerts;
    private TextView mTextAlerts;
    // ICONS
    private ImageView mIconCowFace;
    private ImageView mIconChart;
    private ImageView mIconHouse;
    private ImageView mIconBell;

    private ImageView mImageBanner;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * banner and bell updates run on that thread.
     */
    private Handler mHandler;
    /**
     * Stays null until the first initBanner call loads it; once loaded and non-empty it is
     * shuffled once and then cycled through by mBannerIndex.
     */
    private List<Banner> mBanners;
    private int mBannerIndex;

    /**
     * Label and icon of the highlighted tab; clearSelection resets them before the next tab is
     * painted, and both are null before the first selection.
     */
    private TextView mCurrentlySelectedText;
    private ImageView mCurrentlySelectedIcon;

    /**
     * Used only as a holder of the four section fragments; getItem returns the same instance each
     * time, so switching back to a section reuses its fragment.
     */
    private MainTabsAdapter mAdapterMainTabs;


    public MainFragment() {
        this.mHandler = new Handler();
        this.mBannerIndex = 0;
    }

    public static MainFragment newInstance() {
        final Bundle args = new Bundle();
        final MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // Must run first, because every later init step dereferences the view fields it assigns.
        initComponents();
        initButtons();

        initBanner();
        // Must run before any setSelectedSection call, since that method dereferences
        // mAdapterMainTabs; initButtons only registers listeners, so it can come earlier.
        initViewPager();
        initDefaultSelection();
        initToolbar();

        initPremium();

        initNotifications();

        Log.d("DEBUG_TAG", "MainFragment");

        // A refresh is attempted only when a previous sync or stored login images exist;
        // initAppData runs off the main thread with this fragment as its listener.
        if(hasData()) {
            if (LoginUtils.isUserLogged() && NetworkUtils.isNetworkAvailable(getActivity())) {
                Log.d("DEBUG_TAG", "has data if");
                new Thread(() -> {
                    ControlGanaderoApplication.getInstance().initAppData(this);
                }).start();
            }
            Log.d("DEBUG_TAG", "has data");
        }
    }

    private void initPremium(){

    }

    // CHECK IF DATA RECEIVED AND UPDATE/LOAD AGAIN

    private boolean hasData(){
        // True when the sync manager has a last-sync date or the login image table has rows; a
        // NullPointerException from either lookup leaves it false.
        boolean hasData = false;
        try{
            if(ControlGanaderoApplication.getInstance().getSynchronizationManager().getDatabaseLastSync() != null ||
                    ImagenLoginTable.getCurrent().countAll() > 0){
                hasData = true;
            }
        } catch (NullPointerException ex) {
            // Synchronization manager or table not available: treat as no data
        }

        return hasData;
    }



    // ######################################################################################### BANNER

    private void initBanner(){

        // The first call loads the banners from the table; a null or empty result returns before
        // any banner is shown or the next tick is scheduled, so rotation never starts.
        if(mBanners == null){
            mBanners = BannerTable.getCurrent().findAll();
            if(mBanners != null && mBanners.size() > 0){
                Collections.shuffle(mBanners);
                mBannerIndex = 0;
            }
            else{
                return;
            }
        }

        // Each tick shows the banner at the current index and replaces the click listener so that
        // a tap tracks and opens that banner's URL.
        final Banner banner = mBanners.get(mBannerIndex);
        if(banner != null){
            PicassoManager.getInstance().loadImgCrop(mImageBanner, banner.getImagen());
            mImageBanner.setOnClickListener(v -> {
                TrackerManager.getInstance().trackEvent(AppAnalyticsConstants.GA_CATEGORY_BANNER, AppAnalyticsConstants.GA_CATEGORY_BANNER_EVENT_CLICK_BANNER, banner.getUrl());
                LaunchUtils.launchExternalURL(getActivity(), banner.getUrl());
            });
        }

        // Advance to the next banner, wrapping around
        mBannerIndex++;
        // With three banners, the ticks show indexes 0, 1 and 2, then the index wraps back to 0.
        if(mBannerIndex >= mBanners.size()){
            mBannerIndex = 0;
        }

        // Schedules the next rotation in 15 seconds; onDestroyView removes the pending call.
        mHandler.postDelayed(() -> initBanner(), 15000);
    }

    // ############################################################################ TOOLBAR TITLE

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the selected farm's name as the title each time the fragment returns to the
        // foreground.
        initToolbar();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending banner tick and notification post, so none of them
        // touches views after the view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }





    // ################################################################################ MAIN TABS

    private void initViewPager(){
        // Built on the child fragment manager; the adapter creates all four section fragments at
        // once.
        mAdapterMainTabs = new MainTabsAdapter(getChildFragmentManager());

        setSelectedSection(SECTION_FARM);
    }

    // CLICK LISTENERS FOR WHOLE AREA

    private void initButtons(){

        mButtonProduction.setOnClickListener(v -> setSelectedSection(SECTION_PRODUCTION));

        mButtonAnimals.setOnClickListener(v -> setSelectedSection(SECTION_ANIMALS));

        mButtonAlerts.setOnClickListener(v -> setSelectedSection(SECTION_ALERTS));

        mButtonFarm.setOnClickListener(v -> setSelectedSection(SECTION_FARM));

    }

    private void initDefaultSelection(){
        setSelectedSection(SECTION_FARM);
    }

    // ###################################################### SETTER FOR SELECTED SECTION

    private void setSelectedSection(int section){

        // Runs before the switch, while the fields still point at the previous tab, so that tab is
        // unpainted.
        clearSelection();

        // Any id outside the four sections falls back to the farm fragment and its tab.
        switch (section){
            case SECTION_FARM:
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_FARM));
                mCurrentlySelectedText = mTextFarm;
                mCurrentlySelectedIcon = mIconHouse;
                break;
            case SECTION_ANIMALS:
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_ANIMALS));
                mCurrentlySelectedText = mTextAnimal;
                mCurrentlySelectedIcon = mIconCowFace;
                break;
            case SECTION_PRODUCTION:
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_PRODUCTION));
                mCurrentlySelectedText = mTextProduction;
                mCurrentlySelectedIcon = mIconChart;
                break;
            case SECTION_ALERTS:
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_ALERTS));
                mCurrentlySelectedText = mTextAlerts;
                // Clean circle of notifications
                mIconBell.setImageDrawable(mIconBell.getContext().getResources().getDrawable(R.drawable.ic_bell));
                mCurrentlySelectedIcon = mIconBell;
                break;
            default:
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_FARM));
                mCurrentlySelectedText = mTextFarm;
                mCurrentlySelectedIcon = mIconHouse;
                break;
        }

        paintSelection();

    }

    /**
     * commit is asynchronous, so the new fragment is attached on a later main-thread pass; Android
     * rejects a commit made after the activity has saved its state.
     */
    private void replaceFragmentWith(Fragment fragment){
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment_area_fragment, fragment)
                .commit();
    }

    // ############################################################################# SELECTION

    private void paintSelection(){

        if(mCurrentlySelectedIcon != null){
            // The selected tab's icon is tinted and its label colored with the same red resource.
            mCurrentlySelectedIcon.setColorFilter(getResources().getColor(R.color.color_E53935));
        }

        if(mCurrentlySelectedText != null){
            mCurrentlySelectedText.setTextColor(getResources().getColor(R.color.color_E53935));
        }

    }

    private void clearSelection(){

        if(mCurrentlySelectedIcon != null){
            // Removes the red tint and returns the label to the grey resource.
            mCurrentlySelectedIcon.clearColorFilter();
        }

        if(mCurrentlySelectedText != null){
            mCurrentlySelectedText.setTextColor(getResources().getColor(R.color.color_6A6A6A));
        }

    }

    // ############################################################################# COMPONENTS

    private void initComponents(){
        // CALENDAR
        mMaterialCalendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        // Shows one week at a time starting on Sunday, with the month top bar hidden.
        mMaterialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
        mMaterialCalendarView.setTopbarVisible(false);
        // Maps each Calendar weekday constant to a single letter; Sunday and any unexpected value
        // both give "D".
        mMaterialCalendarView.setWeekDayFormatter(dayOfWeek -> {
            String result;
            switch (dayOfWeek) {
                case Calendar.MONDAY:
                    result = "L";
                    break;
                case Calendar.TUESDAY:
                    result = "M";
                    break;
                case Calendar.WEDNESDAY:
                    result = "X";
                    break;
                case Calendar.THURSDAY:
                    result = "J";
                    break;
                case Calendar.FRIDAY:
                    result = "V";
                    break;
                case Calendar.SATURDAY:
                    result = "S";
                    break;
                case Calendar.SUNDAY:
                default:
                    result = "D";
            }
            return result;
        });
        mMaterialCalendarView.setDateTextAppearance(R.style.CustomTextAppearance);
        mMaterialCalendarView.setHeaderTextAppearance(R.style.CustomTextAppearance);

        mMaterialCalendarView.addDecorator(new EventsDecoratorDay());
        // CLICK FOR DAY
        mMaterialCalendarView.setOnDateChangedListener((widget, date, selected) -> {

            final FragmentActivity activity = getActivity();
            if (activity instanceof DrawerActivity) {
                DrawerActivity da = (DrawerActivity) activity;
                da.showEventTaskFragment();
            }

        });

        // BUTTONS
        mButtonProduction = findViewById(R.id.main_button_production);
        mTextProduction = (TextView) findViewById(R.id.main_text_producion);

        mButtonAnimals = findViewById(R.id.main_button_animals);
        mButtonAlerts = findViewById(R.id.main_button_alerts);

        mIconCowFace = (ImageView) findViewById(R.id.main_image_icon_cow_face);

        mImageBanner = (ImageView) findViewById(R.id.main_image_banner);

        mTextAnimal = (TextView) findViewById(R.id.main_text_animales);

        mButtonFarm = findViewById(R.id.main_button_farm);
        mTextAlerts = (TextView) findViewById(R.id.main_text_alertas);
        mIconChart = (ImageView) findViewById(R.id.main_image_icon_chart);

        mIconHouse = (ImageView) findViewById(R.id.main_image_icon_house);
        mIconBell = (ImageView) findViewById(R.id.main_image_icon_bell);
        mTextFarm = (TextView) findViewById(R.id.main_text_finca);

    }

    // ################################################################################# TOOLBAR

    private void initToolbar(){
        // The title changes only when both an action bar and a selected farm exist; otherwise the
        // previous title stays.
        final ActionBar actionBar = getSupportActionBar();
        final Finca finca = FincaTable.getSelectedFarm();
        if(actionBar != null && finca != null){
            actionBar.setTitle(finca.getNombre());
        }
    }

    // Get notifications asynchronous

    private void initNotifications() {

        // Clean circle of notifications
        mIconBell.setImageDrawable(
                mIconBell.getContext().getResources().getDrawable(R.drawable.ic_bell));

        // The bell is reset to the plain icon before the request, so it shows the red circle only
        // if this response contains a new notification.
        BaseService mService = new BaseService();
        mService.getGetAsync(new UserNotificationRequest(), (status, model) -> {

            // The callback's work is posted through mHandler so the bell is changed on the
            // handler's thread.
            mHandler.post(() -> {
                try{
                    UserNotificationResponse mResponse = (UserNotificationResponse)model;
                    if(mResponse != null && mResponse.getNotifications().size() > 0){

                        // A notification counts as new when its id is missing from the cached id
                        // list; a null cache is treated as empty.
                        ArrayList<Long> ids = ControlGanaderoApplicationCache.getInstance().getNotificationsIds();
                        if(ids == null){
                            ids = new ArrayList<>();
                        }

                        // CHECK IF HAS NEW NOTIFICATION TO SHOW NOTIFICATION BELL
                        for(Notification notification : mResponse.getNotifications()) {
                            // With cached ids [1, 2] and response ids [2, 5], id 5 is missing, so
                            // the bell gets the red circle and the loop stops at the first new id.
                            if(!ids.contains(notification.getId())){
                                // Replace icon to show to the user that has a new notification
                                mIconBell.setImageDrawable(
                                        mIconBell.getContext().getResources().getDrawable(R.drawable.ic_bell_with_red_circle));
                                break;
                            }
                        }

                    }
                } catch (Exception ex) {
                    Log.d("DEBUG_TAG", "Error notificaiones");
                    Log.d("DEBUG_TAG", ex.getMessage());
                }

            });

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Only the search item is handled; it opens the animal search for every animal type, and
        // all other items return false.
        switch (item.getItemId()){
            case R.id.main_item_search:
                SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.ALL, REQ_CODE_SEARCH_ANIMAL);
                return true;
            default:
                break;
        }
        return false;
    }



    // #################################################################################### UTILS

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQ_CODE_SEARCH_ANIMAL:
                // On success, opens the details of the chosen animal; the id falls back to
                // Long.MIN_VALUE when the extra is absent.
                if (resultCode == Activity.RESULT_OK){
                    Log.d("DEBUG_TAG", "onActivityResult MainFragment");
                    AnimalDetailsActivity.start(getContext(), data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE));
                }
                break;
        }

    }

    // ###############################################################################################
    // ############################################################################# IAPP_UPDATER

    @Override
    public void infoUpdated() {
        // The updater callbacks only log; the screen is not refreshed when new data arrives.
        Log.d("DEBUG_TAG", "infoUpdated");
    }

    @Override
    public void infoUpdatedWithErrors(String aError) {
        Log.d("DEBUG_TAG", "infoUpdatedWithErrors");
    }

    @Override
    public void errorUpdatingInfo() {
        Log.d("DEBUG_TAG", "errorUpdatingInfo");
    }

    @Override
    public void authErrorUpdatingInfo() {
        Log.d("DEBUG_TAG", "authErrorUpdatingInfo");
    }
}
