/*
 * Keeps one Google API client for location services in step with a host's start and stop events,
 * and lets other code run work once that client is connected. On each start a new client is built
 * and connected; on each stop it is disconnected. Work passed to awaitConnection waits on a stack
 * until onConnected runs it, while its failure runnable waits on a second stack that
 * onConnectionFailed drains. mConnected and mConnectionFailed record the latest outcome, so later
 * calls can act at once.
 */
package com.zenmeren.controlganadero.legacy.utils.googeApi;

import android.content.Context;
import android.os.Bundle;

import com.zenmeren.controlganadero.legacy.bases.StateCallbacksProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.Stack;

public class GoogleApiUtils implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient mGoogleApiClient;
    private final StateCallbacksProvider.OnStartListener mStartSubscription;
    private final StateCallbacksProvider.OnStopListener mStopSubsription;


    /**
     * Both stacks pop in reverse order: if A and then B are queued, onConnected runs B before A.
     */
    private Stack<Runnable> mStackConnectionListeners;
    private Stack<Runnable> mStackConnectionFailureListeners;
    private boolean mConnected;
    private boolean mConnectionFailed;
    private StateCallbacksProvider mStateCallbacksProvider;

    public GoogleApiUtils(StateCallbacksProvider stateCallbacksProvider) {
        mStackConnectionListeners = new Stack<>();
        mStackConnectionFailureListeners = new Stack<>();
        mStateCallbacksProvider = stateCallbacksProvider;

        mStartSubscription = new StateCallbacksProvider.OnStartListener() {
            @Override
            public void onStart() {
                GoogleApiUtils.this.connectToGoogleApi();
            }
        };

        // Both subscriptions stay for the host's life, so every start connects again after a stop.
        stateCallbacksProvider.registerOnStart(mStartSubscription);

        mStopSubsription = new StateCallbacksProvider.OnStopListener() {
            @Override
            public void onStop() {
                GoogleApiUtils.this.disconnectFromGoogleApi();
            }
        };

        stateCallbacksProvider.registerOnStop(mStopSubsription);
    }

    /**
     * Relies on a start having built the client first, since the client is only created in
     * connectToGoogleApi.
     */
    private void disconnectFromGoogleApi() {
        mConnected = false;
        mGoogleApiClient.disconnect();
    }

    private void connectToGoogleApi() {
        // Cleared so that awaitConnection queues failure runnables again while this new attempt is
        // pending.
        mConnectionFailed = false;
        mGoogleApiClient = new GoogleApiClient.Builder(mStateCallbacksProvider.getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        mConnected = true;
        // Failure runnables are dropped on success because the work they were paired with runs
        // next.
        mStackConnectionFailureListeners.clear();
        while (!mStackConnectionListeners.empty()) mStackConnectionListeners.pop().run();
    }

    /**
     * Leaves mConnected unchanged, so awaitConnection keeps running work at once during a
     * suspension.
     */
    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * A failed connection runs the queued failure runnables and leaves the other queued runnables
     * waiting; they run only if a later connect succeeds.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        mConnected = false;
        mConnectionFailed = true;
        while (!mStackConnectionFailureListeners.empty()) mStackConnectionFailureListeners.pop().run();
    }


    public CurrentLocationRequest newLocationRequest() {
        return new CurrentLocationRequest(this);
    }

    /**
     * Returns the client from the latest start. A new client replaces it on every start, so fetch
     * it again each time rather than keeping a reference.
     */
    GoogleApiClient getClient() {
        return mGoogleApiClient;
    }

    Context getContext() {
        return mStateCallbacksProvider.getContext();
    }

    /**
     * Runs at once when connected. Otherwise it runs on the next onConnected callback, on that
     * callback's thread, and failure runs at once when the connection has failed, or else when it fails.
     */
    void awaitConnection(Runnable runnable, Runnable failure) {
        if (mConnected) {
            runnable.run();
        } else {
            mStackConnectionListeners.push(runnable);
            if (mConnectionFailed) failure.run();
            else mStackConnectionFailureListeners.push(failure);
        }
    }
}
