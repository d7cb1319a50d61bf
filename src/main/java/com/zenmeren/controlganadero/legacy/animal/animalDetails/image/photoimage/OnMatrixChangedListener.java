package com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage;

import android.graphics.RectF;

/**
 * Interface definition for a callback to be invoked when the internal Matrix has changed for
 * this View.
 */
public interface OnMatrixChangedListener {
    /**
     * Receives a RectF each time the matrix changes, so listeners can follow the new mapping.
     */
    void onMatrixChanged(RectF rect);
}
