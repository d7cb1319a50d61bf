/*
 * Production card for general data; it only gives ProductionItemView its icon and its translated
 * title resource, which the base constructor applies.
 */
package com.zenmeren.controlganadero.main.production.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.controlganadero.R;

public class GeneralProductionItemView extends ProductionItemView {

  public GeneralProductionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  @Override
  public int icon() {
    return R.drawable.ic_production_general_data;
  }

  @Override
  public int title() {
    return R.string.TR_DATOS_GENERALES;
  }
}
