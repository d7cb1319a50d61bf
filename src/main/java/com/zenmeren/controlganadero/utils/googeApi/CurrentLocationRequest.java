/*
 * Turns the device's current location into a postal address and reports it through callbacks. The
 * caller sets the success and failure callbacks, then calls request. Once the shared
 * GoogleApiUtils client is connected, request takes the last known location; if there is none, it
 * listens for location updates and uses the first one. The location goes to
 * FetchAddressIntentService, which replies to this object as a ResultReceiver, and onReceiveResult
 * routes the reply to one of the two callbacks.
 */
package com.zenmeren.controlganadero.utils.googeApi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class CurrentLocationRequest extends ResultReceiver implements LocationListener {

    public interface LocationSuccessCallback {
        void onAddressReceived(Address address);
    }

    @Nullable private LocationSuccessCallback mLocationSuccessCallback;
    @Nullable private Runnable mLocationFailureCallback;
    @NonNull private GoogleApiUtils mGoogleApiUtils;

    CurrentLocationRequest(@NonNull GoogleApiUtils googleApiUtils) {
        // A Handler created here binds to the looper of the calling thread, so results are
        // delivered on that thread. The constructor must therefore run on a thread that has a
        // looper.
        super(new Handler());
        mGoogleApiUtils = googleApiUtils;
    }

    public CurrentLocationRequest onRequestSuccess(@Nullable LocationSuccessCallback successCallback) {
        mLocationSuccessCallback = successCallback;
        return this;
    }

    /**
     * Runs when the client fails to connect or the address is not found. Set it before request().
     */
    public CurrentLocationRequest onRequestFailure(@Nullable Runnable failureCallback) {
        mLocationFailureCallback = failureCallback;
        return this;
    }

    public void request() {
        // Nothing happens until the client connects. If it neither connects nor reports a failure,
        // neither callback runs.
        mGoogleApiUtils.awaitConnection(new Runnable() {
            @Override
            public void run() {
                Location lastLocation = getLastLocation();
                if (lastLocation != null) {
                    fetchAddress(lastLocation);
                } else {
                    startLookingForLocationUpdates();
                }
            }
        }, mLocationFailureCallback);
    }

    private void fetchAddress(Location lastLocation) {
        FetchAddressIntentService.newRequest(mGoogleApiUtils.getContext(), lastLocation, this);
    }

    //region LOCATION LISTENING

    private void startLookingForLocationUpdates() {
        // Without either location permission, no updates are requested. Since getLastLocation also
        // returns null in that case, neither callback runs.
        if (ActivityCompat.checkSelfPermission(mGoogleApiUtils.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mGoogleApiUtils.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiUtils.getClient(), createLocationRequest(), this);
    }

    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        // Asks for updates every 5000 ms, accepts them as often as every 2500 ms, sets no minimum
        // movement and uses balanced power accuracy.
        request.setInterval(5000);
        request.setFastestInterval(2500);
        request.setSmallestDisplacement(0);
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        return request;
    }

    private Location getLastLocation() {
        if (ActivityCompat.checkSelfPermission(mGoogleApiUtils.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mGoogleApiUtils.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiUtils.getClient());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates are removed before geocoding, so only the first fix is looked up.
        stopLookingForLocationUpdates();
        fetchAddress(location);
    }

    private void stopLookingForLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiUtils.getClient(), this);
    }
    //endregion

    //region RESULT RECEIVER
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // RESULT_FOUND goes to the success callback, RESULT_NOT_FOUND to the failure callback.
        if (resultCode == FetchAddressIntentService.RESULT_FOUND) {
            // The address is read from the bundle under the service's ARGS_ADDRESS key.
            Address addressFound = resultData.getParcelable(FetchAddressIntentService.ARGS_ADDRESS);
            mLocationSuccessCallback.onAddressReceived(addressFound);
        } else {
            mLocationFailureCallback.run();
        }
    }
    //endregion

}
