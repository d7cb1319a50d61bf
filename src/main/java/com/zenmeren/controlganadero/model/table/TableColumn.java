/*
 * Describes one column's width, either fixed in pixels or as a layout weight, together with a
 * column style, and applies the width to a cell view through format. fromJson fills only the
 * values present in the JSON.
 */
package com.zenmeren.controlganadero.model.table;

import android.view.View;

import org.json.JSONObject;

public class TableColumn {
    Float mWidthPixels;
    Float mWidthPercentage;
    ColumnStyle mStyle;

    public TableColumn(float pPercentage, ColumnStyle pStyle) {
        mStyle = pStyle;
        mWidthPercentage = pPercentage;
    }

    public TableColumn(int pWidthPixels, ColumnStyle pStyle) {
        mStyle = pStyle;
        mWidthPixels = (float) pWidthPixels;
    }

    public TableColumn() {
    }

    public Float getWidthPixels() {
        return mWidthPixels;
    }

    public void setWidthPixels(final Float pWidthPixels) {
        mWidthPixels = pWidthPixels;
    }

    public Float getWidthPercentage() {
        return mWidthPercentage;
    }

    public void setWidthPercentage(final Float pWidthPercentage) {
        mWidthPercentage = pWidthPercentage;
    }

    public ColumnStyle getStyle() {
        // An unset style yields a new ColumnStyle on every call, so changes made to the returned
        // object are not kept; call setStyle to store one.
        if (mStyle == null) {
            return new ColumnStyle();
        } else {
            return mStyle;
        }
    }

    public void setStyle(final ColumnStyle pStyle) {
        mStyle = pStyle;
    }

    public static TableColumn fromJson(final JSONObject pJsonObject) {
        final TableColumn column = new TableColumn();

        if (pJsonObject == null) {
            return column;
        }

        if (!pJsonObject.isNull("widthPercentage")) {
            // The 0.25 and 2 fallbacks apply only when the key is present but its value is not
            // numeric.
            column.setWidthPercentage((float) pJsonObject.optDouble("widthPercentage", 0.25));
        }

        if (!pJsonObject.isNull("widthPixels")) {
            column.setWidthPixels((float) pJsonObject.optDouble("widthPixels", 2));
        }

        if (!pJsonObject.isNull("style")) {
            column.setStyle(ColumnStyle.fromJson(pJsonObject.optJSONObject("style")));
        }

        return column;
    }

    /**
     * Replaces the view's layout params, and if both widths are set the weight wins because it is
     * applied last; a weighted column gets width 0 so that the row divides its spare width by
     * weight, and weights 0.25 and 0.75 split it 1:3.
     */
    public void format(final View pHeaderCell) {
        if (this.getWidthPixels() != null) {
            pHeaderCell.setLayoutParams(new android.widget.TableRow.LayoutParams(this.getWidthPixels().intValue(), android.widget.TableRow.LayoutParams.WRAP_CONTENT));
        }

        if (this.getWidthPercentage() != null) {
            pHeaderCell.setLayoutParams(new android.widget.TableRow.LayoutParams(0, android.widget.TableRow.LayoutParams.WRAP_CONTENT, this.getWidthPercentage()));
        }
    }
}
