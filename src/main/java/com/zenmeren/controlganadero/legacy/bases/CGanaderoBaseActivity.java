/*
 * Base class for the app's activities. In onCreate it applies the theme from getBaseTheme, locks
 * portrait orientation, builds the callback, dialog and state managers, handles a push
 * notification in the launch intent, and sets the CGLayoutResource layout if the concrete class
 * has one. While resumed it listens for local notification broadcasts and starts a batch sync
 * whenever a network is available. Sync callbacks are folded into the four methods of one optional
 * IApplicationUpdaterListener. Permission results, activity results and start/stop events reach
 * subscribers through managers that exist only after onCreate.
 */
package com.zenmeren.controlganadero.legacy.bases;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.BaseActivity;
import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.notification.ActivityNotificationReceiver;
import com.zenmeren.controlganadero.legacy.notification.AppNotification;
import com.zenmeren.controlganadero.legacy.notification.PushNotificationIntentManager;
import com.zenmeren.controlganadero.legacy.utils.CallbacksManagerUtils;
import com.zenmeren.controlganadero.legacy.utils.DialogManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.StateManagerUtils;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseRequest;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService;
import com.zenmeren.controlganadero.legacy.webservice.base.IServiceResponse;
import com.zenmeren.controlganadero.sync.SynchronizationManagerV2;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;

import java.util.ArrayList;

/**
 * @class: CGanaderoBaseActivity
 * <p>
 * Base de todas las activities de la aplicación
 */
public abstract class CGanaderoBaseActivity extends BaseActivity implements ISynchronizationManagerListener, IServiceResponse,
        ResultCallbacksProvider, StateCallbacksProvider {

    /**
     * Sole receiver of the sync outcome callbacks below. A newer value replaces the older one, and
     * null makes every forward a no-op.
     */
    private IApplicationUpdaterListener applicationUpdaterListener;
    /**
     * Created with the activity, so it posts to the looper of the constructing thread. Subclasses
     * reach it through getHandler.
     */
    private Handler handler = new Handler();
    /**
     * Built lazily on the first requestWebservice call and then reused for later requests.
     */
    private BaseService baseService;
    /**
     * This field and the two below stay null until onCreate runs, so any subscribe, register or
     * lifecycle forward that comes earlier has no manager to reach.
     */
    private CallbacksManagerUtils mCallbacksManager;
    private StateManagerUtils mStateManager;
    private DialogManager mDialogManager;

    // Notification
    private ActivityNotificationReceiver notificationMessageReceiver;

    // Progress dialog
    protected ProgressDialog pd;

    /**
     * The order matters. The theme goes in before super.onCreate so that views inflated later use
     * it, the managers exist before any subclass code can subscribe, and handleAnnotations comes
     * last, after the window is ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Inicializamos el tema de la Activity
        setTheme(this.getBaseTheme());

        // Called before super.onCreate, like setTheme, so the activity is created in portrait from
        // the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        // Managers
        initCallbacksManager();
        initDialogManager();
        initStateManager();

        // Subclasses can override activityCanManageNotification to return false and skip push
        // handling here and in onNewIntent.
        if (activityCanManageNotification()) {
            PushNotificationIntentManager pnManager = new PushNotificationIntentManager(this);
            // Check if the activity is launched thanks to a push notification
            pnManager.managePushMessage(getIntent());
        }

        // Notification receiver
        this.notificationMessageReceiver = new ActivityNotificationReceiver(this);

        // A subclass that calls setContentView itself after super.onCreate replaces the layout set
        // here.
        handleAnnotations();
    }

    private void initDialogManager() {

        mDialogManager = new DialogManager(this);

    }

    private void initStateManager() {

        mStateManager = new StateManagerUtils();

    }

    private void initCallbacksManager() {

        mCallbacksManager = new CallbacksManagerUtils();

    }

    protected void handleAnnotations() {

        CGLayoutResource cgLayoutResource = getClass().getAnnotation(CGLayoutResource.class);
        if (cgLayoutResource != null) {

            setContentView(cgLayoutResource.resourceId());

        }

    }

    /**
     * Activa o desactiva el botón Up del ActionBar
     *
     * @param enable - Si está activado, se muestra el botón
     */
    public void setUpButton(boolean enable) {
        // Does nothing when the theme gives no support action bar. The home icon is shown exactly
        // when the Up arrow is enabled.
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(enable);
            if (!enable)
                ab.setDisplayShowHomeEnabled(false);
            else
                ab.setDisplayShowHomeEnabled(true);
        }
    }

    protected DialogManager getDialogManager() {

        return mDialogManager;

    }

    /**
     * Runs on every return to the foreground. It records the screen, starts listening for
     * notification broadcasts and, if online, starts a batch sync, so moving between screens
     * starts a sync each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Track screen
        TrackerManager.getInstance().trackScreenWithActivity(this);

        // Registramos el BroadCast para que salte el dialogo con el mensaje de la notificación
        LocalBroadcastManager.getInstance(this).registerReceiver(this.notificationMessageReceiver,
                new IntentFilter(AppNotification.EXTRA_NOTIFICATION_ACTION));

        // Si hay conexión a internet hacemos sincronizacion
        if (NetworkUtils.isNetworkAvailable(this)) {

            // Offline resumes skip this, and no sync is started later when connectivity returns.
            SynchronizationManagerV2.syncBatch();

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only asks the VM to collect; it may ignore the request.
        System.gc();

        // Unregistramos el BroadCast para que salte el dialogo con el mensaje de la notificación
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(this.notificationMessageReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Covers an existing instance brought forward by a notification tap. The new intent is
        // handled directly, because getIntent() still returns the one the activity was launched
        // with.
        if (activityCanManageNotification() && intent != null) {
            LogUtils.d("[NOTIFICATION]: " + this.getClass().toString());
            new PushNotificationIntentManager(this).managePushMessage(intent);
        }
    }

    /*
    * Cambia el icono del ActionBar
    * */
    public void setActionBarIcon(int iconResId) {
        // No action bar means nothing happens.
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.setIcon(getResources().getDrawable(iconResId));
        }
    }

    /*
    * Actualiza el titulo del ActionBar
    * */
    public void setActionBarTitle(String title) {
        ActionBar ab = this.getSupportActionBar();
        if (ab == null) {
            return;
        }
        // Put string to empty to show default title if it is the case.
        if (StringUtils.isEmpty(title)) {
            ab.setTitle(null);
        } else {
            ab.setTitle(title);
        }
    }

    /*
    * Actualiza el subtitulo del ActionBar
    * */
    public void setActionBarSubTitle(String title) {
        ActionBar ab = this.getSupportActionBar();
        if (ab == null) {
            return;
        }
        // Put string to empty to show default title if it is the case.
        if (StringUtils.isEmpty(title)) {
            ab.setSubtitle(" ");
        } else {
            ab.setSubtitle(title);
        }
    }

    /*
    * Obtiene el ActionBar
    * */
    public ActionBar getCustomActionBar() {
        return this.getSupportActionBar();
    }

    /*
    * Oculta el ActionBar
    * */
    public void hideCustomActionBar() {
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
    }

    /*
     * Registra esta pantalla como un sincronizationManagerListener para recibir sus callbacks
     * */
    public void registerAsSynchronizationListener() {
        // Adds this screen to the application-wide sync manager. Callers must pair it with
        // unregisterAsSynchronizationListener, or the manager keeps delivering to, and holding, a
        // finished activity.
        ControlGanaderoApplication.getInstance().getSynchronizationManager().addISynchronizationManagerListener(this);
    }

    /*
     * Desregistra esta pantalla como un sincronizationManagerListener
     * */
    public void unregisterAsSynchronizationListener() {
        ControlGanaderoApplication.getInstance().getSynchronizationManager().removeISynchronizationManagerListener(this);
    }

    /**
     * Only one listener is kept, and setting a new one replaces the old. Every sync callback below
     * checks it for null.
     */
    public void setSynchronizationPerformedListener(IApplicationUpdaterListener updaterListener) {
        this.applicationUpdaterListener = updaterListener;
    }

    protected IApplicationUpdaterListener getSynchronizationPerformedListener() {
        return this.applicationUpdaterListener;
    }

    //########################################################################################
    //################################### SYNC MANAGER CALLBACKS #############################
    //########################################################################################

    @Override
    public void dataIsUpToDate(SynchronizationManager manager) {
        // Counts as success and is forwarded as infoUpdated. dataSynSuccess, a finished file
        // upload and "no local changes" are treated the same way.
        LogUtils.d("uptodate");

        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void didStartSynchronization(SynchronizationManager manager) {
        LogUtils.d("startsync");
    }

    @Override
    public void didFileSyncDownloadFinished(SynchronizationManager manager) {
        LogUtils.d("filesyncdownload");
    }

    @Override
    public void didFileSyncUploadFinished(SynchronizationManager manager) {
        LogUtils.d("filesyncupload");
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void didFinishSinchronization(SynchronizationManager manager) {
        LogUtils.d("finishsincronization");
    }

    @Override
    public void failRetrieveSyncTimestamp(SynchronizationManager manager, String reason) {
        // Failing to get the sync timestamp is reported like dataSyncError, through
        // errorUpdatingInfo.
        LogUtils.d("Failed RetrieveSyndTimestamp" + reason);

        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.errorUpdatingInfo();
        }

    }

    @Override
    public void dataSynSuccess(SynchronizationManager manager, int numChangesSent, int numChangesReceived) {
        LogUtils.d("dataSyncSuccess --> ChangesReceived: " + numChangesReceived);

        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void dataSyncError(SynchronizationManager manager, final String reason) {
        LogUtils.d("dataSyncError:" + reason);

        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.errorUpdatingInfo();
        }
    }

    @Override
    public void dataSyncAuthError(SynchronizationManager manager) {
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.authErrorUpdatingInfo();
        }
    }

    @Override
    public void dataSyncFinishedWithConflicts(SynchronizationManager manager, ArrayList<SyncConflict> conflctsList) {
        LogUtils.d("dataSyncConflicts");

        // The conflict list is not forwarded; the listener gets infoUpdatedWithErrors with null.
        // Failed file uploads take the same path.
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdatedWithErrors(null);
        }
    }

    @Override
    public void fileSyncStarted(SynchronizationManager manager, int numForDownload, int numForUpload) {
        LogUtils.d("filesyncstarted");
    }

    @Override
    public void fileSyncDownloadStarted(SynchronizationManager manager, int numberOfElementsToDownload) {
        LogUtils.d("filesyncdownload");
    }

    @Override
    public void fileSyncUploadStarted(SynchronizationManager manager, int numberOfElementsForUploading) {
        LogUtils.d("filesyncupload");
    }

    /**
     * Download errors are only logged and never reach the listener, unlike upload errors.
     */
    @Override
    public void fileSyncDownloadFinishedWithErrors(SynchronizationManager manager, int numberOfErrors) {
        LogUtils.d("filesyncdownloadfinished");
    }

    @Override
    public void fileSyncUploadFinishedWithErrors(SynchronizationManager manager, int numberOfErrors) {
        LogUtils.d("filesyncuploadfinished");

        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdatedWithErrors(null);
        }
    }

    @Override
    public void fileSyncFinishedWithError(SynchronizationManager manager, String reason) {
        LogUtils.d("filesyncfinished");
    }

    @Override
    public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager manager) {
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Any dialog shown earlier is dismissed first, so pd refers to at most one visible dialog. The
     * user can cancel it with back.
     */
    protected void showDialogWithText(String title, String text) {
        dismissDialog();
        pd = ProgressDialog.show(this, title, text);
        pd.setCancelable(true);
    }

    /**
     * Skipped while the activity is finishing. IllegalArgumentException, which dismiss throws when
     * the dialog's window is no longer attached, is caught and logged. pd is not cleared, so a
     * later call dismisses the same dialog again.
     */
    protected void dismissDialog() {
        try {
            if (!isFinishing() && pd != null) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * An exception from starting the update is logged and reported to the listener as an error.
     */
    public void launchManualSynchronization() {
        try {
            ControlGanaderoApplication application = ControlGanaderoApplication
                    .getInstance();
            application.getSynchronizationManager()
                    .startUpdate();
        } catch (Exception e) {
            LogUtils.d("launchManualSynchronization failed: " + e);
            if (applicationUpdaterListener != null) {
                applicationUpdaterListener.errorUpdatingInfo();
            }
        }
    }

    /**
     * true starts the periodic schedule with an immediate first run; false waits a full period
     * before the first run.
     */
    protected void schedulePeriodicUpdates(boolean immediateExecution) {
        if (immediateExecution) {
            ControlGanaderoApplication.getInstance()
                    .getSynchronizationManager()
                    .startPeriodicUpdates();
        } else {
            ControlGanaderoApplication.getInstance()
                    .getSynchronizationManager()
                    .startPeriodicUpdatesWithoutFirstInmediateExecution();
        }
    }

    /**
     * Uses the focused view's window token. When no view has focus the keyboard is left as it is.
     */
    protected void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The message is passed on, but showProgressDialog here ignores its text. The dialog is hidden
     * in this class's onCallObtained, so it closes on its own only when the listener is this
     * activity or a subclass that calls super.onCallObtained.
     */
    protected void requestWebservice(BaseRequest request, IServiceResponse listener, String message) {
        showProgressDialog(message);
        if (baseService == null) {
            baseService = new BaseService();
        }
        baseService.getGetAsync(request, listener);
    }

    protected void showActionNotAllowedDialog() {
        DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
    }

    // IServiceResponse Methods

    @Override
    public void onCallObtained(String idCall, BaseResponse basicResponse) {

        // Hide processing dialog
        hideProgressDialog();

    }

    /* RequestPermissions */

    @Override
    public void subscribeOnRequestPermissionsResult(ResultCallbacksProvider.OnRequestPermissionsResultListener permissionsResultListener) {

        // Listeners are stored in mCallbacksManager and receive the results passed on by
        // onRequestPermissionsResult below until they unsubscribe.
        mCallbacksManager.submitPermissionSubscription(permissionsResultListener);

    }

    @Override
    public void subscribeOnActivityResult(ResultCallbacksProvider.OnActivityResultListener activityResultListener) {

        mCallbacksManager.submitActivityResultSubscription(activityResultListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded after super, so fragments and the framework see the result first and then
        // every subscribed OnActivityResultListener gets it.
        mCallbacksManager.submitActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void unSubscribeOnRequestPermissionsResult(ResultCallbacksProvider.OnRequestPermissionsResultListener permissionsResultListener) {

        mCallbacksManager.removePermissionSubscription(permissionsResultListener);

    }

    @Override
    public void unSubscribeOnActivityResult(ResultCallbacksProvider.OnActivityResultListener activityResultListener) {

        mCallbacksManager.removeActivityResultSubscription(activityResultListener);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarded after super, so subscribed permission listeners receive every permission
        // result that reaches this activity.
        mCallbacksManager.submitPermissionResult(requestCode, permissions, grantResults);

    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {

        // Adapts the provider signature (code first, then permissions) to ActivityCompat's order
        // (permissions, then code). The answer comes back through onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, requestCode);

    }

    @Override
    public void registerOnStart(OnStartListener startListener) {

        // Start and stop listeners are kept in mStateManager and notified from onStart and onStop
        // below.
        mStateManager.registerToOnStart(startListener);

    }

    @Override
    public void registerOnStop(OnStopListener stopListener) {

        mStateManager.registerToOnStop(stopListener);

    }

    @Override
    protected void onStop() {

        super.onStop();

        // Listeners are told after the framework's onStop has run; onStart below follows the same
        // order.
        mStateManager.submitStop();

    }

    @Override
    protected void onStart() {

        super.onStart();

        mStateManager.submitStart();

    }

    @Override
    protected void showProgressDialog(String text) {

        // Ignores text and always shows the shared DialogUtils progress dialog for this activity.
        // hideProgressDialog closes it without a context.
        DialogUtils.showProgressDialog(getContext());

    }

    @Override
    protected void hideProgressDialog() {

        DialogUtils.hideProgressDialog();

    }

    @Override
    public Activity getContext() {

        return this;

    }

    @Override
    public void unRegisterOnStart(OnStartListener startListener) {

        mStateManager.unregisterFromOnStart(startListener);

    }

    @Override
    public void unRegisterOnStop(OnStopListener stopListener) {

        mStateManager.unregisterFromOnStop(stopListener);

    }

    /**
     * Metodo para permitir o no el gestionar notificaciones desde este activity.
     */

    public boolean activityCanManageNotification() {

        // Defaults to true. An override returning false stops the push handling in onCreate and
        // onNewIntent, but the notification receiver is still registered.
        return true;

    }

    /**
     * Override to change the theme. It is applied before super.onCreate, so changing it later has
     * no effect on this instance.
     */
    protected int getBaseTheme() {

        return R.style.AppThemeBase;

    }

}
