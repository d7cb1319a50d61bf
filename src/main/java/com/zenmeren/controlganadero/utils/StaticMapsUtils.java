/*
 * Fetches a 230x230 static map centred on a coordinate and returns it with a pin icon drawn over
 * the centre. requestStaticImage builds the request URL and passes it to the shared ImageLoader.
 * When loading completes, it scales the pin, composites it with overlay and calls the listener.
 * The listener is called only on success; failed or cancelled loads reach empty callbacks.
 */
package com.zenmeren.controlganadero.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.google.android.gms.maps.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.text.MessageFormat;

public class StaticMapsUtils {

    public interface StaticMapImageListener {
        void onStaticImageReceived(Bitmap staticImage);
    }

    public static void requestStaticImage(LatLng position, final StaticMapImageListener mapImageListener) {
        int zoom = StaticResources.DEFAULT_MAP_ZOOM;
        String gmaps_key = ControlGanaderoApplication.getInstance().getString(R.string.gmaps_key);
        // Latitude and longitude are passed as strings, so MessageFormat does not apply locale
        // digit grouping or a locale decimal separator to them. The zoom of 15 is small enough to
        // format as plain "15".
        String url = MessageFormat.format("https://maps.googleapis.com/maps/api/staticmap?center={0}, {1}&zoom={2}&size=230x230&key={3}",
                String.valueOf(position.latitude), String.valueOf(position.longitude), zoom, gmaps_key);

        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Bitmap imgPin = BitmapFactory.decodeResource(ControlGanaderoApplication.getCurrent().getResources(), R.drawable.ic_pin);
                // Halves the pin with integer division and no filtering; for example, 81x81
                // becomes 40x40.
                Bitmap imgPinRescaled = Bitmap.createScaledBitmap(imgPin, imgPin.getWidth() / 2, imgPin.getHeight() / 2, false);
                Bitmap mapPin = overlay(loadedImage, imgPinRescaled);
                mapImageListener.onStaticImageReceived(mapPin);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    private static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        float widthMultFactor = 1.2f;
        // For a 230x230 map and a 40x40 pin: left = 115 - 20*1.2 = 91 and top = 115 - 40 = 75. The
        // pin's bottom edge therefore sits on the vertical centre, and its body sits slightly left
        // of the horizontal centre.
        int leftOffset = (int) (bmp1.getWidth() / 2 - (bmp2.getWidth() / 2 * widthMultFactor));
        int topOffset = bmp1.getHeight() / 2 - bmp2.getHeight();
        // Draws into a new bitmap of the map's size and config, so the loaded image itself is left
        // unchanged.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, leftOffset, topOffset, null);
        return bmOverlay;
    }
}
