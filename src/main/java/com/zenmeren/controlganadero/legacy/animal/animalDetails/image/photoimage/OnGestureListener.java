/*
 * Package-private callback contract for drag offsets, fling start point and velocities, and scale
 * factor with focus point.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
