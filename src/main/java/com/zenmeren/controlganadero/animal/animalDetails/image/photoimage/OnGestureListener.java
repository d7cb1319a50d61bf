/*
 * Callback contract for drag, fling and scale gestures, reporting deltas, velocities and a focal
 * point.
 */
package com.zenmeren.controlganadero.animal.animalDetails.image.photoimage;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
