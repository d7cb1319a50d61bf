/*
 * Production card for meat production; it only gives ProductionItemView its icon and its
 * translated title resource, which the base constructor applies.
 */
package com.zenmeren.controlganadero.main.production.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.controlganadero.R;

public class MeatProductionItemView extends ProductionItemView {

  public MeatProductionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  @Override
  public int icon() {
    return R.drawable.ic_produccion_carne;
  }

  @Override
  public int title() {
    return R.string.TR_PRODUCCION_CARNE;
  }
}
