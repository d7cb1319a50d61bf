/*
 * Common contract for check controls that can be enabled, observed, and set either with or without
 * notifying the listener.
 */
package com.zenmeren.controlganadero.custom;

import android.widget.CompoundButton;

public interface CGCustomCheck {

    void setEnabled(boolean enabled);

    void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

    void setChecked(boolean checked);

    void setChecked(boolean checked, boolean propagate);

}
