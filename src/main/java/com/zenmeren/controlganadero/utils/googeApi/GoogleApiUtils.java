/*
 * Manages a Google Play services client for the location API, tied to the lifecycle of a
 * StateCallbacksProvider: each start builds and connects a new client, and each stop disconnects
 * it. Work that needs the client goes through awaitConnection. It runs the work at once if
 * connected; otherwise it queues the work with its failure runnable until onConnected or
 * onConnectionFailed drains the matching stack. CurrentLocationRequest objects made by
 * newLocationRequest reach the client through getClient and getContext.
 */
package com.zenmeren.controlganadero.utils.googeApi;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmeren.controlganadero.bases.StateCallbacksProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.Stack;

@SuppressWarnings("FieldCanBeLocal")
public class GoogleApiUtils implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient mGoogleApiClient;
    private StateCallbacksProvider mStateCallbacksProvider;

    private StateCallbacksProvider.OnStopListener mStopSubsription;
    private StateCallbacksProvider.OnStartListener mStartSubscription;

    private Stack<Runnable> mStackConnectionListeners = new Stack<>();
    private Stack<Runnable> mStackConnectionFailureListeners = new Stack<>();
    private boolean mConnected;
    private boolean mConnectionFailed;

    public GoogleApiUtils(@NonNull StateCallbacksProvider stateCallbacksProvider) {
        mStateCallbacksProvider = stateCallbacksProvider;
        mStartSubscription = new StateCallbacksProvider.OnStartListener() {
            @Override
            public void onStart() {
                connectToGoogleApi();
            }
        };
        // Connection begins only when the provider reports a start; nothing connects in the
        // constructor itself.
        stateCallbacksProvider.registerOnStart(mStartSubscription);

        mStopSubsription = new StateCallbacksProvider.OnStopListener() {
            @Override
            public void onStop() {
                // Both listeners stay, so this helper connects again on a later start.
                disconnectFromGoogleApi();
            }
        };
        mStateCallbacksProvider.registerOnStop(mStopSubsription);
    }

    //region PUBLIC

    public CurrentLocationRequest newLocationRequest() {
        return new CurrentLocationRequest(this);
    }

    //endregion

    //region INTERNAL
    private void disconnectFromGoogleApi() {
        mConnected = false;
        // Only the connected flag and the client are touched here. Queued runnables and the
        // failure flag stay for the next attempt.
        mGoogleApiClient.disconnect();
    }

    private void connectToGoogleApi() {

        // The failure flag is reset for each new attempt, so an earlier failure does not make
        // callers waiting on this attempt fail at once.
        mConnectionFailed = false;
        // Builds a new client on every start, replacing the one that getClient returns.
        mGoogleApiClient = new GoogleApiClient.Builder(mStateCallbacksProvider.getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        mConnected = true;
        // Pending failure runnables are dropped once a connection succeeds, so a caller queued
        // before this point does not get both outcomes.
        mStackConnectionFailureListeners.clear();
        // The stack pops last-in first-out, so the most recently queued runnable runs first; for
        // example, A then B queued run as B, then A.
        while (!mStackConnectionListeners.empty()) {
            mStackConnectionListeners.pop().run();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // No implementation needed
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Queued failure runnables run now; the other queued runnables are kept and run if a later
        // connection succeeds.
        mConnected = false;
        mConnectionFailed = true;
        while (!mStackConnectionFailureListeners.empty()) {
            mStackConnectionFailureListeners.pop().run();
        }
    }

    GoogleApiClient getClient() {
        return mGoogleApiClient;
    }

    Context getContext() {
        return mStateCallbacksProvider.getContext();
    }

    /**
     * Runs at once when connected, otherwise on the next onConnected. failure runs at once when the
     * connection has failed, otherwise when it fails.
     */
    void awaitConnection(Runnable runnable, Runnable failure) {
        if (mConnected) {
            runnable.run();
        } else {
            mStackConnectionListeners.push(runnable);
            // After a failure, the runnable still stays queued, so it runs later if a later start
            // connects, even though its failure callback has already run.
            if (mConnectionFailed) {
                failure.run();
            } else {
                mStackConnectionFailureListeners.push(failure);
            }
        }
    }
    //endregion

}
