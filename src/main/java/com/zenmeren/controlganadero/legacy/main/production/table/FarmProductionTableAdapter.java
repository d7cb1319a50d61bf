/*
 * Lists the current farm's per-animal milking records. Each row shows the date, the animal code,
 * morning, afternoon and total litres, and the concentrate consumed. Above the records, header
 * position 0 fills translated column titles and the other header position fills farm-wide totals.
 * The rows come from a list queried once in the constructor. The totals are queried again from
 * OrdenyoAnimalTable each time that header row is drawn, so the two can disagree if records change
 * while the table is shown. Tapping an animal code opens that animal's details.
 */
package com.zenmeren.controlganadero.legacy.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

public class FarmProductionTableAdapter extends HeaderRecyclerViewAdapter<OrdenyoAnimal> {

    public FarmProductionTableAdapter() {
        // The records are queried once, here, when the adapter is built.
        setItems(OrdenyoAnimalTable.getCurrent().findAllInCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_farm_production, parent, false);
    }

    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder headerViewHolder) {
        // These six ids are fetched by configureHeaderViewForDrawing for both header rows. A new
        // column needs an id here and a branch in each header case.
        headerViewHolder.addView(R.id.tv_item_header_1);
        headerViewHolder.addView(R.id.tv_item_header_2);
        headerViewHolder.addView(R.id.tv_item_header_3);
        headerViewHolder.addView(R.id.tv_item_header_4);
        headerViewHolder.addView(R.id.tv_item_header_5);
        headerViewHolder.addView(R.id.tv_item_header_6);
    }

    @Override
    protected void configureHeaderViewForDrawing(int position, RecyclerViewAdapter.ViewHolder viewHolder) {
        // Only position 0 gets titles, and every other header position is drawn as totals. Columns
        // 2 to 4 are set to empty text so that a holder which last drew titles does not keep them.
        if (position == 0) {
            ((TextView)viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
            ((TextView)viewHolder.getView(R.id.tv_item_header_2)).setText(I18nUtils.getTranslatedResource(R.string.TR_ANIMAL));
            ((TextView)viewHolder.getView(R.id.tv_item_header_3)).setText(I18nUtils.getTranslatedResource(R.string.TR_MANYANA));
            ((TextView)viewHolder.getView(R.id.tv_item_header_4)).setText(I18nUtils.getTranslatedResource(R.string.TR_TARDE));
            ((TextView)viewHolder.getView(R.id.tv_item_header_5)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE));
            ((TextView)viewHolder.getView(R.id.tv_item_header_6)).setText(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CONCENTRADO));

        } else {
            ((TextView)viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL));
            ((TextView)viewHolder.getView(R.id.tv_item_header_2)).setText("");
            ((TextView)viewHolder.getView(R.id.tv_item_header_3)).setText("");
            ((TextView)viewHolder.getView(R.id.tv_item_header_4)).setText("");
            ((TextView)viewHolder.getView(R.id.tv_item_header_5)).setText(String.valueOf(OrdenyoAnimalTable.getCurrent().countLitresInCurrentFarm()));
            ((TextView)viewHolder.getView(R.id.tv_item_header_6)).setText(String.valueOf(OrdenyoAnimalTable.getCurrent().countTotalConcentratedInCurrentFarm()));
        }
        // Titles are drawn on black and totals on 9E9E9E grey. Both cases set a colour, so a
        // reused header holder never keeps the other row's background.
        viewHolder.getParent().setBackgroundColor(position == 0 ? Color.BLACK : viewHolder.getContext().getResources().getColor(R.color.color_9E9E9E));
    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_farm_production, viewGroup, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // The row ids registered here are the ones configureViewForDrawing fetches. In this table
        // the potrero id holds the animal code.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_potrero);
        viewHolder.addView(R.id.table_row_text_morning);
        viewHolder.addView(R.id.table_row_text_afternoon);
        viewHolder.addView(R.id.table_row_text_total);
        viewHolder.addView(R.id.table_row_text_consumption);
    }

    /**
     * Fills one milking row. Morning and afternoon litres are shown as floats, so 12.5 prints
     * "12.5" and a null prints "0.0". Total litres and concentrate are printed as their getters
     * return them, with no null check.
     */
    @Override
    protected void configureViewForDrawing(int position, final OrdenyoAnimal item, RecyclerViewAdapter.ViewHolder viewHolder) {
        ((TextView) viewHolder.getView(R.id.table_row_text_date)).setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFecha()));
        // The code is upper-cased for display. item.getAnimal() must not be null, or this line and
        // the click handler throw a NullPointerException.
        final TextView tvAnimal = ((TextView) viewHolder.getView(R.id.table_row_text_potrero));
        tvAnimal.setText(StringUtils.getStringNullSafe(item.getAnimal().getCodigo()).toUpperCase());
        // A new listener is set on every bind, so a recycled row opens the animal it currently
        // shows. The animal is read from the captured item at the moment of the tap.
        tvAnimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimalDetailsActivity.start(tvAnimal.getContext(), item.getAnimal().getOid());
            }
        });
        ((TextView) viewHolder.getView(R.id.table_row_text_morning)).setText(String.valueOf(item.getLitrosManyana() != null? item.getLitrosManyana().floatValue() : 0.0F) );
        ((TextView) viewHolder.getView(R.id.table_row_text_afternoon)).setText(String.valueOf(item.getLitrosTarde() != null? item.getLitrosTarde().floatValue() : 0.0F));
        ((TextView) viewHolder.getView(R.id.table_row_text_total)).setText(String.valueOf(item.getLitrosTotal()));
        ((TextView) viewHolder.getView(R.id.table_row_text_consumption)).setText(String.valueOf(item.getTotalConcentrado()));
        // Even positions get the F0F0F0 stripe and odd ones are set transparent, which also resets
        // recycled rows.
        viewHolder.getParent().setBackgroundColor(position % 2 == 0? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }

    // Two header rows: column titles and totals
    @Override
    public int getHeaderItemCount() {
        return 2;
    }
}
