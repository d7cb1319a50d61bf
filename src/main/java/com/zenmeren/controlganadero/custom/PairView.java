/*
 * Shows a key and a value side by side in two text views, inflated from view_pair into this
 * horizontal layout. The setters pass their strings through StringUtils.getStringNullSafe before
 * display.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;

public class PairView extends LinearLayout {
    private TextView mKey;
    private TextView mValue;


    public PairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the inflated children directly into this layout, so findViewById
        // below finds them.
        inflater.inflate(R.layout.view_pair, this, true);

        setOrientation(HORIZONTAL);
        // These padding values are raw pixels.
        setPadding(0, 5, 0, 5);
        mKey = findViewById(R.id.tv_v_pair_key);
        mValue = findViewById(R.id.tv_v_pair_value);

    }


    public PairView(Context context) {
        this(context, null);
    }

    public PairView(Context context, String key, String value) {
        // Chains to the inflating constructor first, since setKey and setValue need both text
        // views.
        this(context, null);
        setKey(key);
        setValue(value);
    }

    public void setKey(String key) {
        mKey.setText(StringUtils.getStringNullSafe(key));
    }

    public void setValue(String value) {
        mValue.setText(StringUtils.getStringNullSafe(value));
    }
}
