/*
 * Writes a bitmap to a fixed PNG file in the app's external pictures directory and returns a
 * content Uri for it through a FileProvider, so other apps can read it. The same file name is
 * reused, so each call overwrites the previous image.
 */
package com.zenmeren.controlganadero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Ruta segura para compartir un Bitmap
     * @param bmp Bitmap que se desea leer de forma segura
     */
    public static Uri getLocalBitmapUri(Context context, Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "animal_share_image.png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority is the app's package name plus a fixed suffix, and it must match a
            // FileProvider declared for the app.
            bmpUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
                    + ".com.zenmeren.commons.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when writing the file fails with an IOException.
        return bmpUri;
    }

}
