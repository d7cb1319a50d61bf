package com.zenmeren.controlganadero.animal.animalDetails.image.photoimage;

import android.view.MotionEvent;

/**
 * A callback to be invoked when the ImageView is flung with a single
 * one finger motion.
 */
public interface OnSingleFlingListener {

    /**
     * A callback to receive a callback when the user flings a image with a single
     * touch
     *
     * @param e1        MotionEvent user first touches the screen.
     * @param e2        MotionEvent user last touches the screen.
     * @param velocityX distance of pixels per second along X axis user flings
     * @param velocityY distance of pixels per second along Y axis user flings
     * @return true to indicate a registered Fling, false otherwise
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
