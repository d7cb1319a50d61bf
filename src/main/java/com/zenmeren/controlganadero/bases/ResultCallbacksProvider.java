package com.zenmeren.controlganadero.bases;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;

/**
 * Contrato que identifica a todo Fragment que pueda subscribirse o desubscribirse de eventos
 * sobre el resultado cuando se cierra una Activity
 * y/o cuando se realiza un intento de pedir permisos.
 */
public interface ResultCallbacksProvider {

    //region CONTEXT

    Context getContext();

    //endregion

    //region GET PERMISSIONS

    /**
     * Permite pedir a la aplicación un conjunto permisos con el propósito de notificarlo cuando
     * sea para procesarlo.
     *
     * @param requestCode int describiendo cuál es el requestcode.
     * @param permissions los permisos para pedir.
     */
    void requestPermissions(int requestCode, String... permissions);

    /**
     * Permite eliminar la subscripción de una suscripción sobre eventos de permisos.
     *
     * @param callback la subscripción que hemos notificado antes sobre permisos.
     */
    void unSubscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener callback);

    /**
     * Permite subscribir un listener para recibir eventos de permisos.
     *
     * @param callback será la subscripción que se suscribe.
     */
    void subscribeOnRequestPermissionsResult(OnRequestPermissionsResultListener callback);

    /**
     * Interfaz definido para Fragments que puedan subscribirse
     * para recibir resultados de {@link androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback}.
     */
    interface OnRequestPermissionsResultListener extends ActivityCompat.OnRequestPermissionsResultCallback {
    }
    //endregion

    //region GET RESULTS

    /**
     * Inicia otra Activity que devolverá un valor cuando acabe.
     *
     * @param intent      el intent con el que quieras iniciar la otra Activity.
     * @param requestCode el código utilizado para evitar conflictos entre las diferentes subscripciones que haya.
     */
    void startActivityForResult(Intent intent, int requestCode);

    /**
     * Permite eliminar la subscripción de una interfaz que se haya suscrito a eventos de
     * resultados tras cerrar Activities.
     *
     * @param callback interfaz previamente suscrito.
     */
    void unSubscribeOnActivityResult(OnActivityResultListener callback);

    /**
     * Permite subscribir un listener para recibir resultados tras cerrar Activities.
     *
     * @param callback será el listener que se subscribe.
     */
    void subscribeOnActivityResult(OnActivityResultListener callback);

    /**
     * Interfaz definido para Fragments que puedan subscribirse
     * para recibir resultados de {@link android.preference.PreferenceManager.OnActivityResultListener}.
     */
    interface OnActivityResultListener extends PreferenceManager.OnActivityResultListener {
    }
    //endregion

}
