/*
 * Loads images into views through one lazily created Picasso instance built on the application
 * context, so every caller shares its memory cache and request queue. Each load method picks a
 * source (a URL string, a local file path or a drawable resource) and a scaling mode. All but one
 * show a transparent drawable while loading and on error. The first call to getInstance builds the
 * Picasso object, and later calls return that same instance.
 */
package com.zenmeren.controlganadero.utils;

import android.content.Context;
import android.widget.ImageView;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class PicassoManager {

    private Picasso mPicasso;
    private static PicassoManager mInstance;

    public static PicassoManager getInstance() {
        if (mInstance == null) {
            mInstance = new PicassoManager();
        }
        return mInstance;
    }

    private PicassoManager() {
        // It is built from the application context rather than an activity, so the shared instance
        // is not tied to any single screen.
        mPicasso = new Picasso.Builder(ControlGanaderoApplication.getCurrent()).build();
    }

    public Picasso getPicasso() {
        return mPicasso;
    }

    public void loadImg(ImageView view, String imgUrl) {
        // centerInside with fit scales the image down to the view's measured size and keeps the
        // whole image visible. fit waits until the view has been laid out before it loads.
        mPicasso.load(imgUrl)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerInside()
                .fit()
                .into(view);
    }

    public void loadImgLocalPath(ImageView view, String imgPath) {
        // The path is wrapped in a File, so it must be a filesystem path, not a URI string.
        mPicasso.load(new File(imgPath))
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerInside()
                .fit()
                .into(view);
    }

    public void loadImgCrop(ImageView view, String imgUrl) {
        // centerCrop fills the whole view and trims whatever overflows at the edges.
        mPicasso.load(imgUrl)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerCrop()
                .fit()
                .into(view);
    }

    public void loadImgCropLocalPath(ImageView view, String imgPath) {
        mPicasso.load(new File(imgPath))
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerCrop()
                .fit()
                .into(view);
    }

    public void loadImgCropByResource(ImageView view, int resource) {
        mPicasso.load(resource)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerCrop()
                .fit()
                .into(view);
    }

    public void loadImgByResource(ImageView view, int resource) {
        mPicasso.load(resource)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerInside()
                .fit()
                .into(view);
    }

    public void loadImgAnimalCrop(ImageView view, String imgUrl) {
        // Crops the same way as loadImgCrop, but shows the animal placeholder while loading and on
        // error instead of the transparent drawable.
        mPicasso.load(imgUrl)
                .placeholder(R.drawable.ic_animal_image_placeholder)
                .error(R.drawable.ic_animal_image_placeholder)
                .centerCrop()
                .fit()
                .into(view);
    }

    public void loadImageAsync(Context context, String imgUrl, Target target) {
        LogUtils.d("LOAD_IMAGE: " + imgUrl);
        // There is no fit or scaling here, because there is no view to measure, and the bitmap
        // arrives in the Target's callbacks. Picasso holds a Target only weakly, so the caller
        // must keep a reference to it until it fires.
        mPicasso
                .load(imgUrl)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .into(target);
    }
}
