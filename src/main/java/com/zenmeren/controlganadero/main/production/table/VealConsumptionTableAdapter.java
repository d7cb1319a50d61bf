/*
 * Shows the current farm's milk-sale records as a table of date, pasture number and calf
 * consumption, with two header rows above them. The constructor loads the records once. The three
 * header hooks inflate, register and fill the header rows, and the three row hooks do the same for
 * data rows. Both pairs go through the base class's ViewHolder, which finds views by the ids
 * registered in the add methods. The total in the second header row is queried from the table on
 * every draw, while the listed rows stay as loaded in the constructor.
 */
package com.zenmeren.controlganadero.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.model.VentaLeche;
import com.zenmeren.controlganadero.model.VentaLecheTable;
import com.zenmeren.controlganadero.utils.StaticResources;

public class VealConsumptionTableAdapter extends HeaderRecyclerViewAdapter<VentaLeche> {

  public VealConsumptionTableAdapter() {
    super();
    // The item list is read only here, so records saved later appear only in a new adapter
    // instance.
    setItems(VentaLecheTable.getCurrent().findAllFromCurrentFarm());
  }

  @Override
  protected View instantiateHeaderView(Context context, ViewGroup parent, int position) {
    return LayoutInflater.from(context).inflate(R.layout.item_table_header_veal_consumption, parent, false);
  }

  @Override
  protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
    // All four header ids are registered for lookup, but configureHeaderViewForDrawing sets text
    // only on the first three.
    viewHolder.addView(R.id.tv_item_header_1);
    viewHolder.addView(R.id.tv_item_header_2);
    viewHolder.addView(R.id.tv_item_header_3);
    viewHolder.addView(R.id.tv_item_header_4);
  }

  @Override
  protected void configureHeaderViewForDrawing(int position, RecyclerViewAdapter.ViewHolder viewHolder) {
    // Position 0 is the column-title row, and every other header position is the totals row. With
    // getHeaderItemCount returning 2, that other position is 1.
    if (position == 0) {
      ((TextView) viewHolder.getView(R.id.tv_item_header_1))
        .setText(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
      ((TextView) viewHolder.getView(R.id.tv_item_header_2))
        .setText(I18nUtils.getTranslatedResource(R.string.TR_NUMERO_POTRERO_PASTAJE));
      ((TextView) viewHolder.getView(R.id.tv_item_header_3))
        .setText(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_TERNEROS));
    } else {
      ((TextView) viewHolder.getView(R.id.tv_item_header_1))
        .setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL));
      ((TextView) viewHolder.getView(R.id.tv_item_header_2))
        .setText("");
      ((TextView) viewHolder.getView(R.id.tv_item_header_3))
        .setText(String.valueOf(VentaLecheTable.getCurrent().countTotalVealConsumptionInCurrentFarm()));
    }
    // The title row is drawn black and the totals row in color_9E9E9E, so the two header rows look
    // different.
    viewHolder.getParent().setBackgroundColor(
      position == 0
        ? Color.BLACK
        : viewHolder.getContext().getResources().getColor(R.color.color_9E9E9E));
  }

  @Override
  public int getHeaderItemCount() {
    // This stays at two so that it matches the two branches in configureHeaderViewForDrawing.
    return 2;
  }

  @Override
  protected View instantiateParentView(Context context, ViewGroup parent, int position) {
    return LayoutInflater.from(context).inflate(R.layout.item_table_row_veal_consumption, parent, false);
  }

  @Override
  protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
    // These ids must match those read in configureViewForDrawing, or getView there finds nothing
    // to set.
    viewHolder.addView(R.id.table_row_text_date);
    viewHolder.addView(R.id.table_row_text_animal);
    viewHolder.addView(R.id.table_row_text_con_ter);
  }

  /**
   * A null pasture count or calf consumption is shown as 0, and other values are printed as their
   * intValue.
   */
  @Override
  protected void configureViewForDrawing(int position, VentaLeche item, RecyclerViewAdapter.ViewHolder viewHolder) {
    ((TextView) viewHolder.getView(R.id.table_row_text_date))
      .setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFecha()));
    ((TextView) viewHolder.getView(R.id.table_row_text_animal))
      .setText(String.valueOf((item.getNumeroPotreros() != null ? item.getNumeroPotreros().intValue() : 0)));
    ((TextView) viewHolder.getView(R.id.table_row_text_con_ter))
      .setText(String.valueOf((item.getConsumoTerneros() != null ? item.getConsumoTerneros().intValue() : 0)));
    // Rows are striped by position: even positions get color_F0F0F0 and odd ones are transparent.
    viewHolder.getParent().setBackgroundColor(
      position % 2 == 0 ? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
  }
}
