/*
 * Base screen that, in onCreate, applies a theme and portrait orientation, creates the callback,
 * state and dialog helpers, passes the launch intent to push-notification handling and sets the
 * layout from a CGLayoutResource annotation. Between onResume and onPause it listens for a local
 * "NOTIFY" broadcast. Events from the application-wide SynchronizationManager are logged and, for
 * some events, relayed to one optional IApplicationUpdaterListener. Activity results, permission
 * results, onStart and onStop are fanned out to subscribed listeners through the helper managers.
 * Web requests show a shared progress dialog, which onCallObtained hides.
 */
package com.zenmeren.controlganadero.bases;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.BaseActivity;
import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.notification.ActivityNotificationReceiver;
import com.zenmeren.controlganadero.notification.PushNotificationIntentManager;
import com.zenmeren.controlganadero.utils.CallbacksManagerUtils;
import com.zenmeren.controlganadero.utils.DialogManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.StateManagerUtils;
import com.zenmeren.controlganadero.webservice.base.BaseRequest;
import com.zenmeren.controlganadero.webservice.base.BaseResponse;
import com.zenmeren.controlganadero.webservice.base.BaseService;
import com.zenmeren.controlganadero.webservice.base.IServiceResponse;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;

import java.util.ArrayList;

public abstract class CGanaderoBaseActivity extends BaseActivity implements ISynchronizationManagerListener, IServiceResponse, ResultCallbacksProvider, StateCallbacksProvider {

    /**
     * Created in the constructor with the no-arg Handler, so it is bound to the looper of the
     * thread that builds the activity.
     */
    private Handler handler;
    /**
     * Used only by showDialogWithText and dismissDialog, and separate from the DialogUtils
     * progress dialog used for web requests.
     */
    protected ProgressDialog pd;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause.
     */
    private ActivityNotificationReceiver notificationMessageReceiver;

    //region FIELDS
    private IApplicationUpdaterListener applicationUpdaterListener;
    private CallbacksManagerUtils mCallbacksManager;
    private StateManagerUtils mStateManager;
    private DialogManager mDialogManager;
    /**
     * Created on the first requestWebservice call and reused afterwards.
     */
    private BaseService baseService;

    //endregion

    public CGanaderoBaseActivity(){
        super();
        handler = new Handler();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so that views inflated during creation use it.
        // Subclasses change the theme through getBaseTheme.
        setTheme(getBaseTheme());

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);

        // The managers are created only after super.onCreate, so a subscribe or register call made
        // before that point finds them null.
        initCallbacksManager();
        initDialogManager();
        initStateManager();

        // When a subclass returns false here, push handling is skipped both in onCreate and in
        // onNewIntent.
        if(activityCanManageNotification()){
            //Notification manager
            PushNotificationIntentManager manager = new PushNotificationIntentManager(this);
            manager.managePushMessage(getIntent());
        }
        // The receiver is built whether or not notifications are managed, so onResume always has
        // an object to register.
        notificationMessageReceiver = new ActivityNotificationReceiver(this);

        // The layout is set last, so subclass code placed after super.onCreate can find views in
        // the annotated layout. A subclass that calls setContentView itself replaces that layout.
        handleAnnotations();
    }
    //region INITIALIZATION
    private void initDialogManager(){
        mDialogManager = new DialogManager(this);
    }

    private void initStateManager(){
        mStateManager = new StateManagerUtils();
    }

    private void initCallbacksManager(){
        mCallbacksManager = new CallbacksManagerUtils();
    }
    //endregion

    //region ANNOTATION HANDLING
    protected void handleAnnotations() {
        // CGLayoutResource is not @Inherited, so the annotation is found only when it is declared
        // on the concrete runtime class.
        CGLayoutResource layoutResource = getClass().getAnnotation(CGLayoutResource.class);
        if (layoutResource != null) {
            setContentView(layoutResource.resourceId());
        }
    }
    //endregion

    //region TOOLBAR FUNCTIONS
    public  void setUpButton(boolean isEnabled){
        // This does nothing when the theme provides no support action bar.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(isEnabled);
            actionBar.setDisplayShowHomeEnabled(isEnabled);
        }
    }
    //endregion
    //region DIALOG MANAGER FUNCTIONS
    protected DialogManager getDialogManager(){
        return mDialogManager;
    }
    //endregion

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits notification broadcasts to the time
        // the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                this.notificationMessageReceiver,
                new IntentFilter("com.zenmeren.controlganadero.NOTIFY"));

    }

    @Override
    public void onPause() {
        super.onPause();
        // System.gc is only a hint to the runtime.
        System.gc();

        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(this.notificationMessageReceiver);
    }

    public boolean activityCanManageNotification(){
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent is called when an existing instance is reused, for example with singleTop.
        // The new intent goes through the same push handling that onCreate uses.
        if(activityCanManageNotification()){
            if (intent != null) {
                LogUtils.d("[NOTIFICATION]: "+this.getClass().toString());
                //Notification manager
                PushNotificationIntentManager manager = new PushNotificationIntentManager(this);
                manager.managePushMessage(intent);
            }
        }
    }

    //region CUSTOM ACTION BAR
    public void setActionBarIcon(int resource) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setIcon(getResources().getDrawable(resource));
        }
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null)
            return;

        // A title that StringUtils treats as empty is set as null, which clears it.
        if (StringUtils.isEmpty(title)) {
            actionBar.setTitle(null);
        } else {
            actionBar.setTitle(title);
        }
    }
    public void setActionBarSubTitle(String subTitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null)
            return;

        if (StringUtils.isEmpty(subTitle)) {
            // Unlike the title, an empty subtitle becomes a single space rather than null.
            actionBar.setSubtitle(" ");
        } else {
            actionBar.setSubtitle(subTitle);
        }
    }
    public ActionBar getCustomActionBar() {
        return getSupportActionBar();
    }

    public void hideCustomActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
    //endregion

    //region SINCRONIZACION DE DATOS
    public void registerAsSynchronizationListener(){
        // The manager belongs to the whole application, so callers pair this with
        // unregisterAsSynchronizationListener.
        ControlGanaderoApplication.getInstance().getSynchronizationManager().addISynchronizationManagerListener(this);
    }

    public void unregisterAsSynchronizationListener(){
        ControlGanaderoApplication.getInstance().getSynchronizationManager().removeISynchronizationManagerListener(this);
    }

    public void setSynchronizationPerformedListener(IApplicationUpdaterListener synchronizationPerformedListener){
        applicationUpdaterListener = synchronizationPerformedListener;
    }
    protected IApplicationUpdaterListener getSynchronizationPerformedListener() {
        return applicationUpdaterListener;
    }


    /**
     * Relayed to the listener: infoUpdated from this method, didFileSyncUploadFinished,
     * dataSynSuccess and dataSyncNotDoneBecauseNoLocalChanges; errorUpdatingInfo from
     * failRetrieveSyncTimestamp and dataSyncError; authErrorUpdatingInfo from dataSyncAuthError;
     * infoUpdatedWithErrors(null) from dataSyncFinishedWithConflicts and
     * fileSyncUploadFinishedWithErrors. The remaining callbacks only log.
     */
    @Override
    public void dataIsUpToDate(SynchronizationManager synchronizationManager){
        LogUtils.d("uptodate");
        if(applicationUpdaterListener != null){
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void didStartSynchronization(SynchronizationManager synchronizationManager) {
        LogUtils.d("startsync");

    }

    @Override
    public void didFileSyncDownloadFinished(SynchronizationManager synchronizationManager) {
        LogUtils.d("filesyncdownload");

    }

    @Override
    public void didFileSyncUploadFinished(SynchronizationManager synchronizationManager) {
        // A finished file upload also reports infoUpdated, so the listener can be notified from
        // more than one event.
        LogUtils.d("filesyncupload");
        if(applicationUpdaterListener != null){
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void didFinishSinchronization(SynchronizationManager synchronizationManager) {
        LogUtils.d("finishsincronization");

    }

    @Override
    public void failRetrieveSyncTimestamp(SynchronizationManager synchronizationManager, String s) {
        LogUtils.d("Failed RetrieveSyndTimestamp" + s);
        if(applicationUpdaterListener != null){
            applicationUpdaterListener.errorUpdatingInfo();
        }
    }

    @Override
    public void dataSynSuccess(SynchronizationManager synchronizationManager, int numChangesSent, int numChangesReceived) {
        // numChangesSent is ignored here; only the received count is logged.
        LogUtils.d("dataSyncSuccess --> ChangesReceived: "+numChangesReceived);
        if(applicationUpdaterListener != null){
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void dataSyncError(SynchronizationManager synchronizationManager, String s) {
        LogUtils.d("dataSyncError:"+s);
        if(applicationUpdaterListener != null){
            applicationUpdaterListener.errorUpdatingInfo();
        }
    }

    @Override
    public void dataSyncAuthError(SynchronizationManager synchronizationManager) {
        // Unlike the other callbacks, this one writes no log line.
        if(applicationUpdaterListener != null){
            applicationUpdaterListener.authErrorUpdatingInfo();
        }
    }

    @Override
    public void dataSyncFinishedWithConflicts(SynchronizationManager synchronizationManager, ArrayList<SyncConflict> conflictArray) {
        LogUtils.d("dataSyncConflicts");
        if(applicationUpdaterListener != null){
            // The conflict list is not passed on; the listener receives null.
            applicationUpdaterListener.infoUpdatedWithErrors(null);
        }
    }

    @Override
    public void fileSyncStarted(SynchronizationManager synchronizationManager, int numForDownload, int numForUpload) {
        LogUtils.d("filesyncstarted");

    }

    @Override
    public void fileSyncDownloadStarted(SynchronizationManager synchronizationManager, int i) {
        LogUtils.d("filesyncdownload");

    }

    @Override
    public void fileSyncUploadStarted(SynchronizationManager synchronizationManager, int i) {
        LogUtils.d("filesyncupload");

    }

    @Override
    public void fileSyncDownloadFinishedWithErrors(SynchronizationManager synchronizationManager, int i) {
        // Download errors are only logged, whereas upload errors reach the listener.
        LogUtils.d("filesyncdownloadfinished");

    }

    @Override
    public void fileSyncUploadFinishedWithErrors(SynchronizationManager synchronizationManager, int i) {
        LogUtils.d("filesyncuploadfinished");
        if(applicationUpdaterListener != null){
            applicationUpdaterListener.infoUpdatedWithErrors(null);
        }
    }

    @Override
    public void fileSyncFinishedWithError(SynchronizationManager synchronizationManager, String s) {
        LogUtils.d("filesyncfinished");

    }

    @Override
    public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager synchronizationManager) {
        if(applicationUpdaterListener != null){
            applicationUpdaterListener.infoUpdated();
        }
    }
    //endregion

    public Handler getHandler(){
        return handler;
    }

    //region DIALOGS
    protected void showDialogWithText(String title, String text){
        // Any earlier dialog is dismissed before its pd reference is replaced.
        dismissDialog();
        pd = ProgressDialog.show(this, title, text);
        // Being cancelable, the dialog can be dismissed with the back button.
        pd.setCancelable(true);
    }
    protected void dismissDialog()
    {
        // Dismissing is skipped while the activity is finishing. The catch covers the
        // IllegalArgumentException that dismiss throws when the dialog's window is no longer
        // attached.
        try {
            if(!this.isFinishing() && pd != null){
                pd.dismiss();
            }
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }
    //endregion


    public void launchManualSynchronization(){
        // Any exception thrown by startUpdate is caught, logged and reported to the listener as
        // errorUpdatingInfo.
        try{
            ControlGanaderoApplication.getInstance().getSynchronizationManager().startUpdate();

        }catch (Exception e)
        {
            LogUtils.d("launchManualSynchronization failed: " + e);
            if(applicationUpdaterListener != null){
                applicationUpdaterListener.errorUpdatingInfo();
            }
        }

    }

    protected void schedulePeriodicUpdates(boolean performOnFirstStart){
        // Chooses between the manager's two periodic-start methods according to
        // performOnFirstStart.
        if(performOnFirstStart){
            ControlGanaderoApplication.getInstance().getSynchronizationManager().startPeriodicUpdates();
        }else{
            ControlGanaderoApplication.getInstance().getSynchronizationManager().startPeriodicUpdatesWithoutFirstInmediateExecution();
        }
    }


    //region HELPERS
    protected void hideKeyboard(){
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    //endregion

    protected void requestWebservice(BaseRequest request, IServiceResponse responseObtainer, String progressLbl) {
        // The dialog is hidden by this class's onCallObtained. If responseObtainer is another
        // object, it must call hideProgressDialog itself.
        showProgressDialog(progressLbl);
        if(baseService == null) {
            baseService = new BaseService();
        }
        // The request runs asynchronously, and its result goes to responseObtainer, not
        // necessarily this activity.
        baseService.getGetAsync(request, responseObtainer);
    }

    protected void showActionNotAllowedDialog(){
        DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
    }

    @Override
    public void onCallObtained(String callName, BaseResponse response) {
        hideProgressDialog();
    }

    @Override
    public void subscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener listener) {
        // Listeners stay in mCallbacksManager until they are removed with the matching unSubscribe
        // call.
        mCallbacksManager.submitPermissionSubscription(listener);
    }

    @Override
    public void subscribeOnActivityResult(OnActivityResultListener listener) {
        mCallbacksManager.submitActivityResultSubscription(listener);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, so the framework's own delivery happens before the result is fanned
        // out to the subscribers.
        mCallbacksManager.submitActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dissubscribe from Permissions Result callback
     *
     * @param listener
     */
    @Override
    public void unSubscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener listener) {
        mCallbacksManager.removePermissionSubscription(listener);
    }

    /**
     * Dissubscribe from Activity Result callback
     *
     * @param listener
     */
    @Override
    public void unSubscribeOnActivityResult(OnActivityResultListener listener) {
        mCallbacksManager.removeActivityResultSubscription(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results from requestPermissions below arrive here and are passed to every permission
        // subscriber.
        mCallbacksManager.submitPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        // ActivityCompat takes the permissions before the code, the reverse of this method's
        // parameter order.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void registerOnStart(OnStartListener onStartListener) {
        mStateManager.registerToOnStart(onStartListener);
    }

    @Override
    public void registerOnStop(OnStopListener onStopListener) {
        mStateManager.registerToOnStop(onStopListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listeners are notified after the framework's onStop has run.
        mStateManager.submitStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listeners are notified after the framework's onStart has run.
        mStateManager.submitStart();
    }

    @Override
    protected void showProgressDialog(String progressLabel) {
        // progressLabel is not passed on; this shows the shared DialogUtils dialog, not pd.
        DialogUtils.showProgressDialog(getContext());
    }

    @Override
    protected void hideProgressDialog() {
        DialogUtils.hideProgressDialog();
    }

    @Override
    public Activity getContext() {
        // Returns the activity itself, narrowed to Activity.
        return this;
    }

    /**
     * Read in onCreate before super.onCreate; subclasses override it to use a different theme.
     */
    protected int getBaseTheme(){
        return R.style.AppThemeBase;
    }

    @Override
    public void unRegisterOnStart(OnStartListener onStartListener) {
        mStateManager.unregisterFromOnStart(onStartListener);
    }

    @Override
    public void unRegisterOnStop(OnStopListener onStopListener) {
        mStateManager.unregisterFromOnStop(onStopListener);
    }
}
