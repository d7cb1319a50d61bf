/*
 * Simpler production block with no icon or card. It inflates its own layout, stacks vertically
 * with fixed padding, and shows a title, an optional header row and a list of name/value rows.
 * Pairs are buffered by addProperty and drawn only when updateListProperties runs, which here
 * rebuilds the rows at once on the calling thread. The show-table link stays hidden until a
 * listener is given.
 */
package com.zenmeren.controlganadero.legacy.main.production.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.PairView;

import java.util.ArrayList;
import java.util.List;

public class SimpleProductionItemView extends LinearLayout {

    private TextView mTitle;
    private ViewGroup mContainerHeader;
    private LinearLayout mProperties;
    private TextView mShowTable;

    private List<Pair<String, String>> properties = new ArrayList<>();

    public SimpleProductionItemView(Context context) {
        this(context, null);
    }

    public SimpleProductionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_simple_production_item, this, true);

        setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, 15 on each side, not density-independent units.
        setPadding(15,15,15,15);

        mTitle = findViewById(R.id.tv_v_production_item_title);

        mShowTable = findViewById(R.id.tv_v_production_item_show_table);
        // Hidden by default; only setShowTableOnClickListener with a non-null listener makes it
        // visible.
        mShowTable.setVisibility(GONE);

        mContainerHeader = findViewById(R.id.container_v_production_item_show_table);

        mProperties = findViewById(R.id.container_v_production_item_properties);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setHeaderVisible(boolean visible) {
        mContainerHeader.setVisibility(visible ? VISIBLE : GONE);
    }

    public void addProperty(String name, String value) {
        properties.add(new Pair<>(name, value));
    }

    /**
     * Runs synchronously, so it must be called on the UI thread. Old rows are cleared first, so a
     * second call adds no duplicates. Nothing here empties the buffered list, so later addProperty
     * calls append to all earlier pairs.
     */
    public void updateListProperties() {
        mProperties.removeAllViews();
        for (Pair<String, String> pair : properties) {
            mProperties.addView(new PairView(mProperties.getContext(), pair.first, pair.second));
        }
    }

    public void setShowTableOnClickListener(OnClickListener l) {
        // A null listener hides the link and clears its handler; any other listener shows it.
        mShowTable.setVisibility(l != null ? VISIBLE : GONE);
        mShowTable.setOnClickListener(l);
    }
}
