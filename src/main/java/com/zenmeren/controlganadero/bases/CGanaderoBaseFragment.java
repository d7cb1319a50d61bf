package com.zenmeren.controlganadero.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.CallbacksManagerUtils;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.StateManagerUtils;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;

import java.util.ArrayList;

/**
 * Clase base de todos los demás fragmentos de la aplicación.
 */
public abstract class CGanaderoBaseFragment extends Fragment implements ResultCallbacksProvider, StateCallbacksProvider, ISynchronizationManagerListener {

    //region ATTRIBUTES

    private View mParent;
    private CallbacksManagerUtils mCallbacksManager;
    private StateManagerUtils mStateManager;
    private ProgressDialog mProgressDialog;

    //endregion

    //region INITIALIZATION

    /**
     * Inicializa la vista. Descomprime el xml especificado en @CGLayoutResource del fragment y asigna
     * los resources en el contexto de la aplicación.
     *
     * @return inflated view
     */
    @NonNull
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters. mParent must be set and both managers created before the subclass hook
        // runs, because the hook may call findViewById, subscribe or register, and those use these
        // fields.
        super.onCreateView(inflater, container, savedInstanceState);
        mParent = extractResourcesFromAnnotations(inflater, container);
        initCallbacksManager();
        initStateManager();
        //Publica el evento a la clase hija , por si necesitasen algo.
        onCreateView(savedInstanceState);
        // Never null: either the inflated layout or an empty placeholder View.
        return mParent;
    }

    /**
     * Inicializa la clase encargada de gestionar todos los cambios de estado
     * de la actividad ({@link StateCallbacksProvider}).
     */
    private void initStateManager() {
        mStateManager = new StateManagerUtils();
    }

    /**
     * Inicializa la clase encargada de gestionar todo lo relacionado con los eventos de permisos
     * ({@link ResultCallbacksProvider}).
     */
    private void initCallbacksManager() {
        mCallbacksManager = new CallbacksManagerUtils();
    }

    /**
     * Permite trabajar en los fragmentos con una vista que en realidad no ha sido descomprimida
     * desde el {@link LayoutInflater}. {@see android.view.View#findViewById(int)}.
     *
     * @param id an @IdRes to search for
     * @return View with the given id, or null
     */
    public View findViewById(@IdRes int id) {
        // Valid only after onCreateView has run; until then mParent is null.
        return mParent.findViewById(id);
    }

    /**
     * Extra los datos de la annotation para construir la vista del Fragmento.
     *
     * @return inflated view
     */
    private View extractResourcesFromAnnotations(LayoutInflater inflater, ViewGroup container) {
        // Looks up the annotation on the concrete runtime class. Without it, an empty View is
        // returned so the fragment still has a non-null root.
        CGLayoutResource annotation = getClass().getAnnotation(CGLayoutResource.class);
        if (annotation != null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself. The container only supplies the layout params.
            return inflater.inflate(annotation.resourceId(), container, false);
        }
        return new View(getContext());
    }

    /**
     * Método que se lanza cuando se crea la vista del Fragment onCreateView();
     * Está pensado para que el fragment que herede de este se pueda registrar en aquello que
     * necesite.
     */
    public void onCreateView(Bundle savedInstanceState) {
    }

    /**
     * Lanza la sincronización con el servidor.
     */
    public synchronized void launchManualSynchronization() {
        // The lock is this fragment instance, so it only orders calls made through the same
        // fragment.
        ControlGanaderoApplication.getInstance().getSynchronizationManager().startUpdate();
    }

    //endregion

    //region RESULT CALLBACKS

    @Override
    public void subscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener callback) {
        // This and the other subscription methods use managers created in onCreateView, so call
        // them only after the view exists.
        mCallbacksManager.submitPermissionSubscription(callback);
    }

    @Override
    public void subscribeOnActivityResult(OnActivityResultListener callback) {
        mCallbacksManager.submitActivityResultSubscription(callback);
    }

    @Override
    public void unSubscribeOnActivityResult(OnActivityResultListener callback) {
        mCallbacksManager.removeActivityResultSubscription(callback);
    }

    @Override
    public void unSubscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener callback) {
        mCallbacksManager.removePermissionSubscription(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaching this fragment is fanned out to the subscribers. Each one
        // decides by requestCode whether it applies.
        mCallbacksManager.submitActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mCallbacksManager.submitPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        // Adapts the interface's argument order to Fragment.requestPermissions(String[], int). The
        // outcome comes back through onRequestPermissionsResult and is forwarded to subscribers.
        requestPermissions(permissions, requestCode);
    }
    //endregion

    //region STATE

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

    /**
     * Publica el evento de START al {@link StateManagerUtils} para que se notifique a los listener.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Listeners run after super.onStart, so the fragment is already started when they are
        // notified.
        mStateManager.submitStart();
    }

    /**
     * Lanza el trigger ON_STOP para que se notifique a los listener.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Listeners run after super.onStop, so the fragment is already stopped when they are
        // notified.
        mStateManager.submitStop();
    }

    /**
     * @see androidx.fragment.app.Fragment#setMenuVisibility(boolean)
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }

    //endregion

    //region PROGRESS BAR

    /**
     * Muestra un Progress Dialog de espera
     */
    public void showProgressDialog(String message) {
        DialogUtils.showProgressDialog(getContext());
    }

    /**
     * Oculta el Progress Dialog
     */
    public void dismissProgressDialog() {
        DialogUtils.hideProgressDialog();
    }

    //endregion

    //region HANDLE SYNC

    /**
     * Registra el fragment como sincronizador
     */
    public void registerAsSynchronizationListener() {
        // Registration is never automatic. Pair each call with unregisterAsSynchronizationListener
        // so sync events stop reaching this fragment.
        ControlGanaderoApplication.getInstance().getSynchronizationManager().addISynchronizationManagerListener(this);
    }

    /**
     * Desregistra el fragment como sincronizador
     */
    public void unregisterAsSynchronizationListener() {
        ControlGanaderoApplication.getInstance().getSynchronizationManager().removeISynchronizationManagerListener(this);
    }

    private IApplicationUpdaterListener applicationUpdaterListener;

    /**
     * Establece el listener para actualizar la información tras la sincronización
     *
     * @param listener listener.
     */
    public void setSynchronizationPerformedListener(IApplicationUpdaterListener listener) {
        // Only one listener is kept; a new call replaces the previous one. Passing null stops all
        // forwarding.
        applicationUpdaterListener = listener;
    }

    /**
     * @return application udpater listener.
     */
    protected IApplicationUpdaterListener getSynchronizationPerformedListener() {
        return applicationUpdaterListener;
    }

    //endregion

    //region INFORMATION METHODS

    /**
     * Muestra un error cuando el usuario no posee permisos para realizar una acción.
     */
    protected void showActionNotAllowedDialog() {
        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
    }

    //endregion

    /*
     * Implementación de listener ISynchronizationManagerListener.
     * Deja en logcat el tipo de eventos.
     */

    //region LISTENER

    @Override
    public void dataIsUpToDate(SynchronizationManager syncManager) {
        // The listener gets infoUpdated for up-to-date data, finished uploads, successful data
        // sync and "no local changes". It gets errorUpdatingInfo for timestamp and data errors,
        // authErrorUpdatingInfo for auth errors, and infoUpdatedWithErrors for conflicts and
        // failed uploads. All other events only log.
        LogUtils.d("uptodate");
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void didStartSynchronization(SynchronizationManager syncManager) {
        LogUtils.d("startsync");
    }

    @Override
    public void didFileSyncDownloadFinished(SynchronizationManager syncManager) {
        LogUtils.d("filesyncdownload");
    }

    @Override
    public void didFileSyncUploadFinished(SynchronizationManager syncManager) {
        LogUtils.d("filesyncupload");
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void didFinishSinchronization(SynchronizationManager syncManager) {
        LogUtils.d("finishsincronization");
    }

    @Override
    public void failRetrieveSyncTimestamp(SynchronizationManager syncManager, String error) {
        LogUtils.d("Failed RetrieveSyndTimestamp" + error);
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.errorUpdatingInfo();
        }
    }

    @Override
    public void dataSynSuccess(SynchronizationManager syncManager, int numberOfChanges, int changesReceived) {
        LogUtils.d("dataSyncSuccess --> ChangesReceived: " + changesReceived);
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdated();
        }
    }

    @Override
    public void dataSyncError(SynchronizationManager syncManager, String error) {
        LogUtils.d("dataSyncError:" + error);
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.errorUpdatingInfo();
        }
    }

    @Override
    public void dataSyncAuthError(SynchronizationManager syncManager) {
        // Unlike the other handlers, nothing is logged here; only the listener is notified.
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.authErrorUpdatingInfo();
        }
    }

    @Override
    public void dataSyncFinishedWithConflicts(SynchronizationManager syncManager, ArrayList<SyncConflict> syncConflictArray) {
        LogUtils.d("dataSyncConflicts");
        if (applicationUpdaterListener != null) {
            // The conflict list is not passed on; the listener always receives null.
            applicationUpdaterListener.infoUpdatedWithErrors(null);
        }
    }


    @Override
    public void fileSyncStarted(SynchronizationManager syncManager, int numberOfDownloads, int numberOfUploads) {
        LogUtils.d("filesyncstarted");
    }

    @Override
    public void fileSyncDownloadStarted(SynchronizationManager syncManager, int numberOfDownloads) {
        LogUtils.d("filesyncdownload");
    }

    @Override
    public void fileSyncUploadStarted(SynchronizationManager syncManager, int numberOfUploads) {
        LogUtils.d("filesyncupload");
    }

    @Override
    public void fileSyncDownloadFinishedWithErrors(SynchronizationManager syncManager, int numberOfErrors) {
        // Download errors only log, whereas upload errors also notify the listener.
        LogUtils.d("filesyncdownloadfinished");
    }

    @Override
    public void fileSyncUploadFinishedWithErrors(SynchronizationManager syncManager, int numberOfErrors) {
        LogUtils.d("filesyncuploadfinished");
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdatedWithErrors(null);
        }
    }

    @Override
    public void fileSyncFinishedWithError(SynchronizationManager syncManager, String error) {
        LogUtils.d("filesyncfinished");
    }

    @Override
    public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager syncManager) {
        // Skipping sync because nothing changed locally is reported as a normal update.
        if (applicationUpdaterListener != null) {
            applicationUpdaterListener.infoUpdated();
        }
    }


    //endregion


}
