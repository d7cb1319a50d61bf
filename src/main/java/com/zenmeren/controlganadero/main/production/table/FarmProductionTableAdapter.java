/*
 * Lists the current farm's milking records in a table topped by two header rows. The constructor
 * loads the records once. Header row 0 shows translated column titles on black. Header row 1 shows
 * the farm-wide litre and concentrate totals on grey, queried afresh each time that row is drawn.
 * Each body row shows date, animal code, morning, afternoon and total litres, and concentrate;
 * tapping the animal code opens that animal's details.
 */
package com.zenmeren.controlganadero.main.production.table;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.custom.HeaderRecyclerViewAdapter;
import com.zenmeren.controlganadero.custom.RecyclerViewAdapter;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.utils.StaticResources;

public class FarmProductionTableAdapter extends HeaderRecyclerViewAdapter<OrdenyoAnimal> {

    public FarmProductionTableAdapter() {
        // Records are fetched only here, in the constructor, for the current farm.
        setItems(OrdenyoAnimalTable.getCurrent().findAllInCurrentFarm());
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_header_farm_production, parent, false);
    }

    @Override
    protected void addViewsToHeaderViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // All six header cells are registered so that configureHeaderViewForDrawing can fill both
        // the title row and the totals row from the same holder.
        viewHolder.addView(R.id.tv_item_header_1);
        viewHolder.addView(R.id.tv_item_header_2);
        viewHolder.addView(R.id.tv_item_header_3);
        viewHolder.addView(R.id.tv_item_header_4);
        viewHolder.addView(R.id.tv_item_header_5);
        viewHolder.addView(R.id.tv_item_header_6);
    }

    @Override
    protected void configureHeaderViewForDrawing(int index, RecyclerViewAdapter.ViewHolder viewHolder) {
        // Index 0 is the title row; any other index, which with two header rows is index 1, is the
        // totals row. In the totals row the animal, morning and afternoon cells are set to empty
        // strings, so no title text from an earlier binding stays there.
        if (index == 0) {
            ((TextView) viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
            ((TextView) viewHolder.getView(R.id.tv_item_header_2)).setText(I18nUtils.getTranslatedResource(R.string.TR_ANIMAL));
            ((TextView) viewHolder.getView(R.id.tv_item_header_3)).setText(I18nUtils.getTranslatedResource(R.string.TR_MANYANA));
            ((TextView) viewHolder.getView(R.id.tv_item_header_4)).setText(I18nUtils.getTranslatedResource(R.string.TR_TARDE));
            ((TextView) viewHolder.getView(R.id.tv_item_header_5)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL_LECHE));
            ((TextView) viewHolder.getView(R.id.tv_item_header_6)).setText(I18nUtils.getTranslatedResource(R.string.TR_CONSUMO_CONCENTRADO));
        } else {
            ((TextView) viewHolder.getView(R.id.tv_item_header_1)).setText(I18nUtils.getTranslatedResource(R.string.TR_TOTAL));
            ((TextView) viewHolder.getView(R.id.tv_item_header_2)).setText("");
            ((TextView) viewHolder.getView(R.id.tv_item_header_3)).setText("");
            ((TextView) viewHolder.getView(R.id.tv_item_header_4)).setText("");
            ((TextView) viewHolder.getView(R.id.tv_item_header_5)).setText(String.valueOf(OrdenyoAnimalTable.getCurrent().countLitresInCurrentFarm()));
            ((TextView) viewHolder.getView(R.id.tv_item_header_6)).setText(String.valueOf(OrdenyoAnimalTable.getCurrent().countTotalConcentratedInCurrentFarm()));
        }
        // Black behind the title row, grey behind the totals row.
        viewHolder.getParent().setBackgroundColor(index == 0 ? Color.BLACK : viewHolder.getContext().getResources().getColor(R.color.color_9E9E9E));
    }

    @Override
    protected View instantiateParentView(Context context, ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(R.layout.item_table_row_farm_production, parent, false);
    }

    @Override
    protected void addViewsToViewHolder(RecyclerViewAdapter.ViewHolder viewHolder) {
        // configureViewForDrawing reads these six ids back through getView, so this list and that
        // method must stay in step.
        viewHolder.addView(R.id.table_row_text_date);
        viewHolder.addView(R.id.table_row_text_animal);
        viewHolder.addView(R.id.table_row_text_morning);
        viewHolder.addView(R.id.table_row_text_afternoon);
        viewHolder.addView(R.id.table_row_text_total);
        viewHolder.addView(R.id.table_row_text_consumption);
    }

    @Override
    protected void configureViewForDrawing(int index, OrdenyoAnimal item, RecyclerViewAdapter.ViewHolder viewHolder) {
        TextView date = (TextView) viewHolder.getView(R.id.table_row_text_date);
        date.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(item.getFecha()));

        TextView animal = (TextView) viewHolder.getView(R.id.table_row_text_animal);
        // The record's animal must be non-null, because it is dereferenced here and in the click
        // handler. Only its code is passed through getStringNullSafe before upper-casing.
        animal.setText(StringUtils.getStringNullSafe(item.getAnimal().getCodigo()).toUpperCase());
        animal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animal's oid is read when the tap happens, not when the row was bound.
                AnimalDetailsActivity.start(animal.getContext(), item.getAnimal().getOid());

            }
        });

        TextView morning = (TextView) viewHolder.getView(R.id.table_row_text_morning);
        // Missing morning or afternoon litres show as 0.0, in the same float form as filled values
        // such as 12.5.
        morning.setText(String.valueOf(item.getLitrosManyana() != null ? item.getLitrosManyana().floatValue() : 0.0f));

        TextView afternoon = (TextView) viewHolder.getView(R.id.table_row_text_afternoon);
        afternoon.setText(String.valueOf(item.getLitrosTarde() != null ? item.getLitrosTarde().floatValue() : 0.0f));

        TextView total = (TextView) viewHolder.getView(R.id.table_row_text_total);
        // Total litres and concentrate come straight from the record with no null fallback.
        total.setText(String.valueOf(item.getLitrosTotal()));

        TextView consumption = (TextView) viewHolder.getView(R.id.table_row_text_consumption);
        consumption.setText(String.valueOf(item.getTotalConcentrado()));

        // Even indices get the light grey stripe and odd ones transparent. Setting a colour in
        // both cases keeps a rebound row from holding its old stripe.
        viewHolder.getParent().setBackgroundColor(index % 2 == 0 ? viewHolder.getContext().getResources().getColor(R.color.color_F0F0F0) : Color.TRANSPARENT);
    }

    @Override
    public int getHeaderItemCount() {
        // Two header rows: index 0 for titles and index 1 for totals, as
        // configureHeaderViewForDrawing expects.
        return 2;
    }
}
