/*
 * Public callback receiving a scale factor together with focus X and Y coordinates.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
