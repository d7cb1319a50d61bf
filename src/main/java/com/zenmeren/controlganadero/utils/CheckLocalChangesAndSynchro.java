/*
 * Counts, on a background thread, the local rows not yet uploaded, summed over every table that
 * can send changes. Then, on the main thread, it either starts ManualSynchronizationHelper.sync()
 * or reports straight to the listener through infoUpdated().
 */
package com.zenmeren.controlganadero.utils;

import android.database.Cursor;
import android.os.AsyncTask;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.model.ControlGanaderoDatabase;
import com.zenmeren.controlganadero.notification.ManualSynchronizationHelper;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.TableSyncMode;

/**
 * Comprueba si hay cambios locales pendientes del usuario
 */

public class CheckLocalChangesAndSynchro extends AsyncTask<Void, Void, Integer> {
    private IApplicationUpdaterListener listener;

    public CheckLocalChangesAndSynchro(IApplicationUpdaterListener listener) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int pendingSyncRows = 0;

        // If the database has not been created yet, no table is queried and the total stays 0,
        // which leads to infoUpdated().
        if (ControlGanaderoApplication.getCurrent().isDatabaseCreated()) {
            ControlGanaderoDatabase database = ControlGanaderoApplication.getCurrent().getAppDatabase();
            for (BaseTable table : database.getTables()) {
                if (table.getSyncMode().equals(TableSyncMode.TableSyncModeRead) || table.getSyncMode().equals(TableSyncMode.TableSyncModeNone)) {
                    continue; // La tabla está en modo Solo Lectura o No sincronizar, por lo tanto no puede haber cambios locales
                }

                // A row counts as pending when its created, modified or deleted timestamp is later
                // than the last sync, or when its first primary-key column is negative. Example:
                // with last sync 1000, a row modified at 1200 counts; a row with every timestamp
                // at 900 and a positive key does not.
                Cursor cursor = database.executeSelect(String.format("SELECT COUNT(*) count FROM %s WHERE %s > %d OR %s > %d OR %s > %d OR %s < 0 ORDER BY %s DESC",
                        table.getSqlTableName(),
                        table.getCreatedAtColumn().getSqlName(),
                        database.getLastSync(),
                        table.getModifiedAtColumn().getSqlName(),
                        database.getLastSync(),
                        table.getDeletedAtColumn().getSqlName(),
                        database.getLastSync(),
                        table.getPrimaryKeysColumns().get(0).getSqlName(),
                        table.getPrimaryKeysColumns().get(0).getSqlName()));
                // A failure reading one table's count is printed and skipped, so the total covers
                // only the tables that could be read. The cursor is closed either way.
                try {
                    if (cursor.moveToFirst()) {
                        int rowsPending = cursor.getInt(cursor.getColumnIndex("count"));
                        if (rowsPending > 0) {
                            LogUtils.d(String.format("La tabla %s tiene %d cambios locales pendientes", table.getName(), rowsPending));
                            pendingSyncRows += rowsPending;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            if (pendingSyncRows > 0) {
                LogUtils.d(String.format("Hay %d cambios locales que subir al servidor. Los subimos antes de salir de la aplicaciÃ³n", pendingSyncRows));
            }
        }

        return pendingSyncRows;
    }

    @Override
    protected void onPostExecute(Integer aInt) {
        super.onPostExecute(aInt);
        // Example: tables with 2, 0 and 5 pending rows give 7, so sync runs. A total of 0 calls
        // infoUpdated() instead, and only when a listener was given.
        if (aInt != null && aInt > 0) {
            new ManualSynchronizationHelper(listener).sync();
        } else {
            if (listener != null) {
                listener.infoUpdated();
            }
        }
    }
}
