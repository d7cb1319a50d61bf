/*
 * Sets this view's four compound drawables from the CompatTextView styleable attributes, each at
 * its intrinsic size. On Lollipop and later each drawable is read directly from the TypedArray.
 * Earlier versions read resource ids and load them through AppCompatResources, which can inflate
 * vector drawables there. Only the two-argument constructor reads attributes.
 */
package com.zenmeren.controlganadero.custom;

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

    /**
     * When attrs is null, nothing is read and the drawables are left unchanged.
     */
    void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributeArray = context.obtainStyledAttributes(
                    attrs, R.styleable.CompatTextView);
            Drawable[] drawables = new Drawable[]{
                    null, null, null, null
            };

            // Styleable indices, read into drawables[0..3] in this order
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Slot i receives styleable index attrIds[i], so slots 0 to 3 hold indices 1, 2, 0
                // and 3.
                int[] attrIds = {
                        1,
                        2,
                        0,
                        3
                };

                for (int i = 0; i < attrIds.length; i++) {
                    drawables[i] = attributeArray.getDrawable(attrIds[i]);
                }
            } else {
                int[] attrIds = {
                        1,
                        2,
                        0,
                        3
                };
                for (int i = 0; i < attrIds.length; i++) {
                    // -1 marks an attribute that is not set, which leaves that slot null and that
                    // side without a drawable.
                    int drawableId = attributeArray.getResourceId(attrIds[i], -1);
                    if (drawableId != -1) {
                        drawables[i] = AppCompatResources.getDrawable(
                                context, drawableId);
                    }
                }
            }

            // The arguments are left, top, right and bottom, so index 1 goes left, index 3 top,
            // index 2 right and index 0 bottom.
            setCompoundDrawablesWithIntrinsicBounds(drawables[0],
                    drawables[3], drawables[1], drawables[2]);

            // The TypedArray must not be read after recycle, so this comes after every lookup.
            attributeArray.recycle();
        }
    }
}
