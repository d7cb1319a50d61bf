/*
 * A horizontal row that inflates a layout containing a key text view and a value text view. The
 * constructor that takes key and value fills both at once.
 */
package com.zenmeren.controlganadero.legacy.custom;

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

    public PairView(Context context) {
        this(context, null);
    }

    public PairView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates directly into this LinearLayout, so the layout's views become this row's
        // children.
        layoutInflater.inflate(R.layout.view_pair, this, true);
        setOrientation(HORIZONTAL);
        // 5 raw pixels above and below, not density-scaled.
        setPadding(0, 5, 0, 5);

        mKey = findViewById(R.id.tv_v_pair_key);
        mValue = findViewById(R.id.tv_v_pair_value);

    }

    public PairView(Context context, String key, String value) {
        this(context, null);
        setKey(key);
        setValue(value);

    }

    public void setKey(String key) {
        // A null key or value is passed through StringUtils.getStringNullSafe rather than reaching
        // setText directly.
        mKey.setText(StringUtils.getStringNullSafe(key));
    }

    public void setValue(String value) {
        mValue.setText(StringUtils.getStringNullSafe(value));
    }

}
