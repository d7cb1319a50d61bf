/*
 * Geocodes a coordinate or a place-name query into a single Address on the IntentService worker
 * thread and sends the outcome to the caller's ResultReceiver. The static newRequest methods pack
 * the coordinate or query, together with the receiver, into an Intent and start the service.
 * onHandleIntent unpacks them and asks Geocoder for at most one match. It replies RESULT_FOUND
 * with the address, or RESULT_NOT_FOUND with null.
 */
package com.zenmeren.controlganadero.utils.googeApi;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {

    public static final int RESULT_NOT_FOUND = 0;
    public static final int RESULT_FOUND = 1;

    public static final String ARGS_ADDRESS = "ARGS_ADDRESS";

    public static final String ARGS_LATLNG = "ARGS_LATLNG";
    private static final String ARGS_QUERY = "ARGS_QUERY";

    public static final String ARGS_RECEIVER = "ARGS_RECEIVER";

    public FetchAddressIntentService() {
        super("FETCH_ADDRESS_INTENT_SERVICE");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) return;

        // Geocoder returns addresses formatted for the device's default locale.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        LatLng latLng = intent.getParcelableExtra(ARGS_LATLNG);
        String query = intent.getStringExtra(ARGS_QUERY);
        ResultReceiver receiver = intent.getParcelableExtra(ARGS_RECEIVER);

        List<Address> addresses = null;
        // Any exception in this block is caught and answered with RESULT_NOT_FOUND, so a failed
        // lookup still produces a reply.
        try {
            // The list starts empty, so a request with neither a coordinate nor a query falls
            // through to RESULT_NOT_FOUND.
            addresses = new LinkedList<>();
            if (latLng != null) {
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            }
            // This is checked after the coordinate, so if both extras are present, the query
            // result replaces the coordinate result.
            if (query != null) {
                addresses = geocoder.getFromLocationName(query, 1);
            }
            if (addresses.isEmpty()) {
                deliverResultToReceiver(receiver, RESULT_NOT_FOUND, null);
            } else {
                deliverResultToReceiver(receiver, RESULT_FOUND, addresses.get(0));
            }
        } catch (Exception ioException) {
            // Catch network or other I/O problems.
            deliverResultToReceiver(receiver, RESULT_NOT_FOUND, null);
            ioException.printStackTrace();
        }
    }

    private void deliverResultToReceiver(ResultReceiver receiver, int resultCode, Address message) {
        Bundle bundle = new Bundle();
        // On RESULT_NOT_FOUND the address is null, so receivers must check the result code before
        // using it.
        bundle.putParcelable(ARGS_ADDRESS, message);
        receiver.send(resultCode, bundle);
    }

    public static void newRequest(Context context, Location location, ResultReceiver callback) {
        // Reduces the Location to its latitude and longitude, dropping accuracy, time and its
        // other fields.
        FetchAddressIntentService.newRequest(context, new LatLng(location.getLatitude(), location.getLongitude()), callback);
    }

    public static void newRequest(Context context, LatLng latLng, ResultReceiver callback) {
        context.startService(new Intent(context, FetchAddressIntentService.class)
                        .putExtra(FetchAddressIntentService.ARGS_LATLNG, latLng)
                        .putExtra(FetchAddressIntentService.ARGS_RECEIVER, callback)
        );
    }

    public static void newRequest(Activity context, String query, ResultReceiver string) {
        context.startService(new Intent(context, FetchAddressIntentService.class)
                        .putExtra(FetchAddressIntentService.ARGS_QUERY, query)
                        .putExtra(FetchAddressIntentService.ARGS_RECEIVER, string)
        );
    }
}
