/*
 * Starts other apps through intents: a browser for a URL, a viewer for a local file, an email
 * composer, a text share, a maps app at a coordinate, and an image share built from an image
 * loaded by URL. The URL and file launchers swallow ActivityNotFoundException when no app can
 * handle the intent. The image share sends nothing until the image loader reports a loaded bitmap.
 */
package com.zenmeren.controlganadero.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.model.AppInfo;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.google.android.gms.maps.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;

public class LaunchUtils {

    public static void launchExternalURL(Context context, String urlString) {
        if (StringUtils.isEmpty(urlString)) {
            return;
        }

        // Sin esquema, se asume http.
        Uri uri = Uri.parse(urlString);
        Intent intent;
        if(uri.getScheme() != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+urlString));
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static void launchPhone(Context context, String phone) {
    }

    public static void openFile(Context context, File file) {
        if (file != null && file.exists()) {
            // Open the file with an app that handles its MIME type.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type comes from the path's extension; an unknown extension gives a null
            // type.
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The file goes out through the app's FileProvider, with a read grant to the app that opens it.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
                    + ".com.zenmeren.commons.provider", file), mimeType);
            // NEW_TASK allows starting from a non-activity context, and the read grant lets the
            // receiving app open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    public static void composeEmail(Activity activity, String email) {
        // Builds a mailto URI for the address with an empty subject and body, and shows a chooser
        // titled with the translated send-email text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");

        activity.startActivity(Intent.createChooser(intent, I18nUtils.getTranslatedResource(R.string.TR_ENVIAR_EMAIL)));
    }

    public static void launchShare(Activity activityContext, String title, String content) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Sends the title and content as one plain-text body separated by a blank line, and lets
        // the system pick the receiving app.
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + content);
        sendIntent.setType("text/plain");
        activityContext.startActivity(sendIntent);
    }

    public static void launchLocation(Context context, LatLng latLng) {
        // The coordinates form a geo URI, and setPackage limits the intent to the maps package
        // named here.
        Uri geoLocation = Uri.parse("geo:" + latLng.latitude + "," + latLng.longitude);
        Intent intentleft = new Intent(Intent.ACTION_VIEW, geoLocation);
        intentleft.setPackage("com.google.android.apps.maps");
        context.startActivity(intentleft);
    }

    // Share image.
    public static void shareImageUrl(final Context context, String url, final String title) {

        // The load is asynchronous. Only a completed load with a non-null bitmap starts a share;
        // start, failure and cancellation do nothing.
        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (bitmap != null) {
                    Uri localBitmapUri = BitmapUtils.getLocalBitmapUri(context, bitmap);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, title);

                    // The text is the translated message formatted with the null-safe title. When
                    // app info exists, the current app info's share text and URL follow on new
                    // lines.
                    StringBuilder sb = new StringBuilder();
                    sb.append(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_HECHA_UN_VISTAZO_A_LA_HOJA_DE_VIDA_DE_X), StringUtils.getStringNullSafe(title)));
                    sb.append("\n");
                    AppInfo appInfo = AppInfoTable.getCurrentAppInfo();
                    if (appInfo != null) {
                        sb.append(StringUtils.getStringNullSafe(appInfo.getTextoCompartir()));
                        sb.append("\n");
                        sb.append(StringUtils.getStringNullSafe(appInfo.getUrlCompartir()));
                    }

                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                    intent.setType("image/*");

                    // Without a local URI for the bitmap, the chooser still opens and shares only
                    // the subject and text.
                    if (localBitmapUri != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, localBitmapUri);
                    }

                    context.startActivity(Intent.createChooser(intent, "Compartir imagen"));
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }

        });
    }

}
