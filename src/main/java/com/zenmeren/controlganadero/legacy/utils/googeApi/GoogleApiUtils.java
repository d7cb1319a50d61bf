package com.zenmeren.controlganadero.legacy.utils.googeApi;

import android.content.Context;
import android.os.Bundle;

import com.zenmeren.controlganadero.legacy.bases.StateCallbacksProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.Stack;

/**
 * Ties a GoogleApiClient to the host lifecycle: it is built and connected on start and
 * disconnected on stop.
 */
public class GoogleApiUtils implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient mGoogleApiClient;
    private final StateCallbacksProvider.OnStartListener mStartSubscription;
    private final StateCallbacksProvider.OnStopListener mStopSubsription;


    private Stack<Runnable> mStackConnectionListeners;
    private boolean mConnected;
    private StateCallbacksProvider mStateCallbacksProvider;

    public GoogleApiUtils(StateCallbacksProvider stateCallbacksProvider) {
        mStackConnectionListeners = new Stack<>();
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

    private void disconnectFromGoogleApi() {
        // The flag is cleared first, so awaitConnection queues work instead of running it on a
        // disconnected client.
        mConnected = false;
        mGoogleApiClient.disconnect();
    }

    private void connectToGoogleApi() {
        // A new client is built on every start.
        mGoogleApiClient = new GoogleApiClient.Builder(mStateCallbacksProvider.getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Runnables are taken from a Stack, so the most recently queued one runs first.
        mConnected = true;
        while (!mStackConnectionListeners.empty()) mStackConnectionListeners.pop().run();
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * A failed connection leaves queued runnables waiting; they run only if a later connect
     * succeeds.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        mConnected = false;
    }


    public CurrentLocationRequest newLocationRequest() {
        return new CurrentLocationRequest(this);
    }

    GoogleApiClient getClient() {
        return mGoogleApiClient;
    }

    Context getContext() {
        return mStateCallbacksProvider.getContext();
    }

    /**
     * Runs at once when connected. Otherwise it runs on the next onConnected callback, on that
     * callback's thread.
     */
    void awaitConnection(Runnable runnable) {
        if (mConnected) {
            runnable.run();
        } else {
            mStackConnectionListeners.push(runnable);
        }
    }
}
