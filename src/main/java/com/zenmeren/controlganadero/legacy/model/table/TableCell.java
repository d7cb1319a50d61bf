/*
 * Models one table cell: a text label or an image (as a Bitmap or a Drawable), plus an optional
 * style, an arbitrary attached object, selection and click callbacks, and an image size. Only the
 * label and the style can come from JSON. Images, the attached object and the callbacks can be set
 * only through constructors or setters.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.json.JSONObject;

public class TableCell {
    Drawable mUIImageAsDrawable;
    String mLabel;
    TableCellStyle mStyle;
    Bitmap mUIImage;
    /**
     * Arbitrary payload carried with the cell. Nothing in this class reads it.
     */
    Object mObject;
    Runnable mOnCellSelected;
    Float mImageSize;
    View.OnClickListener mOnClickListener;

    /**
     * Each content constructor fills exactly one content field (label, bitmap or drawable) and
     * leaves the other two null.
     */
    public TableCell(String label, TableCellStyle cellStyle){
        mLabel = label;
        mStyle = cellStyle;
    }

    public TableCell(){}

    public TableCell(Bitmap image, TableCellStyle cellStyle) {
        mUIImage = image;
        mStyle = cellStyle;
    }

    public TableCell(Drawable image, TableCellStyle cellStyle) {
        mUIImageAsDrawable = image;
        mStyle = cellStyle;
    }

    public Drawable getUIImageAsDrawable() {
        return mUIImageAsDrawable;
    }

    public void setUIImageAsDrawable(Drawable uiImageSheet) {
        this.mUIImageAsDrawable = uiImageSheet;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public TableCellStyle getStyle() {
        return mStyle;
    }

    public void setStyle(TableCellStyle style) {
        this.mStyle = style;
    }

    public Bitmap getUIImage() {
        return mUIImage;
    }

    public void setUIImage(Bitmap UIImage) {
        this.mUIImage = UIImage;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        this.mObject = object;
    }

    public Runnable getOnCellSelected() {
        return mOnCellSelected;
    }

    public void setOnCellSelected(Runnable onCellSelected) {
        this.mOnCellSelected = onCellSelected;
    }

    public Float getImageSize() {
        return mImageSize;
    }

    public void setImageSize(Float imageSize) {
        mImageSize = imageSize;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * A null object gives an empty cell. Because of the isNull guard, the "" fallback is not used
     * for a present value. A non-string label such as 5 comes back from optString as the text "5".
     * Without a "style" key the cell's style stays null.
     */
    public static TableCell fromJson(JSONObject jsonObject) {
        TableCell cell = new TableCell();
        if (jsonObject == null)
            return cell;
        if (!jsonObject.isNull("label"))
            cell.setLabel(jsonObject.optString("label", ""));
        if (!jsonObject.isNull("style"))
            cell.setStyle(TableCellStyle.fromJson(jsonObject.optJSONObject("style")));
        return cell;
    }
}
