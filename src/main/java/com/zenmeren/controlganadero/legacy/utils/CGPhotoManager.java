/*
 * Supplies the shared photo picker with this app's translated option labels and gallery folder,
 * and places a storage-permission check in front of image picking. It is built from either an
 * activity or a fragment and keeps the one it received, using it both as the context for the check
 * and as the target of the permission request. addImageToHolder opens the pick dialog at once when
 * the permission is held. Otherwise it only sends a request with code 200, and opening the dialog
 * after a grant is left to whoever handles that result.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.PhotoManager;
import com.zenmeren.controlganadero.R;

public class CGPhotoManager extends PhotoManager {

    /**
     * Each constructor sets only one of these two fields, and the other stays null. The permission
     * check and getContext branch on which one is set.
     */
    private Activity activity;
    private Fragment fragment;

    public CGPhotoManager(Activity activity, PhotoManager.IOnImageRetrieved listener, Bundle savedInstanceState) {
        super(activity, listener, savedInstanceState);
        this.activity = activity;
    }

    public CGPhotoManager(Fragment fragment, PhotoManager.IOnImageRetrieved listener, Bundle savedInstanceState) {
        super(fragment, listener, savedInstanceState);
        this.fragment = fragment;
    }

    @Override
    public String getGalleryOptionString() {
        return I18nUtils.getTranslatedResource(R.string.TR_GALERIA);
    }

    @Override
    public String getCameraOptionString() {
        return I18nUtils.getTranslatedResource(R.string.TR_CAMARA);
    }

    @Override
    public String getChooseFromString() {
        return I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_IMAGEN_DE);
    }

    @Override
    public String getGaleriaRelativePath() {
        return "/ControlGanadero";
    }

    @Override
    public void addImageToHolder() {
        checkGalleryPermissions();
    }

    private void checkGalleryPermissions(){
        // From API 33 the check uses READ_MEDIA_IMAGES, and older versions check
        // WRITE_EXTERNAL_STORAGE. Both branches use request code 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the permission is missing, the request is sent through the activity or the fragment.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                if(activity != null) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 200);
                } else {
                    // Reached when activity is null, which here means the fragment constructor was
                    // used.
                    fragment.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 200);
                }
            } else {
                showPickImageDialog();
            }
        } else {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (activity != null){
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                }
            } else {
                showPickImageDialog();
            }
        }
    }

    /**
     * For a fragment this returns whatever fragment.getContext gives, so the result can be null
     * when the fragment is not attached.
     */
    private Context getContext(){
        if (activity != null){
            return activity;
        } else if (fragment != null){
            return fragment.getContext();
        }
        return null;
    }
}
