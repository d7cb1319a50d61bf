/*
 * Specialises the shared photo picker so its option labels come from this app's translated strings
 * and its gallery path is a fixed app folder. The two constructors only forward an activity or
 * fragment host, the listener and the saved state to the parent.
 */
package com.zenmeren.controlganadero.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.PhotoManager;
import com.zenmeren.controlganadero.R;

/**
 * Clase PhotoManager de la commons,
 * se ha heredado para utilizar nuevas traducciones.
 */

public class CGPhotoManager extends PhotoManager {

    public CGPhotoManager(Activity activity, PhotoManager.IOnImageRetrieved imageRetrievedListener, Bundle savedInstanceState) {
        super(activity, imageRetrievedListener, savedInstanceState);

    }

    public CGPhotoManager(Fragment fragment, PhotoManager.IOnImageRetrieved mImageRetrievedListener, Bundle savedInstanceState) {
        super(fragment, mImageRetrievedListener, savedInstanceState);

    }

    /**
     * Each label is looked up through I18nUtils at call time, so it follows the current
     * translation rather than a value fixed at construction.
     */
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
}
