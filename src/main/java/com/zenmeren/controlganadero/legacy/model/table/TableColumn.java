/*
 * Describes one table column: a width given either in pixels or as a weight fraction, plus an
 * optional column style. fromJson reads these from JSON, and format applies the width to a cell
 * view as android.widget.TableRow layout parameters.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import android.view.View;

import org.json.JSONObject;

public class TableColumn {
    Float mWidthPercentage;
    Float mWidthPixels;
    ColumnStyle mStyle;

    /**
     * The overload is picked by argument type: new TableColumn(0.3f, s) sets a weight, while new
     * TableColumn(120, s) sets 120 pixels.
     */
    public TableColumn(float widthPercent, ColumnStyle style) {
        this.mStyle = style;
        this.mWidthPercentage = widthPercent;
    }

    public TableColumn(int widthPx, ColumnStyle style) {
        this.mStyle = style;
        this.mWidthPixels = (float) widthPx;
    }

    public TableColumn(){}

    public Float getWidthPixels() {
        return mWidthPixels;
    }

    public void setWidthPixels(Float widthPixels) {
        this.mWidthPixels = widthPixels;
    }

    public Float getWidthPercentage() {
        return mWidthPercentage;
    }

    public void setWidthPercentage(Float widthPercentage) {
        this.mWidthPercentage = widthPercentage;
    }

    /**
     * When no style is set, each call returns a new empty ColumnStyle, so changes made to that
     * returned object are not kept.
     */
    public ColumnStyle getStyle() {
        return mStyle == null ? new ColumnStyle() : mStyle;
    }

    public void setStyle(ColumnStyle style) {
        this.mStyle = style;
    }

    public static TableColumn fromJson(JSONObject jsonObject){
        TableColumn column = new TableColumn();
        if (jsonObject == null)
            return column;
        // The fallbacks 0.25 and 2 are used only when the key is present but not numeric.
        if(!jsonObject.isNull("widthPercentage"))
            column.setWidthPercentage((float) jsonObject.optDouble("widthPercentage", 0.25));
        if (!jsonObject.isNull("widthPixels"))
            column.setWidthPixels((float) jsonObject.optDouble("widthPixels", 2 ));
        if (!jsonObject.isNull("style"))
            column.setStyle(ColumnStyle.fromJson(jsonObject.optJSONObject("style")));
        return column;
    }

    /**
     * If both widths are set, the weight params are set last and replace the pixel ones. A weight
     * uses zero width, so weights of 0.25 and 0.75 split the row's space 1:3. Pixel widths are
     * truncated, so 120.7 becomes 120. With neither width set, the view is left unchanged.
     */
    public void format(View row){
        if (getWidthPixels() != null)
            row.setLayoutParams(new android.widget.TableRow.LayoutParams(getWidthPixels().intValue(), android.widget.TableRow.LayoutParams.WRAP_CONTENT));
        if (getWidthPercentage() != null)
            row.setLayoutParams(new android.widget.TableRow.LayoutParams(0, android.widget.TableRow.LayoutParams.WRAP_CONTENT, getWidthPercentage()));
    }
}
