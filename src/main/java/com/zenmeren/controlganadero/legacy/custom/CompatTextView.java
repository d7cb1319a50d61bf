/*
 * An I18nTextView that reads four compound drawables from the CompatTextView styleable and
 * attaches them at their intrinsic size. On Lollipop and later the TypedArray resolves the
 * drawables directly. On older versions their resource ids are loaded through AppCompatResources
 * instead. Only the constructor that takes attributes reads them.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import com.zenmeren.controlganadero.R;

public class CompatTextView extends I18nTextView {

    public CompatTextView(Context context) {
        super(context);
    }

    public CompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    void initAttrs(Context context, AttributeSet attrs) {
        // With null attrs nothing is read and no compound drawables are set.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompatTextView);

            Drawable left = null;
            Drawable right = null;
            Drawable top = null;
            Drawable bottom = null;

            // Indices del styleable: 0 abajo, 1 izquierda, 2 derecha, 3 arriba
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                left = a.getDrawable(1);
                right = a.getDrawable(2);
                bottom = a.getDrawable(0);
                top = a.getDrawable(3);
            } else {
                // A default of -1 marks an attribute left unset, so that side stays null.
                int leftId = a.getResourceId(1, -1);
                int rightId = a.getResourceId(2, -1);
                int bottomId = a.getResourceId(0, -1);
                int topId = a.getResourceId(3, -1);

                left = leftId != -1 ? AppCompatResources.getDrawable(context, leftId) : null;
                right = rightId != -1 ? AppCompatResources.getDrawable(context, rightId) : null;
                bottom = bottomId != -1 ? AppCompatResources.getDrawable(context, bottomId) : null;
                top = topId != -1 ? AppCompatResources.getDrawable(context, topId) : null;
            }

            // All four sides are set at once, so a null side clears any drawable that was there
            // before.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            // Releases the TypedArray; it must not be read after this call.
            a.recycle();
        }
    }
}
