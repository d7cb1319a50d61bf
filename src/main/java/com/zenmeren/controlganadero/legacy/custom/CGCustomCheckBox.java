/*
 * A check box that keeps its own copy of the change listener so that setChecked(checked, false)
 * can detach it, change the state and reattach it. The inherited one-argument setChecked still
 * notifies as usual.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

public class CGCustomCheckBox extends AppCompatCheckBox implements CGCustomCheck {

    /**
     * Last listener registered through this class, restored after each silent change.
     */
    private CompoundButton.OnCheckedChangeListener _listener;

    public CGCustomCheckBox(@NonNull final Context context) {
        super(context);
    }

    public CGCustomCheckBox(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public CGCustomCheckBox(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        _listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setChecked(final boolean checked, final boolean alsoNotify) {
        // The listener is cleared before the state changes and restored only afterwards; restoring
        // it earlier would let the base class report the silent change.
        if (!alsoNotify) {
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            super.setOnCheckedChangeListener(_listener);
        } else {
            super.setChecked(checked);
        }
    }
}
