/*
 * Robolectric shadows, listed in the @Config of FarmJobs, replace the map classes and
 * Geocoder.getFromLocationName, so the location screens run without Play services. The map
 * fragment hands back a shadow-made GoogleMap through the main looper. The drawing and camera
 * calls do nothing or return null. Any place name geocodes to one fixed address.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-ins, for the tests, of what needs the Play services runtime (the map) and of the geocoding
 * server behind android.location.Geocoder: the map is ready at once and draws nothing; a place name
 * geocodes to one address in Bogotá.
 */
public class MapShadows {

    public static final String[] PACKAGES = {"com.google.android.gms.maps"};

    @Implements(SupportMapFragment.class)
    public static class MapFragment {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            // Posting instead of calling directly means onMapReady runs only when the main looper
            // is idled, as theMapsCurrentPlaceLookupFails does.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(Shadow.newInstanceOf(GoogleMap.class)));
        }
    }

    @Implements(GoogleMap.class)
    public static class Map {
        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            // Callers get a null Marker from every addMarker call.
            return null;
        }

        @Implementation
        protected void animateCamera(CameraUpdate update) {
        }

        @Implementation
        protected void moveCamera(CameraUpdate update) {
        }

        @Implementation
        protected void setOnMapLongClickListener(GoogleMap.OnMapLongClickListener listener) {
        }
    }

    @Implements(CameraUpdateFactory.class)
    public static class Camera {
        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
            // Camera updates come back null, and the shadowed animateCamera and moveCamera ignore
            // whatever they receive.
            return null;
        }

        @Implementation
        protected static CameraUpdate newCameraPosition(CameraPosition position) {
            return null;
        }
    }

    @Implements(BitmapDescriptorFactory.class)
    public static class Icons {
        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap image) {
            // Icons come back null as well, which the shadowed addMarker never reads.
            return null;
        }
    }

    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // The max argument is ignored, and the list always holds exactly one address.
            Address address = new Address(new Locale("es", "CO"));
            // The address line is the query plus a fixed suffix: "Calle 26 # 59" becomes "Calle 26
            // # 59, Bogotá, Colombia", which FarmJobs checks on the saved farm.
            address.setAddressLine(0, name + ", Bogotá, Colombia");
            // Latitude and longitude are fixed values, whatever the name.
            address.setLatitude(4.6097);
            address.setLongitude(-74.0817);
            address.setCountryCode("CO");
            address.setLocality("Bogotá");
            address.setAdminArea("Cundinamarca");
            return Collections.singletonList(address);
        }
    }
}
