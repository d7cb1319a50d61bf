/*
 * Runs a two-page wizard that creates a new farm or edits an existing one, depending on whether
 * ARGS_FARM_ID is in the launching intent. Page 0 holds FarmDataFragment and page 1 holds
 * FarmLocationFragment. The next button validates the first page before moving on; on the last
 * page it fills one Finca from both fragments and saves it. A new farm is handed to
 * CreatingFarmActivity, whose OK result opens worker linking and returns the created farm id. An
 * edited farm is synced here instead, and the sync callbacks return its id and close the screen.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.legacy.createFarm.inviteUsersToFarm.FarmWorkersLinkingActivity;
import com.zenmeren.controlganadero.legacy.createFarm.partData.FarmDataFragment;
import com.zenmeren.controlganadero.legacy.createFarm.partLocation.FarmLocationFragment;
import com.zenmeren.controlganadero.legacy.custom.DotViewPagerIndicator;
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.FragmentViewPagerAdapter;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.uicore.config.UICoreConfigProvider;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.zenmeren.controlganadero.user.UserMembershipProvider;

@CGLayoutResource(resourceId = R.layout.activity_create_farm)
public class CreateFarmActivity extends CGanaderoBaseActivity implements IApplicationUpdaterListener {

    /**
     * Holds the oid of the farm to edit. Its presence puts the whole screen into edit mode: the
     * save label, a sync on save, and a sync listener while resumed.
     */
    public static final String ARGS_FARM_ID = "ARGS_FARM_ID";
    /**
     * Result extra for a newly created farm; it is Long.MIN_VALUE when the farm cannot be found
     * again.
     */
    public static final String ARGS_CREATED_FARM_ID = "ARGS_CREATED_FARM_ID";

    //region request codes

    private static final int REQ_CODE_CREATE_FARM = 0;

    //endregion
    private DotViewPagerIndicator mViewPagerIndicator;
    private TextView mButtonPrevious;
    private TextView mButtonNext;
    private TextView mButtonSkip;
    private ViewPager mViewPager;
    private FragmentViewPagerAdapter mAdapter;
    private Finca mFinca;
    private FarmDataFragment mFragmentFarmData;
    private FarmLocationFragment mFragmentFarmLocation;

    /**
     * Created with the activity on the main thread, so runnables posted from the sync callbacks
     * run on the UI thread.
     */
    private Handler mHandler = new Handler();

    //region start methods

    public static void start(Context context) {
        // Creation is gated by the farm limit; once the limit is reached, the premium dialog shows
        // instead and nothing starts.
        if (canCreateFinca()) {
            context.startActivity(new Intent(context, CreateFarmActivity.class));
        } else {
            DialogUtils.showDialogPremiumCreateFarm(context);
        }
    }

    public static void start(ResultCallbacksProvider context, Integer reqCode) {
        if (canCreateFinca()) {
            context.startActivityForResult(new Intent(context.getContext(), CreateFarmActivity.class), reqCode);
        } else {
            DialogUtils.showDialogPremiumCreateFarm(context.getContext());
        }
    }

    /**
     * This is the edit entry point; unlike the other two overloads, it does not check the farm
     * limit.
     */
    public static void start(ResultCallbacksProvider context, Long farmId, int requestCode) {
        Intent intent = new Intent(context.getContext(), CreateFarmActivity.class);
        intent.putExtra(ARGS_FARM_ID, farmId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Compares the plan's limit with the number of farms the current user owns, using the pro
     * limit for pro users. For example, a limit of 3 with 3 owned farms gives 3 > 3, which is
     * false. A missing user or app record also yields false.
     */
    public static boolean canCreateFinca() {
        AppInfo appInfo = AppInfoTable.getCurrentAppInfo();
        User user = UserTable.getCurrentUser();
        if (user == null || appInfo == null) {
            return false;
        } else if (user.isUserPro()) {
            return appInfo.getNumeroMaximoFincasPro() > FincaTable.getCurrent().findUserIsOwner(UserTable.getCurrentUser().getOid()).size();
        } else {
            return appInfo.getNumeroMaximoFincas() > FincaTable.getCurrent().findUserIsOwner(UserTable.getCurrentUser().getOid()).size();
        }
    }

    //endregion

    //region lifecycle methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSynchronizationPerformedListener(this);
        initComponents();
        initViewPager();
        initButtons();
        initArgs();
    }

    private void initArgs() {
        // Without an id extra, the lookup uses Long.MIN_VALUE. The fragments are filled only when
        // a farm is found; otherwise they keep their defaults.
        mFinca = FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_FARM_ID, Long.MIN_VALUE));
        if (mFinca != null) {
            mFragmentFarmLocation.setData(mFinca);
            mFragmentFarmData.setData(mFinca);
        }
    }

    private void initButtons() {
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 is the last page, so next there means save. On page 0, next advances only
                // after the data page validates.
                if (mViewPager.getCurrentItem() == 1) {
                    tryToCreateFarm();
                } else {
                    if (mFragmentFarmData.areAllFieldsCorrect()) {
                        mViewPager.setCurrentItem(1);
                    }
                }
            }
        });
        mButtonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        mButtonSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so a caller that used a request code receives
                // RESULT_CANCELED.
                finish();
            }
        });
    }

    private void tryToCreateFarm() {
        // A validation failure jumps back to the page with the wrong fields, and the data page is
        // checked first.
        if (mFragmentFarmData.areAllFieldsCorrect()) {
            if (mFragmentFarmLocation.areAllFieldsCorrect()) {
                // When editing, the farm is read again from the table rather than reusing mFinca.
                // Both fragments write into that farm, then its owner is set to the current user
                // and it is saved.
                mFinca = getIntent().hasExtra(ARGS_FARM_ID) ? FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_FARM_ID, Long.MIN_VALUE)) : new Finca();
                mFragmentFarmData.fillData(mFinca);
                mFragmentFarmLocation.fillData(mFinca);
                mFinca.setUserId(LoginUtils.getCurrentUserId());
                mFinca.save();
                // On the edit path, a blank progress dialog is shown and a sync starts; the sync
                // callbacks below set the result and finish. A failure to show the dialog is
                // swallowed, so the sync still runs.
                if (getIntent().hasExtra(ARGS_FARM_ID)) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                showProgressDialog("");
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    launchManualSynchronization();
                } else {
                    // On the create path, the saved farm goes to CreatingFarmActivity, which syncs
                    // it; its result arrives in onActivityResult.
                    CreatingFarmActivity.start(this, mFinca, REQ_CODE_CREATE_FARM);
                }
            } else {
                mViewPager.setCurrentItem(1);
            }
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    private void initViewPager() {
        // Page order matters: the buttons and tryToCreateFarm rely on index 0 being the data page
        // and index 1 the location page.
        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(mFragmentFarmData = FarmDataFragment.newInstance());
        mAdapter.addFragment(mFragmentFarmLocation = FarmLocationFragment.newInstance());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE));
                    mButtonPrevious.setVisibility(View.GONE);
                } else {
                    // On the last page, the button reads save when editing and create farm
                    // otherwise, and only there is the previous button visible.
                    mButtonNext.setText(I18nUtils.getTranslatedResource(getIntent().hasExtra(ARGS_FARM_ID) ? R.string.TR_GUARDAR : R.string.TR_CREAR_FINCA));
                    mButtonPrevious.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPagerIndicator.attachToViewPager(mViewPager);
    }

    private void initComponents() {
        mViewPagerIndicator = findViewById(R.id.create_farm_viewpager_indicator);
        mButtonPrevious = findViewById(R.id.create_farm_button_previous);
        mButtonNext = findViewById(R.id.create_farm_button_next_finish);
        mButtonSkip = findViewById(R.id.create_farm_button_skip);
        mViewPager = findViewById(R.id.create_farm_viewpager);
    }

    //endregion

    //region override

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result for the create request is handled; any other result leaves this
            // screen open.
            if (requestCode == REQ_CODE_CREATE_FARM) {
                FarmWorkersLinkingActivity.start(getContext());
                // The farm is looked up again by matching mFinca, and its oid, or Long.MIN_VALUE
                // when not found, is returned to the caller.
                Finca finca = FincaTable.getCurrent().findOneWithFinca(mFinca);
                setResult(RESULT_OK, new Intent().putExtra(ARGS_CREATED_FARM_ID, finca != null ? finca.getOid() : Long.MIN_VALUE));
                // Cached user measures and memberships are reset. The UI config is then
                // initialised with the local farm id and then with the re-read farm's id, each
                // only when that id is non-null.
                UserMeasures.destroy();
                UserMembershipProvider.flush();
                if (mFinca != null && mFinca.getOid() != null) {
                    UICoreConfigProvider.init(mFinca.getOid());
                }
                if (finca != null && finca.getOid() != null) {
                    UICoreConfigProvider.init(finca.getOid());
                }
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sync listener is registered only while resumed and removed in onPause, and only when
        // editing: a new farm is synced by CreatingFarmActivity.
        if (getIntent().hasExtra(ARGS_FARM_ID)) registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume; this call runs on every pause, even when
        // onResume registered nothing.
        unregisterAsSynchronizationListener();
    }

    //region base override

    @Override
    protected int getBaseTheme() {
        return R.style.AppThemeBase_WhiteControl;
    }

    //endregion

    @Override
    public void infoUpdated() {
        // A successful edit sync returns the farm id, resets the cached user data and
        // re-initialises the UI config for this farm before closing.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK, new Intent().putExtra(ARGS_FARM_ID, mFinca != null ? mFinca.getOid() : Long.MIN_VALUE));
                UserMeasures.destroy();
                UICoreConfigProvider.init(mFinca.getOid());
                UserMembershipProvider.flush();
                finish();
            }
        });
    }

    @Override
    public void infoUpdatedWithErrors(String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A sync with errors still returns RESULT_OK with the farm id, because the edit is
                // already saved locally, but it skips the cache resets done on success.
                setResult(RESULT_OK, new Intent().putExtra(ARGS_FARM_ID, mFinca != null ? mFinca.getOid() : Long.MIN_VALUE));
                finish();
            }
        });
    }

    @Override
    public void errorUpdatingInfo() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same result and close as infoUpdatedWithErrors.
                setResult(RESULT_OK, new Intent().putExtra(ARGS_FARM_ID, mFinca != null ? mFinca.getOid() : Long.MIN_VALUE));
                finish();
            }
        });
    }

    @Override
    public void authErrorUpdatingInfo() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same result and close as infoUpdatedWithErrors.
                setResult(RESULT_OK, new Intent().putExtra(ARGS_FARM_ID, mFinca != null ? mFinca.getOid() : Long.MIN_VALUE));
                finish();
            }
        });
    }

    //endregion

}
