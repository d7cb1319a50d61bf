package com.zenmeren.controlganadero.animal.animalDetails.image.photoimage;

import android.widget.ImageView;

/**
 * Callback when the user tapped outside of the photo
 */
public interface OnOutsidePhotoTapListener {

    /**
     * The outside of the photo has been tapped
     *
     * @param imageView - {@link ImageView} that the user tapped on
     */
    void onOutsidePhotoTap(ImageView imageView);
}
