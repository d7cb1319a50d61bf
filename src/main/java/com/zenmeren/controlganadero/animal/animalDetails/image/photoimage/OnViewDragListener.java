package com.zenmeren.controlganadero.animal.animalDetails.image.photoimage;

/**
 * Callback for when the ImageView is dragged by a single drag event.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the Photo is experiencing a drag event.
     *
     * @param dx The change in the X position of the drag.
     * @param dy The change in the Y position of the drag.
     */
    void onDrag(float dx, float dy);
}
