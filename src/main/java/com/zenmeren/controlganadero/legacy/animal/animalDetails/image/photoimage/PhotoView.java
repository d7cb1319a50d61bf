/*
 * Zoomable image view built on two matrices. A base matrix fits the drawable centred in the view,
 * and a supplementary matrix holds the user's zoom and pan. Touches go to a ScaleGestureDetector
 * for pinches and a GestureDetector for drags, flings, taps and double taps. Each change passes
 * through applyMatrix, which pulls the photo back into bounds and gives the ImageView the base
 * matrix followed by the supplementary one. A new drawable or view size resets both matrices, and
 * the setters register listeners that hear about taps, drags, scale and matrix changes.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView que muestra la foto entera (centrada) y deja ampliarla: pellizco para escalar, arrastre
 * y fling para moverla ampliada, doble toque para pasar de 1x a 1.75x, 3x y volver. The photo never
 * leaves a gap at an edge while it is larger than the view, and stays centred while it is smaller.
 */
public class PhotoView extends AppCompatImageView implements OnGestureListener {

    /**
     * Zoom limits relative to the fitted photo. A double tap cycles 1 to 1.75 to 3 and back to 1.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    /** Fits the drawable in the view; the user's zoom and pan go in mSuppMatrix on top of it. */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Pan and zoom from gestures, applied after mBaseMatrix. It is reset to identity whenever the
     * photo or the view size changes.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused scratch matrix whose contents are valid only until the next getDrawMatrix call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Shared result of getDisplayRect, overwritten on each call, so read it before calling again.
     */
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array for Matrix.getValues in getScale.
     */
    private final float[] mValues = new float[9];

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OverScroller mScroller;
    /**
     * Scroller position at the previous animation frame. Each frame translates the photo by the
     * difference from it.
     */
    private int mLastFlingX, mLastFlingY;

    private OnMatrixChangedListener mMatrixChangeListener;
    private OnPhotoTapListener mPhotoTapListener;
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;
    private OnViewTapListener mViewTapListener;
    private OnScaleChangedListener mScaleChangeListener;
    private OnSingleFlingListener mSingleFlingListener;
    private OnViewDragListener mViewDragListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ImageView uses the image matrix only with the MATRIX scale type, so everything drawn
        // here depends on this call.
        super.setScaleType(ScaleType.MATRIX);
        mScroller = new OverScroller(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous event and is multiplied onto the current
                // scale in onScale.
                PhotoView.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a pinch, scroll events from the moving fingers are ignored so the photo
                // does not pan as well.
                if (!mScaleDetector.isInProgress()) {
                    onDrag(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Not zoomed: the fling belongs to the single-fling listener (e.g. to close the photo).
                if (getScale() <= MIN_SCALE && mSingleFlingListener != null) {
                    return mSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
                }
                // When zoomed in, or when no single-fling listener is set, the fling pans the
                // photo.
                PhotoView.this.onFling(e2.getX(), e2.getY(), velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // At 1.0 this goes to 1.75, at 2.0 to 3.0, and at 3.0 back to 1.0.
                float target = scale < MID_SCALE ? MID_SCALE : scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE;
                setScale(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleChangeListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        mSingleFlingListener = listener;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        mViewDragListener = listener;
    }

    /** Current zoom over the fitted photo: 1 is the whole photo. */
    public float getScale() {
        // Reads only the X scale of the user matrix, leaving out the base fit. X and Y stay equal
        // because every scale posted is uniform.
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focusX, float focusY) {
        // The clamped target divided by the current scale gives the factor to post, so a target of
        // 3 from 1.5 posts 2. Scaling about the focus point keeps that point under the finger.
        float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)) / getScale();
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
        if (mScaleChangeListener != null) {
            // The listener receives the relative factor applied, not the resulting scale.
            mScaleChangeListener.onScaleChange(factor, focusX, focusY);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Any new image starts again from the fitted, unzoomed view.
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layout gives the view its first real size here, so the base fit that resetMatrix skipped
        // at size 0 is computed now.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // With no drawable, touches behave as in a plain ImageView.
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling. Its frame callback then sees computeScrollOffset
            // return false and stops re-posting.
            mScroller.forceFinished(true);
            // While the finger is on the photo, a parent (pager, scroll) must not take the gesture.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Both detectors see every event. The scale detector goes first, so isInProgress is
        // already current when onScroll checks it.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so later MOVE and UP events also come here.
        return true;
    }

    // OnGestureListener

    @Override
    public void onDrag(float dx, float dy) {
        // The photo is translated first and then clamped by applyMatrix, so dragging a zoomed
        // photo too far right leaves its left edge at 0.
        mSuppMatrix.postTranslate(dx, dy);
        applyMatrix();
        if (mViewDragListener != null) {
            mViewDragListener.onDrag(dx, dy);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        int viewWidth = getWidth(), viewHeight = getHeight();
        // The scroller runs over the offset of the photo's edge hidden on the left/top.
        int startOffsetX = Math.round(-rect.left), startOffsetY = Math.round(-rect.top);
        // The scroll range is how far the photo overhangs the view, and 0 when it fits. A
        // 1500-wide rect in a 1000-wide view gives 0 to 500.
        int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
        int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
        mLastFlingX = startOffsetX;
        mLastFlingY = startOffsetY;
        // Velocities are negated because moving the finger right shrinks the offset hidden on the
        // left.
        mScroller.fling(startOffsetX, startOffsetY, Math.round(-velocityX), Math.round(-velocityY), 0, maxX, 0, maxY);
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (mScroller.computeScrollOffset()) {
                    // The offset grew by the difference, so the photo moves the opposite way, and
                    // applyMatrix keeps it in bounds.
                    mSuppMatrix.postTranslate(mLastFlingX - mScroller.getCurrX(), mLastFlingY - mScroller.getCurrY());
                    applyMatrix();
                    mLastFlingX = mScroller.getCurrX();
                    mLastFlingY = mScroller.getCurrY();
                    // Re-posts itself every frame until the scroller finishes or a touch forces it
                    // to stop.
                    postOnAnimation(this);
                }
            }
        });
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Pinching further than the limits is ignored, so the photo stops at 1x and 3x.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE || scaleFactor > 1f)) {
            // At scale 3 a factor of 1.1 is dropped, while 0.9 zooms out. From 2.9, a factor of
            // 1.1 aims at 3.19, which setScale clamps to 3.
            setScale(scale * scaleFactor, focusX, focusY);
        }
    }

    private void onTap(float x, float y) {
        if (mViewTapListener != null) {
            // The view tap is reported first, in view coordinates, whether or not the tap lands on
            // the photo.
            mViewTapListener.onViewTap(this, x, y);
        }
        RectF rect = getDisplayRect();
        if (rect.contains(x, y)) {
            if (mPhotoTapListener != null) {
                // Reports fractions of the displayed photo, so a tap on its centre gives 0.5, 0.5
                // at any zoom.
                mPhotoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
            }
        } else if (mOutsidePhotoTapListener != null) {
            mOutsidePhotoTapListener.onOutsidePhotoTap(this);
        }
    }

    private void resetMatrix() {
        if (mSuppMatrix == null) {
            return; // called by the ImageView constructor, before this view is set up
        }
        Drawable drawable = getDrawable();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // At size 0, or with a drawable that has no intrinsic size, the base matrix stays
        // identity. onSizeChanged resets again once the view has a size.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio and shows the whole drawable. A 2000×1000 photo in a
            // 1000×1000 view scales by 0.5 to 1000×500, with 250 px above and below.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the photo on screen, then draws it with base + user matrices. */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        float dx = 0, dy = 0;
        // When the photo is no wider than the view, it is centred: width 600 in 1000 at left 100
        // moves by (1000-600)/2 - 100 = 100.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction goes into the user matrix, so later gestures start from the clamped
        // position.
        mSuppMatrix.postTranslate(dx, dy);
        setImageMatrix(getDrawMatrix());
        if (mMatrixChangeListener != null) {
            // The display rect is recomputed after the correction, so the listener sees the final
            // rect.
            mMatrixChangeListener.onMatrixChanged(getDisplayRect());
        }
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies the base matrix first and the user matrix after it, so pan and zoom
        // work in view pixels, not drawable pixels.
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            mDisplayRect.setEmpty();
        } else {
            mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Maps the drawable's bounds into view coordinates and returns them in the shared
            // mDisplayRect.
            getDrawMatrix().mapRect(mDisplayRect);
        }
        return mDisplayRect;
    }
}
