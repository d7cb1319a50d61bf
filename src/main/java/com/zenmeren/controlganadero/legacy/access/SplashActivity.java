/*
 * Launch screen that decides where the app goes next and stays visible for at least three seconds.
 * With local data present, it refreshes app data on a background thread when a user is logged in,
 * the network is up and no notification opened it; otherwise it goes straight to the start
 * activities. Without local data, it runs a partial sync of the INITIAL_LOAD module, or shows a
 * dialog that finishes it when offline. Background results arrive through the updater and
 * partial-sync callbacks, which post to the main-thread handler before launching. An
 * authentication error sends the user to WelcomeActivity instead.
 */
package com.zenmeren.controlganadero.legacy.access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.model.ImagenLoginTable;
import com.zenmeren.controlganadero.legacy.notification.AppNotification;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;
import com.zenmeren.controlganadero.wrapper.DeeplinkHandler;
import com.zenmeren.mdf.sync.IDatabasePartialSyncManagerListener;
import com.zenmeren.mdf.sync.datachanges.partialsync.PartialSyncChangesRequest;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity extends CGanaderoBaseActivity implements IApplicationUpdaterListener {
    /**
     * Minimum time in milliseconds the splash stays on screen, measured from initTime.
     */
    private final int SPLASH_DISPLAY_LENGHT = 3000;
    /**
     * Created with the activity on the main thread, so posted work runs there; onDestroy clears
     * its pending callbacks.
     */
    private Handler handler = new Handler();
    private long initTime;
    private AVLoadingIndicatorView mSpinner;


    public static void start(Context context) {
        Intent i = new Intent(context, SplashActivity.class);
        context.startActivity(i);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        hideCustomActionBar();
        DeeplinkHandler.validateDeeplinkSection(getIntent().getData());
        // When an existing task is only brought to the front, with no notification extra and no
        // deep-link data, the splash closes at once instead of restarting the launch flow.
        if (getIntent() != null &&
                (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=
                        0 && !getIntent().hasExtra(AppNotification.EXTRA_NOTIFICATION_TYPE) &&
                getIntent().getData() == null) {
            finish();
            return;
        }
        // Must be set before any launch path runs, because doLaunchMenu measures its delay from
        // this time.
        initTime = System.currentTimeMillis();
        if (hasData()) {
            // Si el usuario esta logado y ademas hay conexion a internet, lanzar la sincronizacion de datos
            // de lo contrario lanzar menu
            if (LoginUtils.isUserLogged() && NetworkUtils.isNetworkAvailable(this) && !getIntent().hasExtra(AppNotification.EXTRA_NOTIFICATION_TYPE)) {
                // initAppData runs off the main thread and reports back through the
                // IApplicationUpdaterListener methods below, passing this activity as the
                // listener.
                Thread t = new Thread(() -> ControlGanaderoApplication.getInstance().initAppData(SplashActivity.this));
                t.start();
            } else {
                doLaunchMenu();
            }
        } else {
            if (NetworkUtils.isNetworkAvailable(this)) {
                retrieveMinimumInformationToLaunch();
            } else {
                DialogUtils.showDialogWithActivityToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_CONEXION_INTERNET));
            }
        }

        mSpinner = (AVLoadingIndicatorView) findViewById(R.id.splash_loading_spinner);
    }

    private void launchMenu() {
        // Posts to the handler because the updater callbacks may arrive on the background thread
        // started in onCreate.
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
        // Drops any pending delayed launch, so the start activities are not opened after the
        // splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void doLaunchMenu() {
        // Waits out the remaining minimum display time: after 1200 ms the delay is 1800 ms, and
        // after 4000 ms it is 0.
        long elapsedTime = System.currentTimeMillis() - initTime;
        long delay = 0;
        if (elapsedTime < SPLASH_DISPLAY_LENGHT) {
            delay = SPLASH_DISPLAY_LENGHT - elapsedTime;
        }

        handler.postDelayed(() -> {
            Intent[] intentStartApps = ControlGanaderoApplication.getInstance().getIntentStartApps();
            // When a notification opened the splash, its data is copied into every start intent.
            if (getIntent().hasExtra(AppNotification.EXTRA_NOTIFICATION_TYPE)) {
                for (int i = 0; i < intentStartApps.length; i++) {
                    AppNotification appNotification = new AppNotification(getIntent());
                    appNotification.fillIntent(intentStartApps[i]);
                }
            }
            // Starts the whole array of intents together, then closes the splash so it does not
            // stay in the back stack.
            startActivities(intentStartApps);
            finish();
        }, delay);
    }

    @Override
    public void infoUpdated() {
        launchMenu();
    }

    @Override
    public void infoUpdatedWithErrors(String errors) {
        launchMenu();
    }

    @Override
    public void errorUpdatingInfo() {
        launchMenu();
    }

    @Override
    public boolean activityCanManageNotification() {
        return false;
    }

    @Override
    public void authErrorUpdatingInfo() {
        // On an authentication failure, sends the user to the welcome screen instead of the start
        // activities.
        WelcomeActivity.start(this);
        finish();
    }

    private boolean hasData() {
        boolean hasData = false;
        try {
            // Data counts as present if a last database sync time exists or there are stored login
            // images. A NullPointerException while checking is treated as no data.
            if (!(ControlGanaderoApplication.getInstance().getSynchronizationManager().getDatabaseLastSync() == null && ImagenLoginTable.getCurrent().countAll() <= 0)) {
                hasData = true;
            }
        } catch (NullPointerException e) {
        }
        return hasData;
    }

    private void retrieveMinimumInformationToLaunch() {
        PartialSyncChangesRequest partialRequest = new PartialSyncChangesRequest();
        // Restricts the partial sync to the module with id INITIAL_LOAD.
        partialRequest.addFilterModuleWithId("INITIAL_LOAD");
        ControlGanaderoApplication.getInstance().getSynchronizationManager().getDatabaseSyncManager().startPartialSync(partialRequest, new IDatabasePartialSyncManagerListener() {
            @Override
            public void partialDataSyncStarted() {
            }

            @Override
            public void partialDataSyncSuccess(int numRecordsSent, int numRecordsReceived) {
                // Success opens the start activities through the handler, so the launch runs on
                // the main thread whichever thread reports the result.
                handler.post(() -> {
                    LogUtils.d("partialDataSyncSuccess");
                    doLaunchMenu();
                });
            }

            @Override
            public void partialDataSyncError(String errorText) {
                // A sync error still opens the start activities, by way of errorUpdatingInfo and
                // launchMenu.
                handler.post(SplashActivity.this::errorUpdatingInfo);
            }

            @Override
            public void partialDataSyncAuthError() {
                handler.post(SplashActivity.this::authErrorUpdatingInfo);
            }
        });
    }
}
