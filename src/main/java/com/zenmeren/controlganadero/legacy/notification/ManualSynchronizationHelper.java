/*
 * Runs one manual synchronization and reports its outcome to an IApplicationUpdaterListener. sync
 * registers this object with the application's SynchronizationManager and then starts the update.
 * Each callback that ends a run unregisters it, calls configureSynchronizationManagerWithAppInfo
 * on the application, and then notifies the listener of success, an error or an authentication
 * error. Progress callbacks are ignored or only logged, so the helper stays registered until one
 * of the ending callbacks arrives.
 */
package com.zenmeren.controlganadero.legacy.notification;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;

import java.util.ArrayList;

public class ManualSynchronizationHelper implements ISynchronizationManagerListener {

    /**
     * May be null; every report checks it, so the sync still runs and cleans up without a
     * listener.
     */
    private IApplicationUpdaterListener listener;

    public ManualSynchronizationHelper(IApplicationUpdaterListener listener) {
        this.listener = listener;
    }

    public void sync() {
        // Registration comes before startUpdate so that callbacks fired while the update starts
        // are not missed.
        registerAsSynchronizationListener();
        ControlGanaderoApplication.getInstance().getSynchronizationManager().startUpdate();
    }

    protected void synchronizationFinished(){
        // Unregistering first means later manager callbacks no longer reach this helper until sync
        // is called again.
        unregisterAsSynchronizationListener();
        ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
        if (listener!=null) {
            listener.infoUpdated();
        }
    }

    /**
     * errorMessage may be null, as it is for sync conflicts.
     */
    protected void synchronizationFinishedWithError(String errorMessage){
        unregisterAsSynchronizationListener();
        ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
        if (listener!=null) {
            listener.infoUpdatedWithErrors(errorMessage);
        }
    }

    /**
     * Follows the same cleanup order as the other endings, but reports to a separate listener
     * callback.
     */
    private void synchroAuthError() {
        unregisterAsSynchronizationListener();
        ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
        if (listener != null) {
            listener.authErrorUpdatingInfo();
        }
    }

    /**
     * Registra a esta clase como listener del servicio de synchronizacion
     */
    protected void registerAsSynchronizationListener() {
        ControlGanaderoApplication.getInstance().getSynchronizationManager().addISynchronizationManagerListener(this);
    }

    /**
     * De-registra a esta clase como listener del servicio de synchronizacion.
     */
    protected void unregisterAsSynchronizationListener() {
        ControlGanaderoApplication.getInstance().getSynchronizationManager().removeISynchronizationManagerListener(this);
    }

    // ****************************************
    // *** ISynchronizationManagerListener  ***
    // ****************************************

    @Override
    public void didStartSynchronization(SynchronizationManager Manager) {}

    /**
     * Up-to-date data, a successful sync and a sync skipped for lack of local changes all count as
     * success.
     */
    @Override
    public void dataIsUpToDate(SynchronizationManager Manager) {
        synchronizationFinished();
    }

    /**
     * File download or upload error counts do not end the run; only fileSyncFinishedWithError
     * does.
     */
    @Override
    public void fileSyncDownloadFinishedWithErrors(SynchronizationManager Manager, int iTotalFileDownloadErrors) {
    }

    /**
     * A failure to get the sync timestamp, a data sync error and a file sync error each end the
     * run with the manager's message.
     */
    @Override
    public void failRetrieveSyncTimestamp(SynchronizationManager Manager, final String strReason) {
        synchronizationFinishedWithError(strReason);
    }

    @Override
    public void dataSynSuccess(SynchronizationManager Manager, int iTotalLocalChanges, int iTotalRemoteChanges) {
        synchronizationFinished();
    }

    @Override
    public void didFileSyncDownloadFinished(SynchronizationManager Manager) {
    }

    @Override
    public void didFileSyncUploadFinished(SynchronizationManager Manager) {
    }

    @Override
    public void dataSyncError(SynchronizationManager Manager, final String strMessage) {
        synchronizationFinishedWithError(strMessage);
    }

    /**
     * This generic finish callback does not end the run; only the specific outcome callbacks do.
     */
    @Override
    public void didFinishSinchronization(SynchronizationManager Manager) {
    }

    @Override
    public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager syncManager) {
        synchronizationFinished();
    }

    /**
     * Conflicts are reported as an error with a null message, so the listener has to accept a null
     * errorMessage.
     */
    @Override
    public void dataSyncFinishedWithConflicts(SynchronizationManager Manager, ArrayList<SyncConflict> arConflicts) {
        synchronizationFinishedWithError(null);
    }

    @Override
    public void fileSyncStarted(SynchronizationManager Manager, int iTotalFileDownloads, int iTotalFileUploads) {
    }

    @Override
    public void fileSyncDownloadStarted(SynchronizationManager Manager, int iTotalFileDownloads) {
        LogUtils.d("filesyncdownload");
    }

    @Override
    public void fileSyncUploadStarted(SynchronizationManager Manager, int iTotalFileUploads) {
    }

    @Override
    public void fileSyncUploadFinishedWithErrors(SynchronizationManager Manager, int iTotalFileUploadErrors) {
    }

    @Override
    public void fileSyncFinishedWithError(SynchronizationManager Manager, String strMessage) {
        synchronizationFinishedWithError(strMessage);
    }

    /**
     * Authentication failures bypass the error path and reach the listener through
     * authErrorUpdatingInfo.
     */
    @Override
    public void dataSyncAuthError(SynchronizationManager Manager) {
        synchroAuthError();
    }
}
