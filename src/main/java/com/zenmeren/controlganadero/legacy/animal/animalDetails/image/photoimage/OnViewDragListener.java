/*
 * Public callback receiving drag deltas, shaped like OnGestureListener.onDrag.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
