/*
 * Holds table-wide appearance on top of the inherited Style: a header colour, odd and even row
 * colours, and heights, read from a style JSON object and applied to header cells, row cells or
 * whole row views. Each inject method first applies the base Style and only then sets the
 * background. So the header or row colour replaces whatever background the base injection left,
 * and a null colour leaves that background untouched.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.controlganadero.legacy.utils.MetricUtils;

import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
public class TableStyle extends Style {

    // In fromJson these colours come from Color.parseColor as packed ARGB ints; null means the
    // inject methods keep the existing background.
    Integer mHeaderBackgroundColor;
    Integer mOddBackgroundColor;
    Integer mEvenBackgroundColor;
    Integer mRowBackgroundColor;
    // Both heights start at MetricUtils.dp(60), and fromJson can replace only the default height.
    Integer mDefaultHeight = MetricUtils.dp(60);
    Integer mHeaderHeight = MetricUtils.dp(60);

    public TableStyle() {
        super();
    }

    public TableStyle(Style parentStyle){
        super(parentStyle);
    }

    public Integer getHeaderBackgroundColor() {
        return mHeaderBackgroundColor;
    }

    public void setHeaderBackgroundColor(Integer headerBackgroundColor) {
        mHeaderBackgroundColor = headerBackgroundColor;
    }

    public Integer getOddBackgroundColor() {
        return mOddBackgroundColor;
    }

    public void setOddBackgroundColor(Integer oddBackgroundColor) {
        mOddBackgroundColor = oddBackgroundColor;
    }

    public Integer getEvenBackgroundColor() {
        return mEvenBackgroundColor;
    }

    public void setEvenBackgroundColor(Integer eventBackgroundColor) {
        mEvenBackgroundColor = eventBackgroundColor;
    }

    public Integer getRowBackgroundColor() {
        return mRowBackgroundColor;
    }

    public void setRowBackgroundColor(Integer rowBackgroundColor) {
        mRowBackgroundColor = rowBackgroundColor;
    }

    public Integer getDefaultHeight() {
        return mDefaultHeight;
    }

    public void setDefaultHeight(Integer defaultHeight) {
        mDefaultHeight = defaultHeight;
    }

    public Integer getHeaderHeight() {
        return mHeaderHeight;
    }

    public void setHeaderHeight(Integer headerHeight) {
        mHeaderHeight = headerHeight;
    }

    // Base properties are read first through Style.fromJson. Then each table key is applied only
    // when it is present and not JSON null, so absent keys keep the field defaults. A colour
    // string that Color.parseColor cannot read, such as "blue-ish", makes it throw
    // IllegalArgumentException.
    public static TableStyle fromJson(JSONObject styleJsonObject){
        Style parentStyle = Style.fromJson(styleJsonObject);

        TableStyle style = new TableStyle(parentStyle);

        // A null object yields a style with only the inherited properties and the default heights.
        if(styleJsonObject==null){
            return style;
        }

        if(!styleJsonObject.isNull("headerBackgroundColor")){
            style.setHeaderBackgroundColor(Color.parseColor(styleJsonObject.optString("headerBackgroundColor", "#000000")));
        }

        if(!styleJsonObject.isNull("evenBackgroundColor")){
            style.setEvenBackgroundColor(Color.parseColor(styleJsonObject.optString("evenBackgroundColor", "#EEEEEE")));
        }

        if(!styleJsonObject.isNull("oddBackgroundColor")){
            style.setOddBackgroundColor(Color.parseColor(styleJsonObject.optString("oddBackgroundColor", "#CCCCCC")));
        }

        if(!styleJsonObject.isNull("defaultHeight")){
            // The JSON height is stored as given, without going through MetricUtils.dp. So
            // {"defaultHeight": 40} sets the height to 40, while an untouched default stays at
            // MetricUtils.dp(60).
            style.setDefaultHeight(styleJsonObject.optInt("defaultHeight", 30));
        }
        return style;
    }

    @Override
    public void injectInto(TextView label) {
        super.injectInto(label);
    }

    // The header colour is applied after the base injection, so it wins over it.
    public void injectIntoHeader(TextView label){
        injectInto(label);
        if(getHeaderBackgroundColor()!=null){
            label.setBackgroundColor(getHeaderBackgroundColor());
        }
    }

    // Exactly one of the two colour branches runs, chosen by odd; when the chosen colour is null,
    // the other colour is not used in its place.
    public void injectIntoRow(TextView label, boolean odd){
        injectInto(label);
        if(odd){
            if(getOddBackgroundColor()!=null){
                label.setBackgroundColor(getOddBackgroundColor());
            }
        }
        if(!odd){
            if(getEvenBackgroundColor()!=null){
                label.setBackgroundColor(getEvenBackgroundColor());
            }
        }
    }

    // Uses the same colour choice as the TextView overload, applied to a whole row view after the
    // base injectInto for views.
    public void injectIntoRow(View row, boolean odd){

        injectInto(row);
        if(odd){
            if(getOddBackgroundColor()!=null){
                row.setBackgroundColor(getOddBackgroundColor());
            }
        }
        if(!odd){
            if(getEvenBackgroundColor()!=null){
                row.setBackgroundColor(getEvenBackgroundColor());
            }
        }
    }
}
