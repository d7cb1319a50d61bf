/*
 * A yes/no switch with a label on each side, where the switch's listener colours the active label
 * (green "yes" when on, red "no" when off) and greys out the other. init registers that listener
 * before turning the switch on, so the colours follow any change the call makes.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.controlganadero.R;

public class CGSwitchText extends LinearLayout {

    TextView tvNo, tvYes;
    SwitchCompat mSwitch;
    View rootView;

    public CGSwitchText(Context context) {
        super(context);
        init(context);
    }

    public CGSwitchText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // rootView is this view itself.
        rootView = inflate(context, R.layout.view_switch_text, this);
        tvYes = rootView.findViewById(R.id.tv_view_switch_text_yes);
        tvNo = rootView.findViewById(R.id.tv_view_switch_text_no);
        mSwitch = rootView.findViewById(R.id.switch_view_switch_text);
        // Fires on every checked change, including those made through setChecked below.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvYes.setTextColor(CGSwitchText.this.getResources().getColor(R.color.color_1DCE6C));
                    tvNo.setTextColor(CGSwitchText.this.getResources().getColor(R.color.color_000000_alpha_65));
                } else {
                    tvYes.setTextColor(CGSwitchText.this.getResources().getColor(R.color.color_000000_alpha_65));
                    tvNo.setTextColor(CGSwitchText.this.getResources().getColor(R.color.color_E63C38));
                }
            }
        });
        // The default state is checked; the listener is already registered, so this call's change
        // recolours the labels.
        mSwitch.setChecked(true);
    }

    /**
     * Goes through the switch, so the listener recolours the labels; without a switch the call
     * does nothing.
     */
    public void setChecked(boolean checked) {
        if (mSwitch != null) {
            mSwitch.setChecked(checked);
        }
    }

    /**
     * Returns false when the switch was not found in the layout.
     */
    public boolean isChecked() {
        if (mSwitch != null) {
            return mSwitch.isChecked();
        }
        return false;
    }
}
