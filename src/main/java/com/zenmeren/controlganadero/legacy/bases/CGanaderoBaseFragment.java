/*
 * Base fragment that inflates its layout from a CGLayoutResource annotation, keeps two helper
 * managers for its view, and listens to the application's synchronization manager. onCreateView
 * builds the view, creates the callbacks and state managers, and then calls the subclass hook.
 * Activity results, permission results, onStart and onStop are passed to those managers so that
 * registered listeners hear them. Synchronization events are logged. When a listener was set with
 * setSynchronizationPerformedListener, they are also turned into its infoUpdated,
 * errorUpdatingInfo, authErrorUpdatingInfo or infoUpdatedWithErrors calls.
 */
package com.zenmeren.controlganadero.legacy.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.utils.CallbacksManagerUtils;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.StateManagerUtils;
import com.zenmeren.controlganadero.sync.SynchronizationManagerV2;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;

import java.util.ArrayList;

public abstract class CGanaderoBaseFragment extends Fragment implements ResultCallbacksProvider, StateCallbacksProvider, ISynchronizationManagerListener {

    /**
     * Root view returned from onCreateView. It stays null until then, so findViewById only works
     * after the view is created.
     */
    private View mParent;
    /**
     * Created in onCreateView. The subscribe, unsubscribe and result-forwarding methods check it
     * for null, so calls made before the view exists are dropped instead of failing.
     */
    private CallbacksManagerUtils mCallbacksManager;
    /**
     * Also created in onCreateView, but the register and unregister methods and onStart/onStop use
     * it without a null check. They rely on the view having been created first, which the fragment
     * lifecycle guarantees for onStart and onStop.
     */
    private StateManagerUtils mStateManager;
    private ProgressDialog mProgressDialog;
    /**
     * Receives the translated sync outcome. While it is null, the sync callbacks only log.
     */
    private IApplicationUpdaterListener applicationUpdaterListener;

    /**
     * Final so subclasses cannot change the order: the view is inflated, both managers are
     * created, and only then is onCreateView(Bundle) called. That order lets the subclass hook
     * already use findViewById and the subscribe/register methods.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mParent = extractResourcesFromAnnotations(inflater, container);
        initCallbacksManager();
        initStateManager();

        onCreateView(savedInstanceState);

        return mParent;
    }

    private void initStateManager() {
        mStateManager = new StateManagerUtils();
    }

    private void initCallbacksManager() {
        mCallbacksManager = new CallbacksManagerUtils();
    }

    /**
     * Generic lookup inside this fragment's own root, so subclasses can write findViewById as in
     * an activity. It throws NullPointerException if called before onCreateView sets mParent.
     */
    public <T extends View> T findViewById(int id) {
        return mParent.findViewById(id);
    }

    /**
     * Reads CGLayoutResource from the runtime subclass and inflates its resourceId without
     * attaching it to container, since the fragment framework adds the returned view itself. With
     * no annotation an empty View is returned, so onCreateView never returns null.
     */
    private View extractResourcesFromAnnotations(LayoutInflater inflater, ViewGroup container) {
        CGLayoutResource cgLayoutResourceAnnotation = getClass().getAnnotation(CGLayoutResource.class);
        if (cgLayoutResourceAnnotation != null) {
            return inflater.inflate(cgLayoutResourceAnnotation.resourceId(), container, false);
        }

        return new View(getContext());
    }

    /**
     * Allow to force a manual synchronization with the server.
     */
    public synchronized void launchManualSynchronization() {
        // Delegates to the application-wide synchronization manager. Outcomes reach this fragment
        // through the ISynchronizationManagerListener methods below only if it has called
        // registerAsSynchronizationListener.
        ControlGanaderoApplication.getInstance().getSynchronizationManager().startUpdate();
    }

    /**
     * The listener is handed to the callbacks manager, which is fed each result arriving in
     * onRequestPermissionsResult. The call is ignored before the view exists.
     */
    @Override
    public void subscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener onRequestPermissionsResultListener) {
        if(mCallbacksManager != null) {
            mCallbacksManager.submitPermissionSubscription(onRequestPermissionsResultListener);
        }
    }

    @Override
    public void subscribeOnActivityResult(OnActivityResultListener onActivityResultListener) {
        if(mCallbacksManager != null) {
            mCallbacksManager.submitActivityResultSubscription(onActivityResultListener);
        }
    }

    /**
     * The framework result is passed unchanged, with the same request and result codes, to the
     * callbacks manager for its activity-result subscribers. This lets a helper object react
     * without subclassing the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(mCallbacksManager != null) {
            mCallbacksManager.submitActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void unSubscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener onRequestPermissionsResultListener) {
        if(mCallbacksManager != null) {
            mCallbacksManager.removePermissionSubscription(onRequestPermissionsResultListener);
        }
    }

    @Override
    public void unSubscribeOnActivityResult(OnActivityResultListener onActivityResultListener) {
        if(mCallbacksManager != null) {
            mCallbacksManager.removeActivityResultSubscription(onActivityResultListener);
        }
    }

    /**
     * Permission answers go to the superclass first and then to the callbacks manager with the
     * same arrays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(mCallbacksManager != null) {
            mCallbacksManager.submitPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Bridges the provider's (requestCode, permissions...) signature to
     * Fragment.requestPermissions(String[], int). For example, requestPermissions(7, CAMERA)
     * becomes requestPermissions(new String[]{CAMERA}, 7), and the answer comes back through
     * onRequestPermissionsResult.
     */
    @Override
    public void requestPermissions(final int requestCode, final String ... permissions) {
        requestPermissions(permissions, requestCode);
    }

    /**
     * Listeners registered here are run from onStart and onStop through the state manager.
     * Register only after onCreateView has created that manager.
     */
    @Override
    public void registerOnStart(OnStartListener onStartListener) {
        mStateManager.registerToOnStart(onStartListener);
    }

    @Override
    public void registerOnStop(OnStopListener onStopListener) {
        mStateManager.registerToOnStop(onStopListener);
    }

    @Override
    public void unRegisterOnStart(OnStartListener onStartListener) {
        mStateManager.unregisterFromOnStart(onStartListener);
    }

    @Override
    public void unRegisterOnStop(OnStopListener onStopListener) {
        mStateManager.unregisterFromOnStop(onStopListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart, so listeners see an already started fragment.
        mStateManager.submitStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop listeners are notified after the framework's own onStop has run.
        mStateManager.submitStop();
    }

    /**
     * Fires a screen-tracking event each time this fragment's menu becomes visible, for example
     * when it is the page shown in a pager. Becoming hidden (false) is not tracked.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if(menuVisible) {
            TrackerManager.getInstance().trackScreenWithFragment(this);
        }
    }

    /**
     * Hook run on each view creation, after the layout is inflated and both managers exist.
     * savedInstanceState is null on a fresh start. It is empty by default.
     */
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }

    public void showProgressDialog(String messsage) {
        DialogUtils.showProgressDialog(getContext());
    }

    public void dismissProgressDialog() {
        DialogUtils.hideProgressDialog();
    }

    /**
     * Adds this fragment to the application's synchronization manager so the callbacks below fire.
     * Pair it with unregisterAsSynchronizationListener so this fragment stops being notified.
     */
    public void registerAsSynchronizationListener() {
        ControlGanaderoApplication.getInstance().getSynchronizationManager().addISynchronizationManagerListener(CGanaderoBaseFragment.this);
    }

    public void unregisterAsSynchronizationListener() {
        ControlGanaderoApplication.getInstance().getSynchronizationManager().removeISynchronizationManagerListener(CGanaderoBaseFragment.this);
    }

    /**
     * The field is read by the sync callbacks at the moment each event arrives, so the listener
     * can be replaced or cleared with null at any time.
     */
    public void setSynchronizationPerformedListener(IApplicationUpdaterListener listener) {
        applicationUpdaterListener = listener;
    }

    protected IApplicationUpdaterListener getSynchronizationPerformedListener() {
        return applicationUpdaterListener;
    }

    /**
     * Shows the translated not-permitted message through DialogUtils, using the current context.
     */
    protected void  showActionNotAllowedDialog(){
        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
    }


    /**
     * Notifies the listener first, even if the fragment is detached. Only when getActivity() is
     * non-null, since it is the context for the network check, does it go on to start a batch
     * sync.
     */
    @Override
    public void dataIsUpToDate(SynchronizationManager manager) {
        LogUtils.d("uptodate");
        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.infoUpdated();
        }

        if(getActivity() == null) {
            return;
        }
        //Condicionando esta acción a que haya conexión
        if(NetworkUtils.isNetworkAvailable(getActivity())) {
            // syncBatch is a static call on SynchronizationManagerV2, not a call on the manager
            // passed in.
            SynchronizationManagerV2.syncBatch();
        }


    }

    /**
     * Start events only log and do not call the listener.
     */
    @Override
    public void didStartSynchronization(SynchronizationManager manager) {
        LogUtils.d("startsync");
    }

    @Override
    public void didFileSyncDownloadFinished(SynchronizationManager manager) {
        LogUtils.d("filesyncdownload");
    }

    /**
     * A finished file upload counts as fresh data for the listener, whereas the download-finished
     * callback above only logs.
     */
    @Override
    public void didFileSyncUploadFinished(SynchronizationManager manager) {
        LogUtils.d("filesyncupload");
        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void didFinishSinchronization(SynchronizationManager manager) {
        LogUtils.d("finishsincronization");
    }

    @Override
    public void failRetrieveSyncTimestamp(SynchronizationManager manager, String error) {
        // A timestamp failure reaches the listener as a general update error; the error text is
        // only logged.
        LogUtils.d("Failed RetrieveSyndTimestamp"+error);

        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.errorUpdatingInfo();
        }
    }

    /**
     * Only the received count is logged. The listener gets infoUpdated whatever both counts are,
     * zero included.
     */
    @Override
    public void dataSynSuccess(SynchronizationManager manager, int changesSent, int changesReceived) {
        LogUtils.d("dataSyncSuccess --> ChangesReceived: "+changesReceived);
        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.infoUpdated();
        }

    }

    @Override
    public void dataSyncError(SynchronizationManager manager, final String error) {
        LogUtils.d("dataSyncError:" + error);
        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.errorUpdatingInfo();
        }
    }

    /**
     * Authentication failures use their own listener callback, kept apart from errorUpdatingInfo.
     */
    @Override
    public void dataSyncAuthError(SynchronizationManager synchronizationManager) {
        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.authErrorUpdatingInfo();
        }
    }

    /**
     * Conflicts are reported as an update with errors, passing null instead of the conflict list.
     */
    @Override
    public void dataSyncFinishedWithConflicts(SynchronizationManager manager, ArrayList<SyncConflict> conflicts) {
        LogUtils.d("dataSyncConflicts");
        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.infoUpdatedWithErrors(null);
        }
    }

    @Override
    public void fileSyncStarted(SynchronizationManager manager, int downloads, int uploads) {
        LogUtils.d("filesyncstarted");
    }

    @Override
    public void fileSyncDownloadStarted(SynchronizationManager manager, int downloads) {
        LogUtils.d("filesyncdownload");
    }

    @Override
    public void fileSyncUploadStarted(SynchronizationManager manager, int uploads) {
        LogUtils.d("filesyncupload");
    }

    /**
     * Download errors are only logged, whereas upload errors in fileSyncUploadFinishedWithErrors
     * notify the listener.
     */
    @Override
    public void fileSyncDownloadFinishedWithErrors(SynchronizationManager manager, int errors) {
        LogUtils.d("filesyncdownloadfinished");
    }

    @Override
    public void fileSyncUploadFinishedWithErrors(SynchronizationManager manager, int errors) {
        LogUtils.d("filesyncuploadfinished");
        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.infoUpdatedWithErrors(null);
        }
    }

    @Override
    public void fileSyncFinishedWithError(SynchronizationManager manager, String error) {
        LogUtils.d("filesyncfinished");
    }

    /**
     * Having no local changes to send is treated as being up to date, so the listener gets
     * infoUpdated.
     */
    @Override
    public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager synchronizationManager) {
        if(applicationUpdaterListener!=null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

}
