/*
 * Wraps one lazily created Picasso instance and offers helpers that load a remote URL, a local
 * file path or a drawable resource into an ImageView, or a URL into a Target. Every helper shows a
 * placeholder while loading and on error. The ImageView helpers call fit, so decoding waits for
 * the view's measured size, and then scale by centerInside or centerCrop.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class PicassoManager {

    private static PicassoManager mInstance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static PicassoManager getInstance() {
        if (mInstance == null) {
            mInstance = new PicassoManager();
        }
        return mInstance;
    }

    private Picasso mPicasso;

    private PicassoManager() {
        // Built once from the application object, so every helper shares one Picasso memory cache
        // and one thread pool.
        mPicasso = new Picasso.Builder(ControlGanaderoApplication.getCurrent()).build();
    }

    public Picasso getPicasso() {
        return mPicasso;
    }

    /**
     * centerInside with fit scales the whole image down to the view bounds and keeps its aspect
     * ratio, so nothing is cut off. ic_trans is shown while loading and on failure.
     */
    public void loadImg(ImageView imgAd, String url) {
        mPicasso.load(url)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerInside()
                .fit()
                .into(imgAd);
    }

    /**
     * Wrapping the path in a File makes Picasso read it from disk; a missing or unreadable file
     * ends in the error drawable.
     */
    public void loadImgLocalPath(ImageView imgAd, String localPath) {
        mPicasso.load(new File(localPath))
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerInside()
                .fit()
                .into(imgAd);
    }

    /**
     * centerCrop with fit fills the whole view and trims the overflowing edges, whereas loadImg
     * leaves empty margins.
     */
    public void loadImgCrop(ImageView imgAd, String url) {
        mPicasso.load(url)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerCrop()
                .fit()
                .into(imgAd);
    }

    public void loadImgCropLocalPath(ImageView imgAd, String localPath) {
        mPicasso.load(new File(localPath))
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerCrop()
                .fit()
                .into(imgAd);
    }

    public void loadImgCropByResource(ImageView imgAd, int resDrawable) {
        mPicasso.load(resDrawable)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerCrop()
                .fit()
                .into(imgAd);
    }

    public void loadImgByResource(ImageView imgAd, int resDrawable) {
        mPicasso.load(resDrawable)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .centerInside()
                .fit()
                .into(imgAd);
    }

    /**
     * Crops the same way as loadImgCrop but uses the animal placeholder, so a photo that fails to
     * load still leaves an image in the view.
     */
    public void loadImgAnimalCrop(ImageView imgAd, String url) {
        mPicasso.load(url)
                .placeholder(R.drawable.ic_animal_image_placeholder)
                .error(R.drawable.ic_animal_image_placeholder)
                .centerCrop()
                .fit()
                .into(imgAd);
    }

    /**
     * No fit or scaling here, because a Target has no view size. The full bitmap, or the
     * placeholder and error drawables, arrive through the Target's callbacks, and Picasso holds
     * the Target only weakly, so callers must keep a strong reference to it.
     */
    public void loadImageAsync(Context context, String url, Target target) {
        LogUtils.d("LOAD_IMAGE: " + url);
        mPicasso.load(url)
                .placeholder(R.drawable.ic_trans)
                .error(R.drawable.ic_trans)
                .into(target);
    }
}
