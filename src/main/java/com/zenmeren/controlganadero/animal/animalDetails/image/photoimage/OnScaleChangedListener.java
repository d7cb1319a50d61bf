package com.zenmeren.controlganadero.animal.animalDetails.image.photoimage;

/**
 * Interface definition for a callback to be invoked when attached {@link android.widget.ImageView}'s scale changes
 */
public interface OnScaleChangedListener {
    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the factor by which the current scale is multiplied by
     * @param focusX      focal point X position
     * @param focusY      focal point Y position
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
