/*
 * Wraps the platform location service in an eagerly built singleton that tells whether GPS or
 * network location is on. When neither is on, it prompts the user to open the system location
 * settings.
 */
package com.zenmeren.controlganadero.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;

public class LocationManager {

    /**
     * Request code for the settings screen. The result comes back to the activity's
     * onActivityResult, where the caller can call isLocationEnabled again.
     */
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 1234;

    /**
     * The instance is built when the class loads, so the application instance must already exist
     * at first use.
     */
    private static LocationManager ourInstance = new LocationManager();

    private android.location.LocationManager mLocationManager;

    public static LocationManager getInstance() {
        return ourInstance;
    }

    private LocationManager() {
        mLocationManager = (android.location.LocationManager) ControlGanaderoApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Comprobar si algún proveedor de localización está activado
     *
     * @return true si el GPS o la red están activados
     */
    public boolean isLocationEnabled() {

        boolean gps_enabled = false;

        // Each provider is queried in its own try, so an exception from one leaves the other's
        // answer intact; a failing check counts as disabled.
        try {
            gps_enabled = mLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        boolean network_enabled = false;

        try {
            network_enabled = mLocationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        return gps_enabled || network_enabled;
    }


    public void openLocationSettings(final Activity activity) {
        // Comprobar los servicios activos
        if (!isLocationEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_GPS_ESTA_DESACTIVADO_ES_NECESARIO_ACTIVARLO));
            builder.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                }
            });
            builder.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
            });
            builder.show();
        }
    }
}
