/*
 * Starts other apps through Android intents: opening a web address, viewing a local file through a
 * FileProvider, composing an email, sharing text, showing a map point, and sharing an image that
 * is first downloaded and saved locally. Each method that builds an intent starts it from the
 * given Context or Activity, and no state is kept between calls. launchExternalURL and openFile
 * catch ActivityNotFoundException and end quietly when no app can handle the intent; the others
 * let it propagate.
 */
package com.zenmeren.controlganadero.legacy.utils;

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
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.google.android.gms.maps.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;

public class LaunchUtils {

    public static void launchExternalURL(Context activity, String url){
        // URLs that StringUtils.isEmpty rejects return before any intent is built.
        if(StringUtils.isEmpty(url)) return;
        Intent i = null;
        if (Uri.parse(url).getScheme() != null)
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
        else
            i = new Intent(Intent.ACTION_VIEW,Uri.parse("http://" + url));
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
      
        }
    }
    
    public static void openFile(Context context, File file) {

		    // Null or nonexistent files return without starting anything.
		    if (file == null || !file.exists()) {
		        return;
		    }

		    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

		    // The extension comes from the end of the absolute path, so a path ending in
		    // report.pdf yields pdf, which the MIME map turns into application/pdf; an unmapped
		    // extension leaves mimetype null.
		    String extension = MimeTypeMap.getFileExtensionFromUrl(  file.getAbsolutePath());

		    String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

		    // The file goes out through the app's FileProvider, with a read grant to the app that opens it.
		    intent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".com.zenmeren.commons.provider", file), mimetype);
		    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; setFlags
		    // replaces any flags already on the intent.
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

		    try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			} 
	    
	}
    
    public static void composeEmail(Activity activity, String addresses) {

    	// ACTION_SENDTO with a mailto URI limits the targets to apps that handle mailto; addresses
    	// becomes the scheme-specific part, and subject and body start empty.
    	Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
	    	Uri.fromParts("mailto", addresses, null));
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

	    activity.startActivity(Intent.createChooser(emailIntent,I18nUtils.getTranslatedResource(R.string.TR_ENVIAR_EMAIL)));

    }

    public static void launchPhone(Context context, String numero){

    }
    
    public static void launchShare(Activity activity, String texto, String url){

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// Text and URL are joined by a blank line; Java string concatenation turns a null argument
		// into the word null.
		sendIntent.putExtra(Intent.EXTRA_TEXT, texto +  "\n\n" + url);
		sendIntent.setType("text/plain");
		activity.startActivity(sendIntent);
	    
    }

    public static void launchLocation(Context context,LatLng geoPoint) {
        // Builds a geo URI from the two doubles; for example latitude 4.5 and longitude -74.0 give
        // geo:4.5,-74.0.
        final Uri gmmIntentUri = Uri.parse("geo:" + geoPoint.latitude + "," + geoPoint.longitude);
        final Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // setPackage restricts the intent to that single app package; if it is not installed,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        mapIntent.setPackage("com.google.android.apps.maps");
        context.startActivity(mapIntent);
    }

    public static void shareImageUrl(final Context context, String url, final String nombre){
        // Loading is asynchronous: this method returns at once, and only onLoadingComplete acts,
        // while start, failure and cancellation do nothing.
        ImageLoader.getInstance().loadImage(url,new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if(bitmap != null){

                    // A null URI from BitmapUtils still shares the text, just without the image
                    // attached as EXTRA_STREAM.
                    Uri bmpUri = BitmapUtils.getLocalBitmapUri(context,bitmap);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, nombre);
                    // The share text is the translated template formatted with the name, then a
                    // newline, then the app's share text and share URL on separate lines when app
                    // info is available.
                    StringBuilder share = new StringBuilder(String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_HECHA_UN_VISTAZO_A_LA_HOJA_DE_VIDA_DE_X),StringUtils.getStringNullSafe(nombre)));
                    share.append("\n");
                    AppInfo appInfo = AppInfoTable.getCurrentAppInfo();
                    if(appInfo != null){
                        share.append(StringUtils.getStringNullSafe(appInfo.getTextoCompartir()));
                        share.append("\n");
                        share.append(StringUtils.getStringNullSafe(appInfo.getUrlCompartir()));
                    }
                    shareIntent.putExtra(Intent.EXTRA_TEXT, share.toString());
                    shareIntent.setType("image/*");
                    if(bmpUri != null){
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    }
                    context.startActivity(Intent.createChooser(shareIntent, "Compartir imagen"));
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }
}
