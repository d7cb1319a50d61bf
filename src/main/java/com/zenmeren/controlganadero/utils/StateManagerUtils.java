/*
 * Keeps the start and stop listeners of one owner and calls them when the owner reports a start or
 * a stop. Both sets are copy-on-write, so a listener may register or unregister others while a
 * submit loop is running; the loop sees the set as it was when the loop began. Adding a listener
 * that is already present has no effect.
 */
package com.zenmeren.controlganadero.utils;

import com.zenmeren.controlganadero.bases.StateCallbacksProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class StateManagerUtils {

    private Set<StateCallbacksProvider.OnStartListener> mSetStartCallbacks = new CopyOnWriteArraySet<>();
    private Set<StateCallbacksProvider.OnStopListener> mSetStopCallbacks = new CopyOnWriteArraySet<>();
    private boolean mAlreadyStarted;

    public void registerToOnStart(StateCallbacksProvider.OnStartListener listener) {
        // Once started, a late listener runs right away and is stored too, so later starts call it
        // again. mAlreadyStarted is never cleared.
        if (mAlreadyStarted) {
            listener.onStart();
        }
        mSetStartCallbacks.add(listener);
    }

    public void registerToOnStop(StateCallbacksProvider.OnStopListener listener) {
        mSetStopCallbacks.add(listener);
    }

    /**
     * Stop listeners get no late delivery, so one registered after a stop only hears later stops.
     */
    public void submitStop() {
        for (StateCallbacksProvider.OnStopListener onStopCallback : mSetStopCallbacks) {
            onStopCallback.onStop();
        }
    }

    public void submitStart() {
        // The flag is set before the loop, so a listener registered from inside another listener's
        // onStart is run at once as well.
        mAlreadyStarted = true;
        for (StateCallbacksProvider.OnStartListener onStartCallback : mSetStartCallbacks) {
            onStartCallback.onStart();
        }
    }

    public void unregisterFromOnStop(StateCallbacksProvider.OnStopListener listener) {
        mSetStopCallbacks.remove(listener);
    }

    public void unregisterFromOnStart(StateCallbacksProvider.OnStartListener listener) {
        mSetStartCallbacks.remove(listener);
    }

}
