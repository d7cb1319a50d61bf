/*
 * Turns the device's location into a postal address and hands it to the caller's callbacks. A
 * caller gets an instance from GoogleApiUtils.newLocationRequest, sets both callbacks, then calls
 * request, which waits for the Google API client to connect. Once connected, it uses the last
 * known location if there is one; otherwise it subscribes to fused location updates and takes the
 * first fix. Either way the location goes to FetchAddressIntentService with this object as the
 * ResultReceiver, and onReceiveResult picks the callback by result code.
 */
package com.zenmeren.controlganadero.legacy.utils.googeApi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class CurrentLocationRequest extends ResultReceiver implements LocationListener {

    private LocationSuccessCallback mLocationSuccessCallback;
    private Runnable mLocationFailureCallback;
    private GoogleApiUtils mGoogleApiUtils;

    /**
     * new Handler() binds to the calling thread's Looper, so the constructor must run on a thread
     * that has one, and results arrive on that thread.
     */
    CurrentLocationRequest(GoogleApiUtils googleApiUtils) { super(new Handler());
        mGoogleApiUtils = googleApiUtils;
    }

    /**
     * The success callback is also called without a null check, so set it before calling request.
     */
    public CurrentLocationRequest onRequestSuccess(LocationSuccessCallback locationSuccessCallback) {
        mLocationSuccessCallback = locationSuccessCallback;
        return this;
    }

    /**
     * Must be set before request, because the failure is reported without a null check: when the
     * client fails to connect or the address is not found.
     */
    public CurrentLocationRequest onRequestFailure(Runnable locationFailureCallback) {
        mLocationFailureCallback = locationFailureCallback;
        return this;
    }

    public void request() {
        mGoogleApiUtils.awaitConnection(new Runnable() {
            @Override
            public void run() {
                Location location = getLastLocation();
                // Without fine or coarse location permission, getLastLocation returns null and
                // startLookingForLocationUpdates returns at once, so neither callback runs.
                if (location != null) fetchAddress(location);
                else startLookingForLocationUpdates();
            }
        }, mLocationFailureCallback);
    }

    private void fetchAddress(Location location) {
        FetchAddressIntentService.newRequest(mGoogleApiUtils.getContext(), location, this);
    }

    private void startLookingForLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(mGoogleApiUtils.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mGoogleApiUtils.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiUtils.getClient(), createLocationRequest(), this);
    }

    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        // Asks for an update about every 5000 ms and accepts them no faster than every 2500 ms,
        // with no minimum movement. Only the first update is used, because onLocationChanged stops
        // the updates.
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2500);
        locationRequest.setSmallestDisplacement(0);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        return locationRequest;
    }

    private Location getLastLocation() {
        if (ActivityCompat.checkSelfPermission(mGoogleApiUtils.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mGoogleApiUtils.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return LocationServices.FusedLocationApi.getLastLocation(mGoogleApiUtils.getClient());
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates are removed before geocoding so that later fixes do not start more address
        // lookups.
        stopLookingForLocationUpdates();
        fetchAddress(location);
    }


    private void stopLookingForLocationUpdates() {
        // Any exception from the removal is printed and swallowed, so the address lookup that
        // follows still runs.
        try {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiUtils.getClient(), this);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // RESULT_FOUND reaches the success callback; RESULT_NOT_FOUND the failure callback.
        if (resultCode == FetchAddressIntentService.RESULT_FOUND)
            mLocationSuccessCallback.onAddressReceived((Address) resultData.getParcelable(FetchAddressIntentService.ARGS_ADDRESS));
        else mLocationFailureCallback.run();
    }

    public interface LocationSuccessCallback {
        void onAddressReceived(Address address);
    }

}
