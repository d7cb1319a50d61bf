/*
 * Runs one on-demand data synchronization and reports its outcome to an
 * IApplicationUpdaterListener. sync registers this helper with the application's
 * SynchronizationManager and then starts the update. The manager's callbacks are mapped to three
 * outcomes: success, error or authentication error. Each outcome unregisters the helper, reapplies
 * the app's configuration to the manager and then notifies the listener, so one helper handles one
 * sync run at a time.
 */
package com.zenmeren.controlganadero.notification;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.mdf.sync.datachanges.SyncConflict;
import com.zenmeren.mdf.sync.synchronizationmanager.ISynchronizationManagerListener;
import com.zenmeren.mdf.sync.synchronizationmanager.SynchronizationManager;

import java.util.ArrayList;

public class ManualSynchronizationHelper implements ISynchronizationManagerListener {

	/**
	 * May be null. Outcomes are then still processed but nobody is told.
	 */
	private IApplicationUpdaterListener listener;

	public ManualSynchronizationHelper(IApplicationUpdaterListener listener){
		this.listener = listener;
	}
	/**
	 * Realiza petición inmediata de sincronización
	 */
	public void sync(){
		// Registration must come before startUpdate, or callbacks fired as the update starts would
		// be missed.
		registerAsSynchronizationListener();

		//call to the synchronization Starter
		ControlGanaderoApplication.getInstance().getSynchronizationManager().startUpdate();
	}

	/**
	 * Unregisters first so this helper receives no more callbacks, then restores the manager's app
	 * configuration before telling the listener.
	 */
	protected void synchronizationFinished(){
		unregisterAsSynchronizationListener();
		ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
		if(listener!=null){
			listener.infoUpdated();
		}
	}

	/**
	 * errorMessage may be null, as in the conflict case.
	 */
	protected void synchronizationFinishedWithError(String errorMessage){
		unregisterAsSynchronizationListener();
		ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
		if(listener!=null){
			listener.infoUpdatedWithErrors(errorMessage);
		}
	}

	private void synchroAuthError() {
		unregisterAsSynchronizationListener();
		ControlGanaderoApplication.getInstance().configureSynchronizationManagerWithAppInfo();
		if(listener!=null){
			listener.authErrorUpdatingInfo();
		}
	}

	protected void registerAsSynchronizationListener(){
		ControlGanaderoApplication.getInstance().getSynchronizationManager().addISynchronizationManagerListener(this);
	}

	protected void unregisterAsSynchronizationListener(){
		ControlGanaderoApplication.getInstance().getSynchronizationManager().removeISynchronizationManagerListener(this);
	}

	@Override
	public void dataIsUpToDate(SynchronizationManager synchronizationManager) {
		synchronizationFinished();
	}

	@Override
	public void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager synchronizationManager) {
		synchronizationFinished();
	}

	@Override
	public void failRetrieveSyncTimestamp(SynchronizationManager synchronizationManager, String errorMessage) {
		synchronizationFinishedWithError(errorMessage);
	}

	@Override
	public void dataSynSuccess(SynchronizationManager synchronizationManager, int numberOfEntitiesUpdated, int numberOfSyncEntitiesRequired) {
		synchronizationFinished();
	}

	@Override
	public void dataSyncError(SynchronizationManager synchronizationManager, String errorDescription) {
		synchronizationFinishedWithError(errorDescription);
	}

	@Override
	public void dataSyncFinishedWithConflicts(SynchronizationManager synchronizationManager, ArrayList<SyncConflict> conflicts) {
		synchronizationFinishedWithError(null);
	}

	@Override
	public void fileSyncStarted(SynchronizationManager synchronizationManager, int numberOfeFilesToDownload, int numberOfFilesToUpload) {
	}

	@Override
	public void fileSyncDownloadStarted(SynchronizationManager synchronizationManager, int numberOfeFilesToDownload) {
		LogUtils.d("filesyncdownload");
	}

	@Override
	public void fileSyncFinishedWithError(SynchronizationManager synchronizationManager, String errorDescription) {
		synchronizationFinishedWithError(errorDescription);
	}

	@Override
	public void fileSyncDownloadFinishedWithErrors(SynchronizationManager synchronizationManager, int errors) {
	}

	@Override
	public void fileSyncUploadStarted(SynchronizationManager synchronizationManager, int numberOfFilesToUpload) {

	}

	@Override
	public void fileSyncUploadFinishedWithErrors(SynchronizationManager synchronizationManager, int errors) {

	}

    @Override
    public void didFileSyncUploadFinished(SynchronizationManager synchronizationManager) {

    }

    @Override
	public void didFileSyncDownloadFinished(SynchronizationManager synchronizationManager) {

	}

	@Override
	public void didStartSynchronization(SynchronizationManager synchronizationManager) {

	}

	@Override
	public void didFinishSinchronization(SynchronizationManager synchronizationManager) {

	}

	@Override
	public void dataSyncAuthError(SynchronizationManager synchronizationManager) {
		synchroAuthError();
	}
}
