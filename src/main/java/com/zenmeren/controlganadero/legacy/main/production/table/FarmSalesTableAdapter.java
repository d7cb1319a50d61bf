/*
 * Lists the current farm's milk sales. Each row shows the date, potrero count, litres sold, calf
 * consumption and house consumption, all as whole numbers. Header position 0 fills translated
 * column titles. The other header position fills farm-wide sums queried from VentaLecheTable each
 * time it is drawn, while the rows come from a list loaded once in the constructor. Each add
 * method registers the ids that the matching configure method later fetches with getView. Tapping
 * a row's date opens the sale screen for that sale.
 */
package com.zenmeren.controlganadero.legacy.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milk.SaleMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.model.VentaLeche;
import com.zenmeren.controlganadero.legacy.model.VentaLecheTable;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

public class FarmSalesTableAdapter extends HeaderRecyclerViewAdapter<VentaLeche> {

    public FarmSalesTableAdapter() {
        // The sales are queried once, here, when the adapter is built.
        setItems(VentaLecheTable.getCurrent().findAllFromCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_farm_sales, parent, false);
    }

    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder headerViewHolder) {
        // configureHeaderViewForDrawing fetches these five ids for both header rows, so adding a
        // column needs an id here and text in both of its branches.
        headerViewHolder.addView(R.id.tv_item_header_1);
        headerViewHolder.addView(R.id.tv_item_header_2);
        headerViewHolder.addView(R.id.tv_item_header_3);
        headerViewHolder.addView(R.id.tv_item_header_4);
        headerViewHolder.addView(R.id.tv_item_header_5);
    }

    @Override
    protected void configureHeaderViewForDrawing(int position, RecyclerViewAdapter.ViewHolder viewHolder) {
        // Position 0 draws titles, and every other header position draws totals. The potrero
        // column is blanked in the totals row so that a holder which last drew titles does not
        // keep its text.
        if (position == 0) {
            ((TextView)viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
            ((TextView)viewHolder.getView(R.id.tv_item_header_2)).setText(I18nUtils.getTranslatedResource(R.string.TR_POTRERO));
            ((TextView)viewHolder.getView(R.id.tv_item_header_3)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE));
            ((TextView)viewHolder.getView(R.id.tv_item_header_4)).setText(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_TERNEROS));
            ((TextView)viewHolder.getView(R.id.tv_item_header_5)).setText(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CASA));

        } else {
            ((TextView)viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL));
            ((TextView)viewHolder.getView(R.id.tv_item_header_2)).setText("");
            ((TextView)viewHolder.getView(R.id.tv_item_header_3)).setText(String.valueOf(VentaLecheTable.getCurrent().countTotalMilkInCurrentFarm()));
            ((TextView)viewHolder.getView(R.id.tv_item_header_4)).setText(String.valueOf(VentaLecheTable.getCurrent().countTotalVealConsumptionInCurrentFarm()));
            ((TextView)viewHolder.getView(R.id.tv_item_header_5)).setText(String.valueOf(VentaLecheTable.getCurrent().countTotalHouseConsumptionInCurrentFarm()));
        }
        // Titles are drawn on black and totals on 9E9E9E grey. Both cases set a colour, so a
        // reused header holder resets its background.
        viewHolder.getParent().setBackgroundColor(position == 0 ? Color.BLACK : viewHolder.getContext().getResources().getColor(R.color.color_9E9E9E));
    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_farm_sales, viewGroup, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // These ids must match the ones configureViewForDrawing reads below.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_potrero);
        viewHolder.addView(R.id.table_row_text_total_milk);
        viewHolder.addView(R.id.table_row_text_con_ter);
        viewHolder.addView(R.id.table_row_text_con_casa);
    }

    /**
     * Fills one sale row. Each number goes through intValue, so 45.8 litres shows as 45, and a
     * null value shows as 0.
     */
    @Override
    protected void configureViewForDrawing(int position, final VentaLeche item, RecyclerViewAdapter.ViewHolder viewHolder) {
        // The date cell is the tap target. Its listener is set again on every bind, so a recycled
        // row opens the sale it currently shows.
        final TextView tvDate = (TextView) viewHolder.getView(R.id.table_row_text_date);
        tvDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFecha()));
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole VentaLeche object is handed to the activity, not just its oid as in
                // the purchase table.
                SaleMilkProductionActivity.start(tvDate.getContext(), item);
            }
        });

        ((TextView) viewHolder.getView(R.id.table_row_text_potrero)).setText(String.valueOf(item.getNumeroPotreros() != null? item.getNumeroPotreros().intValue() : 0));
        ((TextView) viewHolder.getView(R.id.table_row_text_total_milk)).setText(String.valueOf(item.getLitrosVendidos() != null? item.getLitrosVendidos().intValue() : 0));
        ((TextView) viewHolder.getView(R.id.table_row_text_con_ter)).setText(String.valueOf(item.getConsumoTerneros() != null? item.getConsumoTerneros().intValue() : 0));
        ((TextView) viewHolder.getView(R.id.table_row_text_con_casa)).setText(String.valueOf(item.getConsumoCasa() != null? item.getConsumoCasa().intValue() : 0));
        // Even positions get the F0F0F0 stripe and odd ones are set transparent, which clears
        // stripes on recycled rows.
        viewHolder.getParent().setBackgroundColor(position % 2 == 0? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }

    // Two header rows: column titles and totals
    @Override
    public int getHeaderItemCount() {
        return 2;
    }
}
