/*
 * Splash screen that decides how the app starts, then opens the screens from getIntentStartApps
 * once it has been visible for at least three seconds. With local data, a logged-in user with
 * network access gets a background refresh through initAppData, whose listener callbacks lead back
 * to launchMenu; otherwise the menu opens directly. Without local data it first runs a partial
 * sync of the INITIAL_LOAD module, or shows the connection-required dialog when offline. Delayed
 * launches all go through one Handler, which onDestroy clears so none fire after the activity is
 * gone.
 */
package com.zenmeren.controlganadero.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.model.ImagenLoginTable;
import com.zenmeren.controlganadero.notification.AppNotification;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.LoginUtils;
import com.zenmeren.mdf.sync.IDatabasePartialSyncManagerListener;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncChangesRequest;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity extends CGanaderoBaseActivity implements IApplicationUpdaterListener {
    /**
     * Minimum time in milliseconds the splash stays visible, counted from initTime.
     */
    private final int SPLASH_DISPLAY_LENGHT = 3000;

    private AVLoadingIndicatorView mSpinner;
    /**
     * Created with the activity on the main thread, so runnables posted here run there.
     */
    private Handler handler = new Handler();
    private long initTime;


    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashscreen);
        hideCustomActionBar();

        // An intent flagged as bringing an existing activity to the front, with no notification
        // extra and no data URI, has nothing new to deliver. In that case the splash closes at
        // once without loading anything or looking up the spinner.
        if(getIntent()!= null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
                && !getIntent().hasExtra(AppNotification.EXTRA_NOTIFICATION_TYPE) && getIntent().getData() ==null){
            finish();
            return;
        }

        // Start of the display timer that doLaunchMenu measures against.
        initTime = System.currentTimeMillis();

        if (hasData()) {
            // A launch from a notification skips the refresh, so the target screen opens without
            // waiting for the data update.
            if(LoginUtils.isUserLogged() && NetworkUtils.isNetworkAvailable(this) && !getIntent().hasExtra(AppNotification.EXTRA_NOTIFICATION_TYPE)){
                // initAppData runs off the UI thread and reports back through this activity's
                // IApplicationUpdaterListener methods.
                new Thread(() -> ControlGanaderoApplication.getInstance().initAppData(this)).start();
            } else {
                doLaunchMenu();
            }
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                retrieveMinimumInformationToLaunch();
            } else {
                DialogUtils
                        .showDialogWithActivityToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
            }
        }
        mSpinner = (AVLoadingIndicatorView) findViewById(R.id.splash_loading_spinner);
    }

    private void launchMenu() {
        handler.post(this::doLaunchMenu);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSpinner.smoothToShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSpinner.smoothToHide();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Waits for the rest of the minimum display time: after 1200 ms have elapsed the delay is 1800
     * ms, and after 3500 ms it is 0.
     */
    public void doLaunchMenu() {
        long lenghtTimeDiff = System.currentTimeMillis() - initTime;
        long timeToWaitStart = lenghtTimeDiff < SPLASH_DISPLAY_LENGHT ? SPLASH_DISPLAY_LENGHT - lenghtTimeDiff : 0;
        handler.postDelayed(
                () -> {
                    Intent[] intentStartApps = ControlGanaderoApplication.getInstance().getIntentStartApps();

                    // When opened from a notification, each start intent gets the notification's
                    // data from fillIntent, built from this activity's intent.
                    if(getIntent().hasExtra(AppNotification.EXTRA_NOTIFICATION_TYPE)){
                        for (int i = 0; i < intentStartApps.length; i++) {
                            AppNotification notification = new AppNotification(getIntent());
                            notification.fillIntent(intentStartApps[i]);
                        }
                    }

                    // Starts the whole intent array as a back stack, then closes the splash so it
                    // is not left behind those screens.
                    startActivities(intentStartApps);
                    finish();
                },
                timeToWaitStart
        );
    }

    @Override
    public void infoUpdated() {
        launchMenu();
    }

    @Override
    public void infoUpdatedWithErrors(String message) {
        // Errors other than authentication still open the menu with the data already on the
        // device.
        launchMenu();
    }

    @Override
    public void errorUpdatingInfo() {
        launchMenu();
    }

    @Override
    public void authErrorUpdatingInfo() {
        // An authentication failure sends the user to WelcomeActivity instead of the menu.
        WelcomeActivity.start(this);
        finish();
    }

    @Override
    public boolean activityCanManageNotification() {
        return false;
    }


    /**
     * True when a last sync date exists or at least one login image is stored. A
     * NullPointerException anywhere in the lookup chain counts as no data.
     */
    private boolean hasData() {
        boolean hasData = false;
        try {
            if (ControlGanaderoApplication.getInstance()
                    .getSynchronizationManager()
                    .getDatabaseLastSync() != null
                    || ImagenLoginTable.getCurrent().countAll() > 0) {
                hasData = true;
            }
        } catch (NullPointerException e) {
        }

        return hasData;
    }

    private void retrieveMinimumInformationToLaunch() {
        PartialSyncChangesRequest request = new PartialSyncChangesRequest();
        request.addFilterModuleWithId("INITIAL_LOAD");
        ControlGanaderoApplication.getInstance()
                .getSynchronizationManager()
                .getDatabaseSyncManager()
                .startPartialSync(request, new IDatabasePartialSyncManagerListener() {
                    @Override
                    public void partialDataSyncStarted() {

                    }

                    @Override
                    public void partialDataSyncSuccess(int inserts, int updates) {
                        // Results are posted to the handler so the launch and error handling run
                        // on the main thread.
                        handler.post(() -> {
                            LogUtils.d("partialDataSyncSuccess");
                            SplashActivity.this.doLaunchMenu();
                        });
                    }

                    @Override
                    public void partialDataSyncError(String errorMessage) {
                        handler.post(SplashActivity.this::errorUpdatingInfo);
                    }

                    @Override
                    public void partialDataSyncAuthError() {
                        handler.post(SplashActivity.this::authErrorUpdatingInfo);
                    }
                });
    }
}
