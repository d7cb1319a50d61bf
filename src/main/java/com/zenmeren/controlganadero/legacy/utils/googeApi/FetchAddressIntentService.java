/*
 * Runs geocoder lookups on the IntentService worker thread and reports the first match back
 * through a ResultReceiver. Callers use one of the newRequest overloads, which put either
 * coordinates or a text query, plus the receiver, into the start intent. onHandleIntent resolves
 * at most one Address. It sends RESULT_FOUND with that address under ARGS_ADDRESS, or
 * RESULT_NOT_FOUND with a null address.
 */
package com.zenmeren.controlganadero.legacy.utils.googeApi;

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

    public static final String ARGS_LATLNG = "ARGS_LATLNG";
    /**
     * This key is private, so only the String overload of newRequest can supply a query.
     */
    private static final String ARGS_QUERY = "ARGS_QUERY";
    public static final String ARGS_RECEIVER = "ARGS_RECEIVER";

    public static final String ARGS_ADDRESS = "ARGS_ADDRESS";

    public static final int RESULT_FOUND = 1;
    public static final int RESULT_NOT_FOUND = 0;

    public FetchAddressIntentService() {
        super("FETCH_ADDRESS_INTENT_SERVICE");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        LatLng latLng = intent.getParcelableExtra(ARGS_LATLNG);
        String query = intent.getStringExtra(ARGS_QUERY);
        ResultReceiver resultReceiver = intent.getParcelableExtra(ARGS_RECEIVER);

        try {
            // Starts empty, so a request with neither coordinates nor a query ends as
            // RESULT_NOT_FOUND.
            List<Address> addresses = new LinkedList<>();

            if (latLng != null)
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            // When both extras are present, the query runs last and its result replaces the
            // coordinate result.
            if (query != null)
                addresses = geocoder.getFromLocationName(query, 1);

            if (addresses.isEmpty()) {
                deliverResultToReceiver(resultReceiver, RESULT_NOT_FOUND, null);
            } else {
                deliverResultToReceiver(resultReceiver, RESULT_FOUND, addresses.get(0));
            }


        } catch (Exception e) {
            // Any exception from the geocoder or from the checks above is reported as
            // RESULT_NOT_FOUND, so the caller still gets a reply.
            deliverResultToReceiver(resultReceiver, RESULT_NOT_FOUND, null);
            e.printStackTrace();
        }
    }


    private void deliverResultToReceiver(ResultReceiver resultReceiver, int resultCode, Address address) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_ADDRESS, address);
        // The receiver is read from the intent without a null check; every newRequest overload
        // supplies one.
        resultReceiver.send(resultCode, bundle);
    }


    public static void newRequest(Context context, Location location, ResultReceiver resultReceiver) {
        // Copies only the latitude and longitude into a LatLng, since that is all the intent
        // carries.
        newRequest(context, new LatLng(location.getLatitude(), location.getLongitude()), resultReceiver);
    }

    public static void newRequest(Context context, LatLng latLng, ResultReceiver resultReceiver) {
        context.startService(new Intent(context, FetchAddressIntentService.class)
                .putExtra(ARGS_LATLNG, latLng)
                .putExtra(ARGS_RECEIVER, resultReceiver));
    }

    public static void newRequest(Activity context, String query, ResultReceiver resultReceiver) {
        context.startService(new Intent(context, FetchAddressIntentService.class)
                .putExtra(ARGS_QUERY, query)
                .putExtra(ARGS_RECEIVER, resultReceiver));
    }
}
