/*
 * Keeps two listener sets and fans start and stop events out to them. It remembers whether a start
 * has been announced, so start listeners that register late are brought up to date. Both sets are
 * copy-on-write, so callbacks may register or unregister during a dispatch.
 */
package com.zenmeren.controlganadero.legacy.utils;

import com.zenmeren.controlganadero.legacy.bases.StateCallbacksProvider;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class StateManagerUtils {

    private Set<StateCallbacksProvider.OnStartListener> mSetStartCallbacks = new CopyOnWriteArraySet<>();
    private Set<StateCallbacksProvider.OnStopListener> mSetStopCallbacks = new CopyOnWriteArraySet<>();
    /**
     * Starts false; only submitStart writes it.
     */
    private boolean mAlreadyStarted;

    /**
     * After submitStart, listeners fire at once and are stored too, so a later submitStart repeats
     * them. submitStop never clears the flag.
     */
    public void registerToOnStart(StateCallbacksProvider.OnStartListener onStartListener) {
        if(mAlreadyStarted) {
            onStartListener.onStart();
        }
        // Because this is a set, registering the same listener twice keeps one entry, but the
        // immediate call above still runs each time.
        mSetStartCallbacks.add(onStartListener);
    }

    public void registerToOnStop(StateCallbacksProvider.OnStopListener onStopListener) {
        mSetStopCallbacks.add(onStopListener);
    }

    public void submitStop() {
        for (StateCallbacksProvider.OnStopListener callbackListener : mSetStopCallbacks) {
            callbackListener.onStop();
        }
    }

    public void submitStart() {
        // The flag is set before the loop because the copy-on-write iterator walks a snapshot. A
        // listener that registers during this loop is not reached by it, and it is called directly
        // by registerToOnStart instead.
        mAlreadyStarted = true;
        for (StateCallbacksProvider.OnStartListener callbackListener : mSetStartCallbacks) {
            callbackListener.onStart();
        }
    }

    public void unregisterFromOnStop(StateCallbacksProvider.OnStopListener onStopListener) {
        mSetStopCallbacks.remove(onStopListener);
    }

    public void unregisterFromOnStart(StateCallbacksProvider.OnStartListener onStartListener) {
        mSetStartCallbacks.remove(onStartListener);
    }
}
