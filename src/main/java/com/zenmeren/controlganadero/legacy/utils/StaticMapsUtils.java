/*
 * Fetches a static map image centred on a coordinate through Universal Image Loader and hands the
 * caller a copy with a pin drawn on it. requestStaticImage builds the request URL from app
 * settings and a string resource. The loader's completion callback decodes the pin and halves its
 * size, and overlay composes the two bitmaps. The listener is called only when loading succeeds.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.settings.AppSettings;
import com.google.android.gms.maps.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.text.MessageFormat;

public class StaticMapsUtils {

    /**
     * Called once for each successful request with the map bitmap that already carries the pin;
     * failed or cancelled loads never reach it.
     */
    public interface StaticMapImageListener {
        void onStaticImageReceived(Bitmap bitmap);
    }

    public static void requestStaticImage(LatLng latLng, final StaticMapImageListener mapImageListener) {
        final String gmapsKey = ControlGanaderoApplication.getInstance().getString(R.string.gmaps_key);
        // MessageFormat fills {4} with the base URL from settings, {0} and {1} with the
        // coordinates, {2} with the default zoom and {3} with the key. The coordinates pass
        // through String.valueOf so that MessageFormat does not apply locale number formatting to
        // them.
        final String url  = MessageFormat.format("{4}/maps/api/staticmap?center={0}, {1}&zoom={2}&size=230x230&key={3}", String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), StaticResources.DEFAULT_MAP_ZOOM, gmapsKey, AppSettings.getInstance().getCOControlGanaderoStaticMapsBaseURL());
        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmapMap) {
                Bitmap pin = BitmapFactory.decodeResource(ControlGanaderoApplication.getCurrent().getResources(),
                        R.drawable.ic_pin);
                // Halving uses integer division, so an 81x81 pin becomes 40x40; false turns off
                // bilinear filtering.
                Bitmap scaledPin = Bitmap.createScaledBitmap(pin, pin.getWidth() / 2, pin.getHeight() / 2, false);
                mapImageListener.onStaticImageReceived(overlay(bitmapMap, scaledPin));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    private static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        // Puts the pin's bottom edge on the map's vertical centre and its left edge 1.2
        // half-widths left of the horizontal centre. For a 230x230 map and a 40x40 pin, left = 115
        // - 20*1.2 = 91 and top = 115 - 40 = 75, so the pin covers x 91 to 131 and y 75 to 115.
        int left = (int) (bmp1.getWidth() / 2 - (bmp2.getWidth() / 2) * 1.2f);
        int top = bmp1.getHeight() / 2 - bmp2.getHeight();
        // Draws into a new bitmap with the map's size and config, so neither input is changed. The
        // map is drawn first with an identity matrix so the pin lands on top.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, left, top, null);
        return bmOverlay;
    }
}
