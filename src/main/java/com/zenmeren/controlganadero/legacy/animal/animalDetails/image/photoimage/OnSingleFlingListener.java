/*
 * Callback given both MotionEvents and the X and Y velocities of a fling, returning a boolean.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY);
}
