/*
 * Holds the content of one table cell (a text label, a bitmap or a drawable) plus an optional
 * style, image size, click handlers and an attached arbitrary object. Each content constructor
 * fills only its own field and leaves the others null. fromJson reads only a label and a style, so
 * images, handlers and the attached object must be set in code afterwards.
 */
package com.zenmeren.controlganadero.model.table;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.json.JSONObject;

public class TableCell {
    /**
     * The fields are package-visible, so other classes in this package can read them directly
     * without the getters.
     */
    String mLabel;
    Bitmap mUIImage;
    Drawable mUIImageAsDrawable;
    TableCellStyle mStyle;
    Float mImageSize;
    View.OnClickListener mOnClickListener;
    Runnable mOnCellSelected;
    Object mObject;

    public TableCell(String pLabel, TableCellStyle pStyle) {
        mLabel = pLabel;
        mStyle = pStyle;
    }

    public TableCell(Bitmap pUIImage, TableCellStyle pStyle) {
        mUIImage = pUIImage;
        mStyle = pStyle;
    }

    public TableCell(Drawable pUIImage, TableCellStyle pStyle) {
        mUIImageAsDrawable = pUIImage;
        mStyle = pStyle;
    }

    public TableCell() {
    }

    public Drawable getUIImageAsDrawable() {
        return mUIImageAsDrawable;
    }

    public void setUIImageAsDrawable(Drawable pUIImageAsDrawable) {
        mUIImageAsDrawable = pUIImageAsDrawable;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String pLabel) {
        mLabel = pLabel;
    }

    public TableCellStyle getStyle() {
        return mStyle;
    }

    public void setStyle(final TableCellStyle pStyle) {
        mStyle = pStyle;
    }

    public Bitmap getUIImage() {
        return mUIImage;
    }

    public void setUIImage(final Bitmap pUIImage) {
        mUIImage = pUIImage;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(final Object pObject) {
        mObject = pObject;
    }

    public Runnable getOnCellSelected() {
        return mOnCellSelected;
    }

    public void setOnCellSelected(Runnable pOnCellSelected) {
        mOnCellSelected = pOnCellSelected;
    }


    public Float getImageSize() {
        return mImageSize;
    }

    public void setImageSize(final Float pImageSize) {
        mImageSize = pImageSize;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(final View.OnClickListener pOnClickListener) {
        mOnClickListener = pOnClickListener;
    }

    /**
     * Null input gives a cell with every field null; a label present in the JSON is stored in
     * string form, so a number such as 5 becomes "5", while a missing or null label stays null
     * rather than becoming empty.
     */
    public static TableCell fromJson(final JSONObject pTableCellJson) {
        final TableCell cell = new TableCell();

        if (pTableCellJson == null) {
            return cell;
        }

        if (!pTableCellJson.isNull("label")) {
            cell.setLabel(pTableCellJson.optString("label", ""));
        }

        if (!pTableCellJson.isNull("style")) {
            cell.setStyle(TableCellStyle.fromJson(pTableCellJson.optJSONObject("style")));
        }

        return cell;
    }
}
