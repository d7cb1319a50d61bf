/*
 * Lets other objects register for a host's start and stop events. CGanaderoBaseFragment implements
 * it and runs registered listeners from its own onStart and onStop.
 */
package com.zenmeren.controlganadero.legacy.bases;

import android.content.Context;

public interface StateCallbacksProvider {

    void registerOnStart(OnStartListener onStartListener);
    void registerOnStop(OnStopListener onStopListener);

    void unRegisterOnStart(OnStartListener onStartListener);
    void unRegisterOnStop(OnStopListener onStopListener);

    Context getContext();

    interface OnResumeListener {
        void onResume();
    }

    interface OnPauseListener {
        void onPause();
    }

    interface OnStopListener {
        void onStop();
    }

    interface OnStartListener {
        void onStart();
    }
}
