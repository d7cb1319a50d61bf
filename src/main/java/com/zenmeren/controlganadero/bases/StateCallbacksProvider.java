package com.zenmeren.controlganadero.bases;

import android.content.Context;

/**
 * Contrato que identifica a todo Fragment que tiene necesidad de registrarse a los cambios de estados
 * de su clase padre.
 */
public interface StateCallbacksProvider {

    /**
     * @return el contexto.
     */
    Context getContext();

    //region REGISTRATION
    /**
     * Registra un listener que se notificará cuando tenga lugar el onStart().
     *
     * @param listener será el Fragment que se subscribe.
     */
    void registerOnStart(OnStartListener listener);

    /**
     * Registra un listener que se notificará cuando tenga lugar el onStop().
     *
     * @param listener será el Fragment que subscribe.
     */
    void registerOnStop(OnStopListener listener);

    /**
     * Elimina un listener registrado para el onStart().
     *
     * @param listener será el Fragment que subscribe.
     */
    void unRegisterOnStart(OnStartListener listener);

    /**
     * Elimina un listener registrado para el onStop().
     *
     * @param listener será el Fragment que subscribe.
     */
    void unRegisterOnStop(OnStopListener listener);
    //endregion

    //region STATE INTERFACES

    interface OnStartListener {
        /**
         * CallBack para tratar el evento de start del padre.
         */
        void onStart();
    }

    /**
     * CGanaderoBaseFragment notifies these listeners after its own onStop has completed.
     */
    interface OnStopListener {
        /**
         * CallBack para tratar el evento de stop del padre.
         */
        void onStop();
    }

    interface OnPauseListener {
        /**
         * CallBack para tratar el evento de pause de la activity padre.
         */
        void onPause();
    }

    interface OnResumeListener {
        /**
         * CallBack para tratar el evento de resume de la actividad padre.
         */
        void onResume();
    }
    //endregion

}
