/*
 * Common contract for check controls that can change their checked state either with or without
 * notifying their change listener.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.widget.CompoundButton;

public interface CGCustomCheck {
    void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener);

    void setChecked(boolean checked);

    void setChecked(final boolean checked, final boolean alsoNotify);

    void setEnabled(boolean enabled);
}
