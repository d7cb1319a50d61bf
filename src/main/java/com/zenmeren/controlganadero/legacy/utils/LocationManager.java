/*
 * Wraps the platform location service as an eagerly created singleton that checks whether any
 * location provider is on and, if none is, prompts the user and opens the system location
 * settings. The system service is fetched from the application instance when the class
 * initializes, so that instance must exist before getInstance is first called.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;

public class LocationManager {

    public static final int REQUEST_CODE_LOCATION_SETTINGS = 1234;

    private static LocationManager ourInstance = new LocationManager();

    /**
     * Fully qualified because the platform class shares this class's simple name.
     */
    private android.location.LocationManager mLocationManager = (android.location.LocationManager) ControlGanaderoApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);

    public static LocationManager getInstance() {
        return ourInstance;
    }

    private LocationManager() {
    }

    public boolean isLocationEnabled() {
        boolean gpsEnabled = false;
        try {
            // A provider lookup that throws counts as disabled, so one failing check does not stop
            // the other from deciding the result.
            gpsEnabled = mLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {}
        boolean networkEnabled = false;
        try{
            networkEnabled = mLocationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        }catch(Exception ex){}
        return gpsEnabled || networkEnabled;
    }

    public void openLocationSettings(final Activity activity){

        // When GPS or network location is already on, no dialog is shown.
        if(!isLocationEnabled()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_GPS_ESTA_DESACTIVADO_ES_NECESARIO_ACTIVARLO));
            dialog.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The outcome returns to the caller's onActivityResult with
                    // REQUEST_CODE_LOCATION_SETTINGS, which the caller can use to check
                    // isLocationEnabled again.
                    activity.startActivityForResult(myIntent, REQUEST_CODE_LOCATION_SETTINGS);
                }
            });
            dialog.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                }
            });
            dialog.show();
        }

    }



}
