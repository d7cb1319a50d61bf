/*
 * Builds the app's home screen: a one-week calendar strip, four section buttons (farm, animals,
 * production, alerts) that swap a child fragment into one container, a rotating banner, a
 * notification bell and a Bluetooth connection indicator. onViewCreated looks up the views, wires
 * the buttons, starts the banner loop and fetches notifications. It then selects a section, using
 * a pending deeplink redirect if one is set. The banner rotation and the notification callback
 * both run through one Handler, which onDestroyView empties. Activity and permission results reach
 * this fragment and are passed on to every child fragment.
 */
package com.zenmeren.controlganadero.legacy.main;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.bluetooth.data.BluetoothConnectionState;
import com.zenmeren.controlganadero.bluetooth.manager.BluetoothDevicesDetector;
import com.zenmeren.controlganadero.bluetooth.provider.BluetoothDataProvider;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseFragment;
import com.zenmeren.controlganadero.legacy.main.decorators.EventsDecoratorDay;
import com.zenmeren.controlganadero.legacy.model.Banner;
import com.zenmeren.controlganadero.legacy.model.BannerTable;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.Notification;
import com.zenmeren.controlganadero.legacy.utils.LaunchUtils;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService;
import com.zenmeren.controlganadero.legacy.webservice.userNotification.UserNotificationRequest;
import com.zenmeren.controlganadero.legacy.webservice.userNotification.UserNotificationResponse;
import com.zenmeren.controlganadero.wrapper.DeeplinkHandler;
import com.zenmeren.controlganadero.wrapper.UserSubscriptionWrapper;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.fragment_main)
@CGToolbarMenuResource(menuId = R.menu.menu_toolbar_main, backButton = CGToolbarMenuResource.BackButton.BURGER)
public class MainFragment extends CGanaderoToolbarBaseFragment {
    /**
     * These section indexes match the MainTabsAdapter POSITION_ values, but setSelectedSection
     * maps each one to its adapter position explicitly, so they need not stay equal.
     */
    private static final int SECTION_FARM = 0;
    private static final int SECTION_ANIMALS = 1;
    private static final int SECTION_PRODUCTION = 2;
    private static final int SECTION_ALERTS = 3;

    /**
     * This icon and the Lottie view below are shown together while a Bluetooth device is connected
     * and hidden otherwise.
     */
    private ImageView imageBluetoothMenu;
    private LottieAnimationView lottieBluetoothMenu;

    private MainTabsAdapter mAdapterMainTabs;
    /**
     * The banners in shuffled order; they are kept across rotations so the order stays the same
     * from one cycle to the next.
     */
    private List<Banner> mBanners;

    private View mButtonProduction;
    private View mButtonAnimals;
    private View mButtonAlerts;
    private View mButtonFarm;

    private ImageView mIconCowFace;
    private ImageView mIconBell;
    private ImageView mIconChart;
    private ImageView mIconHouse;

    private TextView mTextProduction;
    private TextView mTextAnimal;
    private TextView mTextAlerts;
    private TextView mTextFarm;

    private ImageView mImageBanner;

    /**
     * The label and icon painted as selected, so clearSelection can grey them out before another
     * section is painted.
     */
    private TextView mCurrentlySelectedText;
    private ImageView mCurrentlySelectedIcon;
    private MaterialCalendarView mMaterialCalendarView;

    private static final int REQ_CODE_SEARCH_ANIMAL = 0;
    /**
     * Index of the next banner to show; initBanner advances it and wraps it to 0.
     */
    private int mBannerIndex = 0;
    /**
     * Carries both the delayed banner rotations and the posted notification result, so one
     * removeCallbacksAndMessages call cancels both.
     */
    private Handler mHandler = new Handler();

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: the steps below use the views this call looks up.
        initComponents();
        initButtons();
        initBanner();
        // Creates the tab adapter. Every setSelectedSection call needs it, so it must exist before
        // the default or deeplink selection below.
        initViewPager();
        initDefaultSelection();
        initToolbar();
        initNotifications();
        // Only ANIMALS and ALERTS redirects change the section; any other target keeps the farm
        // section. The redirect is cleared afterwards so it is applied only once.
        if (DeeplinkHandler.isRedirectAvailable()) {
            switch (DeeplinkHandler.getRedirectToSection()) {
                case ANIMALS:
                    setSelectedSection(SECTION_ANIMALS);
                    break;
                case ALERTS:
                    setSelectedSection(SECTION_ALERTS);
                    break;
            }
            DeeplinkHandler.clearRedirectTo();
        }

        initBluetooth();
    }

    /**
     * Leaves the indicator untouched when the device has no Bluetooth adapter or when
     * UserSubscriptionWrapper.isNotUserFull() is true.
     */
    private void initBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothDataProvider.getBluetoothManager(requireContext()).getAdapter();
        if (bluetoothAdapter != null) {
            if (UserSubscriptionWrapper.isNotUserFull()) {
                return;
            }

            BluetoothDevicesDetector btEngine = new BluetoothDevicesDetector(requireActivity(), bluetoothAdapter);
            btEngine.setCallbackConnectionState((bluetoothConnectionState, bluetoothDevice) -> {
                if (bluetoothConnectionState == BluetoothConnectionState.CONNECTED) {
                    lottieBluetoothMenu.setVisibility(View.VISIBLE);
                    imageBluetoothMenu.setVisibility(View.VISIBLE);
                } else {
                    lottieBluetoothMenu.setVisibility(View.GONE);
                    imageBluetoothMenu.setVisibility(View.GONE);
                }

                return null;
            });
        }
    }

    /**
     * Shows the banner at mBannerIndex, advances the index and schedules itself again. With 3
     * banners, indexes 0, 1 and 2 are shown, and after index 2 the index reaches 3 and wraps to 0.
     * If no banners are stored, it returns before scheduling, so the loop stops.
     */
    private void initBanner() {
        // Banners are loaded and shuffled only while none are stored. Later rotations reuse that
        // order, so each one appears once per cycle.
        if (mBanners == null || mBanners.isEmpty()) {
            mBanners = BannerTable.getCurrent().findAll();
            if (mBanners == null || mBanners.size() <= 0) {
                return;
            }

            Collections.shuffle(mBanners);
            mBannerIndex = 0;
        }

        Banner banner = mBanners.get(mBannerIndex);
        if (banner != null) {
            PicassoManager.getInstance().loadImgCrop(mImageBanner, banner.getImagen());

            // The click listener is replaced on each rotation, so a tap opens the URL of the
            // banner now on screen and logs it as a banner click.
            mImageBanner.setOnClickListener(v -> {
                TrackerManager.getInstance().trackEvent(AppAnalyticsConstants.GA_CATEGORY_BANNER, AppAnalyticsConstants.GA_CATEGORY_BANNER_EVENT_CLICK_BANNER, banner.getUrl());
                LaunchUtils.launchExternalURL(getActivity(), banner.getUrl());
            });
        }

        mBannerIndex++;
        if (mBannerIndex >= mBanners.size()) {
            mBannerIndex = 0;
        }

        // Rotate to the next banner every 15 seconds
        mHandler.postDelayed(() -> initBanner(), 1000 * 15);
    }

    /**
     * The null checks let this method and showBanner run before the banner view has been found.
     */
    private void hideBanner() {
        if (mImageBanner != null) {
            mImageBanner.setVisibility(View.GONE);
        }
    }

    private void showBanner() {
        if (mImageBanner != null) {
            mImageBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initToolbar();
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    // Adapters
    private void initViewPager() {
        mAdapterMainTabs = new MainTabsAdapter(getChildFragmentManager());

        setSelectedSection(SECTION_FARM);
    }

    // Listeners
    private void initButtons() {
        mButtonProduction.setOnClickListener(v -> setSelectedSection(SECTION_PRODUCTION));

        mButtonAnimals.setOnClickListener(v -> setSelectedSection(SECTION_ANIMALS));

        mButtonAlerts.setOnClickListener(v -> setSelectedSection(SECTION_ALERTS));


        mButtonFarm.setOnClickListener(v -> setSelectedSection(SECTION_FARM));


    }

    private void initDefaultSelection() {
        setSelectedSection(SECTION_FARM);
    }

    /**
     * Greys out the previous selection, swaps in the chosen section's fragment and paints the new
     * label and icon. The banner is hidden only for the animals section. Any unknown index falls
     * to the farm section.
     */
    private void setSelectedSection(int index) {
        clearSelection();
        switch (index) {
            case SECTION_ANIMALS:
                hideBanner();
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_ANIMALS));
                mCurrentlySelectedText = mTextAnimal;
                mCurrentlySelectedIcon = mIconCowFace;
                break;
            case SECTION_PRODUCTION:
                showBanner();
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_PRODUCTION));
                mCurrentlySelectedText = mTextProduction;
                mCurrentlySelectedIcon = mIconChart;
                break;
            case SECTION_ALERTS:
                showBanner();
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_ALERTS));
                mCurrentlySelectedText = mTextAlerts;
                // Opening alerts resets the bell to the plain icon, which removes the red-dot
                // badge that initNotifications may have set.
                mIconBell.setImageDrawable(mIconBell.getContext().getResources().getDrawable(R.drawable.ic_bell));
                mCurrentlySelectedIcon = mIconBell;
                break;
            case SECTION_FARM:
            default:
                showBanner();
                replaceFragmentWith(mAdapterMainTabs.getItem(MainTabsAdapter.POSITION_FARM));
                mCurrentlySelectedText = mTextFarm;
                mCurrentlySelectedIcon = mIconHouse;
                break;
        }
        paintSelection();
    }

    /**
     * Replaces whatever fragment is in the container. The adapter hands back the same instance for
     * each section, so a section reuses its fragment object on each visit.
     */
    private void replaceFragmentWith(final Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.main_fragment_area_fragment, fragment).commit();
    }

    /**
     * Paints the current selection in the highlight color; clearSelection reverses this with the
     * grey color.
     */
    private void paintSelection() {
        if (mCurrentlySelectedIcon != null) {
            mCurrentlySelectedIcon.setColorFilter(getResources().getColor(R.color.color_E53935));
        }
        if (mCurrentlySelectedText != null) {
            mCurrentlySelectedText.setTextColor(getResources().getColor(R.color.color_E53935));
        }

    }

    private void clearSelection() {
        if (mCurrentlySelectedIcon != null) {
            mCurrentlySelectedIcon.clearColorFilter();
        }
        if (mCurrentlySelectedText != null) {
            mCurrentlySelectedText.setTextColor(getResources().getColor(R.color.color_6A6A6A));
        }
    }


    private void initComponents() {
        mMaterialCalendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        // Shows a single week that starts on Sunday, with the month top bar hidden.
        mMaterialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();

        mMaterialCalendarView.setTopbarVisible(false);

        // Maps each Calendar weekday constant to a one-letter label; Sunday and any unexpected
        // value get "D".
        mMaterialCalendarView.setWeekDayFormatter(dayOfWeek -> {
            switch (dayOfWeek) {
                case Calendar.MONDAY:
                    return "L";
                case Calendar.TUESDAY:
                    return "M";
                case Calendar.WEDNESDAY:
                    return "X";
                case Calendar.THURSDAY:
                    return "J";
                case Calendar.FRIDAY:
                    return "V";
                case Calendar.SATURDAY:
                    return "S";
                case Calendar.SUNDAY:
                default:
                    return "D";

            }
        });

        mMaterialCalendarView.setDateTextAppearance(R.style.CustomTextAppearance);
        mMaterialCalendarView.setHeaderTextAppearance(R.style.CustomTextAppearance);

        // Sets the calendar's day decoration from EventsDecoratorDay.
        EventsDecoratorDay eventsDecoratorDay = new EventsDecoratorDay();
        mMaterialCalendarView.addDecorator(eventsDecoratorDay);

        // Picking a date opens the event/task screen, but only when the host activity is a
        // DrawerActivity.
        mMaterialCalendarView.setOnDateChangedListener((widget, date, selected) -> {
            if (getActivity() instanceof DrawerActivity) {
                ((DrawerActivity) getActivity()).showEventTaskFragment();
            }
        });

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

        imageBluetoothMenu = (ImageView) findViewById(R.id.imageViewBluetoothMenu);
        lottieBluetoothMenu = (LottieAnimationView) findViewById(R.id.lottieBluetoothMenu);

    }

    /**
     * Sets the action bar title to the selected farm's name; if there is no action bar or no
     * selected farm, the title is left as it is.
     */
    private void initToolbar() {
        ActionBar actionBar = getSupportActionBar();
        Finca finca = FincaTable.getSelectedFarm();
        if (actionBar != null && finca != null) {
            actionBar.setTitle(finca.getNombre());
        }
    }

    private void initNotifications() {
        // The bell starts plain and gets its red-dot badge only if the request below finds an
        // unseen notification.
        mIconBell.setImageDrawable(mIconBell.getContext().getResources().getDrawable(R.drawable.ic_bell));
        BaseService service = new BaseService();
        UserNotificationRequest userNotificationRequest = new UserNotificationRequest();

        // The response is posted through mHandler, so the bell is updated on the handler's thread.
        // onDestroyView cancels it if it has not run yet.
        service.getGetAsync(userNotificationRequest, (status, response) -> mHandler.post(() -> {
            try {
                UserNotificationResponse notificationResponse = (UserNotificationResponse) response;
                if (notificationResponse != null && notificationResponse.getNotifications().size() > 0) {
                    // A notification counts as new when its id is missing from the cached id list,
                    // and a missing list counts as empty. For cached ids [1, 2] and returned ids
                    // [1, 2, 3], id 3 is new, so the badge is set and the loop stops.
                    ArrayList<Long> notificationsIds = ControlGanaderoApplicationCache.getInstance().getNotificationsIds();
                    if (notificationsIds == null) {
                        notificationsIds = new ArrayList<>();
                    }

                    for (Notification notification : notificationResponse.getNotifications()) {
                        if (!notificationsIds.contains(notification.getId())) {
                            mIconBell.setImageDrawable(mIconBell.getContext().getResources().getDrawable(R.drawable.ic_bell_with_red_circle));
                            break;
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }));
    }

    // Events
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.main_item_search:
                // Opens the search across all animals; the chosen animal comes back through
                // onActivityResult with this request code.
                SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.ALL, REQ_CODE_SEARCH_ANIMAL);
                return true;
        }
        // Any other item is reported as not handled here.
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_SEARCH_ANIMAL) {
            // If the extra is absent, Long.MIN_VALUE is passed on as the animal id.
            long animalId = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
            AnimalDetailsActivity.start(getContext(), animalId);
        }

        // Forward the result to the child fragments
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Child fragments get permission results only through this loop.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
