/*
 * Counts, on a background thread, the rows in syncable tables that are pending upload, then either
 * starts a manual synchronization or tells the listener that nothing is pending. doInBackground
 * returns the summed count, and onPostExecute, which runs on the UI thread, picks one of the two
 * paths. A database that has not been created counts as zero changes.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.database.Cursor;
import android.os.AsyncTask;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.model.ControlGanaderoDatabase;
import com.zenmeren.controlganadero.legacy.notification.ManualSynchronizationHelper;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.TableSyncMode;

/**
 * Clase encargada de comprobar los cambios locales para presentarlos en la sincronización
 */
public class CheckLocalChangesAndSynchro extends AsyncTask<Void, Void, Integer> {

    private IApplicationUpdaterListener listener;

    public CheckLocalChangesAndSynchro(IApplicationUpdaterListener listener) {
        this.listener = listener;
    }

    /**
     * Método principal que comprueba si hay cambios locales para obtener el total de estos
     */
    @Override
    protected Integer doInBackground(Void... params) {
        int numberLocalChangesToSynchro = 0;
        if(ControlGanaderoApplication.getCurrent().isDatabaseCreated()){
            ControlGanaderoDatabase appDatabase = ControlGanaderoApplication.getCurrent().getAppDatabase();
            Cursor cursor;
            int localChanges = 0;
            for (BaseTable table : appDatabase.getTables()) {
                // Tables marked read-only or with no sync are skipped, because they have nothing
                // to upload.
                if(table.getSyncMode().equals(TableSyncMode.TableSyncModeRead) || table.getSyncMode().equals(TableSyncMode.TableSyncModeNone))
                    continue;
                // A row counts when it was created, modified or deleted after the last sync time,
                // or when its first primary key column is negative. Example: with lastSync 1000, a
                // row modified at 1500 counts, and a row with key -3 counts whatever its times.
                cursor = appDatabase.executeSelect(String.format("SELECT COUNT(*) count FROM %s WHERE %s > %d OR %s > %d OR %s > %d OR %s < 0 ORDER BY %s DESC",
                        table.getSqlTableName(),
                        table.getCreatedAtColumn().getSqlName(),
                        appDatabase.getLastSync(),
                        table.getModifiedAtColumn().getSqlName(),
                        appDatabase.getLastSync(),
                        table.getDeletedAtColumn().getSqlName(),
                        appDatabase.getLastSync(),
                        table.getPrimaryKeysColumns().get(0).getSqlName(),
                        table.getPrimaryKeysColumns().get(0).getSqlName()));
                // An error in one table is printed and that table is skipped. The finally block
                // closes the cursor so the loop can go on to the next table.
                try {
                    if(cursor.moveToFirst()) {
                        // Read by the "count" alias given in the SELECT.
                        int count = cursor.getInt(cursor.getColumnIndex("count"));
                        if(count > 0) {
                            LogUtils.d(String.format("La tabla %s tiene %d cambios locales pendientes", table.getName(), count));
                            localChanges += count;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if(cursor != null) {
                        cursor.close();
                    }
                }
            }

            if(localChanges > 0){
                LogUtils.d(String.format("Hay %d cambios locales que subir al servidor. Los subimos antes de salir de la aplicaci\u00c3\u00b3n", localChanges));
            }
            numberLocalChangesToSynchro = localChanges;
        }
        return numberLocalChangesToSynchro;
    }

    @Override
    protected void onPostExecute(Integer numberOfChangesToSynchro) {
        super.onPostExecute(numberOfChangesToSynchro);
        // The null check guards the unboxing. Zero or null takes the else branch.
        if(numberOfChangesToSynchro != null && numberOfChangesToSynchro > 0){
            // The listener is handed to the helper, so this branch does not call infoUpdated
            // directly.
            ManualSynchronizationHelper manualSynchronizationHelper = new ManualSynchronizationHelper(listener);
            manualSynchronizationHelper.sync();
        } else {
            if(listener != null){
                listener.infoUpdated();
            }
        }
    }
}
