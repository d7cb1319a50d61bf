/*
 * Production section without icon or card, made of a title, an optional header container, an
 * optional "show table" link and label/value rows. Rows are queued with addProperty and drawn by
 * updateListProperties, which rebuilds them right away on the calling thread, so it must be called
 * on the UI thread. The class has no method to clear the queued list, so rows added across several
 * updates pile up.
 */
package com.zenmeren.controlganadero.main.production.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.PairView;

import java.util.ArrayList;
import java.util.List;

public class SimpleProductionItemView extends LinearLayout {

  private TextView mTitle;

  private TextView mShowTable;

  private ViewGroup mContainerHeader;

  private LinearLayout mProperties;

  private List<Pair<String, String>> properties = new ArrayList<>();

  public SimpleProductionItemView(Context context) {
    this(context, null);
  }

  public SimpleProductionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View root = inflater.inflate(R.layout.view_simple_production_item, this, true);

    setOrientation(LinearLayout.VERTICAL);

    // Padding is given in raw pixels, so it does not scale with screen density.
    setPadding(15, 15, 15, 15);
    mTitle = root.findViewById(R.id.tv_v_production_item_title);
    mShowTable = root.findViewById(R.id.tv_v_production_item_show_table);
    // The link stays hidden until setShowTableOnClickListener is given a non-null listener.
    mShowTable.setVisibility(View.GONE);
    mContainerHeader = root.findViewById(R.id.container_v_production_item_show_table);
    mProperties = root.findViewById(R.id.container_v_production_item_properties);
  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }

  public void setHeaderVisible(boolean visible) {
    mContainerHeader.setVisibility(visible ? VISIBLE : GONE);
  }

  public void addProperty(String label, String value) {
    properties.add(new Pair<>(label, value));
  }

  public void updateListProperties() {
    // This clears only the shown views, not the queued list, so each call redraws every pair added
    // so far.
    mProperties.removeAllViews();

    for (Pair<String, String> s : properties) {
      mProperties.addView(new PairView(mProperties.getContext(), s.first, s.second));
    }
  }

  public void setShowTableOnClickListener(View.OnClickListener onClickListener) {
    // Passing null hides the link and removes its listener, and a non-null listener shows the
    // link.
    mShowTable.setVisibility(onClickListener != null ? View.VISIBLE : View.GONE);
    mShowTable.setOnClickListener(onClickListener);
  }
}
