/*
 * Runs a two-page wizard that creates a new farm or edits an existing one, depending on whether
 * the launching intent carries ARGS_FARM_ID. Page 0 collects the farm data and page 1 its
 * location; Next validates and advances, and on the last page it saves a Finca filled from both
 * fragments. A new farm is handed to CreatingFarmActivity, and on its successful return the
 * created farm's oid goes back to the caller. An edited farm instead triggers a manual
 * synchronization, whose listener callbacks close the screen with the farm's oid. The activity
 * registers for synchronization results in onResume and unregisters in onPause.
 */
package com.zenmeren.controlganadero.createFarm;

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
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;
import com.zenmeren.controlganadero.createFarm.inviteUsersToFarm.FarmWorkersLinkingActivity;
import com.zenmeren.controlganadero.createFarm.partData.FarmDataFragment;
import com.zenmeren.controlganadero.createFarm.partLocation.FarmLocationFragment;
import com.zenmeren.controlganadero.custom.DotViewPagerIndicator;
import com.zenmeren.controlganadero.model.AppInfo;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.User;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.FragmentViewPagerAdapter;
import com.zenmeren.controlganadero.utils.LoginUtils;

@CGLayoutResource(resourceId = R.layout.activity_create_farm)
public class CreateFarmActivity extends CGanaderoBaseActivity implements IApplicationUpdaterListener {

    /**
     * Request code for CreatingFarmActivity; onActivityResult acts only on this code.
     */
    private static final int REQ_CODE_CREATE_FARM = 0;

    /**
     * Result extra holding the oid of a newly created farm, or Long.MIN_VALUE when the farm cannot
     * be found again after creation.
     */
    public static final String ARGS_CREATED_FARM_ID = "ARGS_CREATED_FARM_ID";
    /**
     * Input extra with the oid of the farm to edit, also used as the result extra after an edit;
     * its presence alone switches the screen into edit mode.
     */
    public static final String ARGS_FARM_ID = "ARGS_FARM_ID";
    private ViewPager mViewPager;

    private DotViewPagerIndicator mViewPagerIndicator;

    private TextView mButtonPrevious;

    private TextView mButtonNext;

    private TextView mButtonSkip;

    private FragmentViewPagerAdapter mAdapter;

    private FarmDataFragment mFragmentFarmData;

    private FarmLocationFragment mFragmentFarmLocation;

    /**
     * The farm being created or edited; initArgs sets it from the intent, and tryToCreateFarm
     * replaces it before saving.
     */
    private Finca mFinca;

    /**
     * Created on the main thread while the activity is built, so runnables posted to it run there
     * and may touch views.
     */
    private Handler mHandler = new Handler();

    /**
     * Opens the wizard for a new farm only when canCreateFinca allows it; otherwise it shows the
     * premium dialog.
     */
    public static void start(Context context){
        if(canCreateFinca()){
            Intent createFarmIntent = new Intent(context, CreateFarmActivity.class);
            context.startActivity(createFarmIntent);
        } else{
            DialogUtils.showDialogPremiumCreateFarm(context);
        }
    }

    /**
     * Applies the same limit check as the Context overload, but starts for a result so the caller
     * receives ARGS_CREATED_FARM_ID.
     */
    public static void start(ResultCallbacksProvider context, Integer requestCode){
        if(canCreateFinca()){
            Intent createFarmIntent = new Intent(context.getContext(), CreateFarmActivity.class);
            context.startActivityForResult(createFarmIntent, requestCode);
        } else{
            DialogUtils.showDialogPremiumCreateFarm(context.getContext());
        }
    }

    /**
     * Opens the wizard in edit mode for farmId; editing adds no farm, so there is no limit check
     * here.
     */
    public static void start(ResultCallbacksProvider provider, Long farmId, int requestCode) {
        Intent intent = new Intent(provider.getContext(), CreateFarmActivity.class);
        intent.putExtra(ARGS_FARM_ID, farmId);
        provider.startActivityForResult(intent, requestCode);
    }

    /**
     * Compares the number of farms the current user owns with the limit from AppInfo, using the
     * pro limit for pro users. With a limit of 2 and one owned farm, 2 > 1 gives true; with two
     * owned farms, 2 > 2 gives false. It returns false when there is no current user or no
     * AppInfo.
     */
    public static boolean canCreateFinca(){
        AppInfo appInfo = AppInfoTable.getCurrentAppInfo();
        User currentUser = UserTable.getCurrentUser();
        if(currentUser != null && appInfo != null ){
            if(currentUser.isUserPro()){
                return appInfo.getNumeroMaximoFincasPro() > FincaTable.getCurrent().findUserIsOwner(UserTable.getCurrentUser().getOid()).size();
            } else{
                return appInfo.getNumeroMaximoFincas() > FincaTable.getCurrent().findUserIsOwner(UserTable.getCurrentUser().getOid()).size();
            }

        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets this activity as the synchronization listener, whose callbacks below end an edit.
        setSynchronizationPerformedListener(this);
        initComponents();
        // The pager must exist before initArgs runs, because initArgs writes into the fragments it
        // creates.
        initViewPager();
        initButtons();
        initArgs();
    }

    private void initArgs() {
        // Without ARGS_FARM_ID, the lookup uses Long.MIN_VALUE as the oid.
        mFinca = FincaTable.getCurrent().findOneWithColumn(
                FincaTable.getCurrent().columnOid,
                getIntent().getLongExtra(ARGS_FARM_ID, Long.MIN_VALUE));

        // Both pages are prefilled only when a farm was found, which is the edit case.
        if(mFinca != null){

            //Cargamos los datos en los fragmentos
            mFragmentFarmLocation.setData(mFinca);
            mFragmentFarmData.setData(mFinca);

        }
    }

    private void initButtons() {
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 1, Next means save; on page 0 it advances only when the farm data is
                // valid.
                if(mViewPager.getCurrentItem()== 1){
                    tryToCreateFarm();
                }
                else{
                    if(mFragmentFarmData.areAllFieldsCorrect()){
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
                // Skip closes the wizard without saving anything.
                finish();
            }
        });
    }

    /**
     * Checks the two pages in order and shows the first one with invalid fields; the farm is
     * written only when both pages pass.
     */
    private void tryToCreateFarm() {
        if(!mFragmentFarmData.areAllFieldsCorrect()){
            mViewPager.setCurrentItem(0);
        }
        else if(!mFragmentFarmLocation.areAllFieldsCorrect()){
            mViewPager.setCurrentItem(1);
        }
        else{
            // In edit mode the farm is reloaded from storage so the changes land on the stored
            // record; otherwise a fresh Finca is built.
            mFinca = getIntent().hasExtra(ARGS_FARM_ID)
                    ? FincaTable.getCurrent().findOneWithColumn(FincaTable.getCurrent().columnOid,
                    getIntent().getLongExtra(ARGS_FARM_ID, Long.MIN_VALUE))
                    : new Finca();
            mFragmentFarmData.fillData(mFinca);
            mFragmentFarmLocation.fillData(mFinca);
            // Every save sets the current user as the farm's user before persisting.
            mFinca.setUserId(LoginUtils.getCurrentUserId());
            mFinca.save();


            if(getIntent().hasExtra(ARGS_FARM_ID)){
                // Shows the progress dialog through the handler and ignores any exception while
                // showing it, so the synchronization below still starts.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            showProgressDialog("");
                        }
                        catch(Exception e){

                        }
                    }
                });

                // The edit ends in the synchronization callbacks below, which close the screen.
                launchManualSynchronization();
            } else{
                //Creamos la Finca
                CreatingFarmActivity.start(this, mFinca, REQ_CODE_CREATE_FARM);
            }


        }
    }




    /**
     * Puts the data page at index 0 and the location page at index 1; the button and validation
     * logic relies on these indexes.
     */
    private void initViewPager() {
        //Creamos los fragmentos
        mAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(mFragmentFarmData = FarmDataFragment.newInstance());
        mAdapter.addFragment(mFragmentFarmLocation = FarmLocationFragment.newInstance());

        //Los inicializamos en el viewpager y en el indicator
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows Next and hides Previous; page 1 shows Previous and labels the
                // button Save when editing or Create farm otherwise.
                if(position==0){
                    mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE));
                    mButtonPrevious.setVisibility(View.GONE);
                }
                else{
                    mButtonNext.setText(I18nUtils.getTranslatedResource(getIntent().hasExtra(ARGS_FARM_ID) ? R.string.TR_GUARDAR :  R.string.TR_CREAR_FINCA));
                    mButtonPrevious.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the dot indicator to the pager so it follows page changes.
        mViewPagerIndicator.attachToViewPager(mViewPager);

    }

    private void initComponents() {
        mViewPagerIndicator = findViewById(R.id.create_farm_viewpager_indicator);
        mButtonPrevious = findViewById(R.id.create_farm_button_previous);
        mButtonNext = findViewById(R.id.create_farm_button_next_finish);
        mButtonSkip = findViewById(R.id.create_farm_button_skip);
        mViewPager = findViewById(R.id.create_farm_viewpager);
    }

    @Override
    protected int getBaseTheme() {
        return R.style.AppThemeBase_WhiteControl;
    }

    /**
     * On a successful return from CreatingFarmActivity, opens the worker-linking screen, then
     * looks the saved farm up again to get its oid and returns it as ARGS_CREATED_FARM_ID, or
     * Long.MIN_VALUE if it is not found. Any other result or request code does nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQ_CODE_CREATE_FARM:
                    FarmWorkersLinkingActivity.start(getContext());
                    Finca createdFarm = FincaTable.getCurrent().findOneWithFinca(mFinca);
                    setResult(RESULT_OK, new Intent().putExtra(ARGS_CREATED_FARM_ID,
                            createdFarm != null ? createdFarm.getOid() : Long.MIN_VALUE)
                    );
                    finish();
                    break;
            }
        }
    }

    /**
     * Posted to the handler so setResult and finish run on the main thread; the screen closes with
     * RESULT_OK and the edited farm's oid, or Long.MIN_VALUE if mFinca is null.
     */
    @Override
    public void infoUpdated() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK, new Intent().putExtra(ARGS_FARM_ID, mFinca != null ? mFinca.getOid() : Long.MIN_VALUE));
                finish();
            }
        });
    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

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
                setResult(RESULT_OK, new Intent().putExtra(ARGS_FARM_ID, mFinca != null ? mFinca.getOid() : Long.MIN_VALUE));
                finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister call in onPause, so the subscription exists only while the
        // activity is resumed.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterAsSynchronizationListener();
    }
}
