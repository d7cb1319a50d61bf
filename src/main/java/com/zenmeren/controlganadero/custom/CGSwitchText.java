/*
 * A switch between "yes" and "no" labels whose colors follow the switch. Checked makes "yes" green
 * and dims "no"; unchecked dims "yes" and makes "no" red. init registers the color listener before
 * switching on, so a change to checked during init already applies the checked colors.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.controlganadero.R;

public class CGSwitchText extends LinearLayout {

    View rootView;
    TextView tvYes;
    TextView tvNo;
    SwitchCompat mSwitch;

    public CGSwitchText(Context context) {
        super(context);
        init(context);
    }

    public CGSwitchText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns that root, so
        // rootView is this layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_switch_text, this);
        tvYes = (TextView) rootView.findViewById(R.id.tv_view_switch_text_yes);
        tvNo = (TextView) rootView.findViewById(R.id.tv_view_switch_text_no);
        mSwitch = (SwitchCompat) rootView.findViewById(R.id.switch_view_switch_text);

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvYes.setTextColor(getResources().getColor(R.color.color_1DCE6C));
                    tvNo.setTextColor(getResources().getColor(R.color.color_000000_alpha_65));
                } else {
                    tvYes.setTextColor(getResources().getColor(R.color.color_000000_alpha_65));
                    tvNo.setTextColor(getResources().getColor(R.color.color_E63C38));
                }
            }
        });

        mSwitch.setChecked(true);
    }

    public void setChecked(boolean checked) {
        // mSwitch is assigned in init. It stays null only if the layout has no view with that id,
        // and then the call does nothing.
        if (mSwitch != null) {
            mSwitch.setChecked(checked);
        }
    }

    public boolean isChecked() {
        // Reports false when there is no switch.
        return mSwitch != null ?
                mSwitch.isChecked() : false;
    }
}
