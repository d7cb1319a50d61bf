/*
 * A checkbox that keeps its own copy of the change listener. With that copy, setChecked(checked,
 * false) can detach the listener, change the state and reattach it, so the listener never sees the
 * change. The inherited one-argument setChecked still notifies as usual.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CGCustomCheckBox extends AppCompatCheckBox implements CGCustomCheck{

    private CompoundButton.OnCheckedChangeListener _listener;

    public CGCustomCheckBox(Context context) {
        super(context);
    }

    public CGCustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CGCustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The stored copy is what the silent path reattaches afterwards. Every listener must
        // therefore be registered through this method.
        _listener = listener;
        super.setOnCheckedChangeListener(_listener);
    }


    // When propagate is false the listener is detached so the change is not reported
    @Override
    public void setChecked(boolean checked, boolean propagate) {
        if (!propagate){
            super.setOnCheckedChangeListener(null);
            super.setChecked(checked);
            // The last registered listener is restored even when it is null, leaving the box
            // exactly as it was before the silent change.
            super.setOnCheckedChangeListener(_listener);
        } else {
            super.setChecked(checked);
        }
    }


}
