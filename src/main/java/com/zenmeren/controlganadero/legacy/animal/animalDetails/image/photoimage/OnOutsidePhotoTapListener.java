package com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage;

import android.widget.ImageView;

/**
 * A callback to be invoked when the user taps outside the photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive a tap outside the photo.
     *
     * @param imageView  - ImageView the user tapped.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
