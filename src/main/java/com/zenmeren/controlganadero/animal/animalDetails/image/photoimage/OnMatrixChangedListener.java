package com.zenmeren.controlganadero.animal.animalDetails.image.photoimage;

import android.graphics.RectF;

/**
 * Interface definition for a callback to be invoked when Matrix has changed for the attached {@link android.widget.ImageView}
 */
public interface OnMatrixChangedListener {
    /**
     * Callback for when Matrix has changed for the attached {@link android.widget.ImageView}.
     *
     * @param rect - Rectangle displaying the updated Matrix bounds
     */
    void onMatrixChanged(RectF rect);
}
