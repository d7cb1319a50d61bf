/*
 * Holds the table-specific part of a style: background colours for the header, odd rows and even
 * rows, plus row and header heights, layered on the base text style it extends. fromJson builds
 * one from a JSON object by first parsing the base Style and then reading the colour and height
 * keys. The injectInto variants first apply the base style to a view and then paint the background
 * that matches its role, header or odd or even row. A colour left null means that part of the view
 * keeps whatever background the base style set.
 */
package com.zenmeren.controlganadero.model.table;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.controlganadero.utils.MetricUtils;

import org.json.JSONObject;

public class TableStyle extends Style {
	
	/**
	 * Colours are boxed Integers, so null can mean "not configured". The inject methods test for
	 * null before painting.
	 */
	Integer mHeaderBackgroundColor;
	Integer mOddBackgroundColor;
	Integer mEvenBackgroundColor;
	Integer mRowBackgroundColor;
	/**
	 * Both heights start at 60 dp converted to pixels by MetricUtils. fromJson replaces only the
	 * default height, and only when the key is present.
	 */
	Integer mDefaultHeight = MetricUtils.dp(60);
	Integer mHeaderHeight = MetricUtils.dp(60);
	
	public TableStyle(){}
	
	public TableStyle(Style style){
		super(style);
	}
	
	public Integer getHeaderBackgroundColor() {
		return mHeaderBackgroundColor;
	}
	public void setHeaderBackgroundColor(Integer headerBackgroundColor) {
		this.mHeaderBackgroundColor = headerBackgroundColor;
	}
	public Integer getOddBackgroundColor() {
		return mOddBackgroundColor;
	}
	public void setOddBackgroundColor(Integer oddBackgroundColor) {
		this.mOddBackgroundColor = oddBackgroundColor;
	}
	public Integer getEvenBackgroundColor() {
		return mEvenBackgroundColor;
	}
	public void setEvenBackgroundColor(Integer evenBackgroundColor) {
		this.mEvenBackgroundColor = evenBackgroundColor;
	}
	public Integer getRowBackgroundColor() {
		return mRowBackgroundColor;
	}
	public void setRowBackgroundColor(Integer rowBackgroundColor) {
		this.mRowBackgroundColor = rowBackgroundColor;
	}
	
	public Integer getDefaultHeight() {
		return mDefaultHeight;
	}
	public void setDefaultHeight(Integer defaultHeight) {
		this.mDefaultHeight = defaultHeight;
	}
	
	public Integer getHeaderHeight() {
		return mHeaderHeight;
	}

	public void setHeaderHeight(Integer headerHeight) {
		this.mHeaderHeight = headerHeight;
	}
	
	/**
	 * The parent Style is parsed before the null check, so a null json still yields a TableStyle
	 * built on Style.fromJson(null) with no table fields set.
	 */
	public static TableStyle fromJson(JSONObject json) {
		Style parentStyle = Style.fromJson(json);
		TableStyle ret = new TableStyle(parentStyle);
		//Parse Backgrounds
		if(null == json)
			return ret;
		// isNull is true both for a missing key and for an explicit JSON null, so either case
		// leaves the field null. Color.parseColor throws IllegalArgumentException for a string it
		// cannot parse.
		if(!json.isNull("headerBackgroundColor")){
			ret.setHeaderBackgroundColor(Color.parseColor(json.optString("headerBackgroundColor", "#000000")));
		}
		if(!json.isNull("evenBackgroundColor")){
			ret.setEvenBackgroundColor(Color.parseColor(json.optString("evenBackgroundColor", "#EEEEEE")));
		}
		if(!json.isNull("oddBackgroundColor")){
			ret.setOddBackgroundColor(Color.parseColor(json.optString("oddBackgroundColor", "#CCCCCC")));
		}
		//Parse heights
		if(!json.isNull("defaultHeight")){
			// The JSON value is stored as given and is not passed through MetricUtils.dp, unlike
			// the 60 dp field default.
			ret.setDefaultHeight(json.optInt("defaultHeight", 30));
		} 
		return ret;
	}
	@Override
	public void injectInto(TextView t) {
		super.injectInto(t);
	}

	/**
	 * The header colour is applied after the base style, so it overrides any background the base
	 * style set.
	 */
	public void injectIntoHeader(TextView t){
		injectInto(t);
		if(getHeaderBackgroundColor() != null){
			t.setBackgroundColor(getHeaderBackgroundColor());
		}
	}

	/**
	 * Exactly one of the two checks can match, chosen by isOdd. If the matching colour is null,
	 * the background from injectInto stays.
	 */
	public void injectIntoRow(TextView t, boolean isOdd){
		injectInto(t);
		if(isOdd && getOddBackgroundColor() != null){
			t.setBackgroundColor(getOddBackgroundColor());
		}
		if (!isOdd && getEvenBackgroundColor() != null){
			t.setBackgroundColor(getEvenBackgroundColor());
		}
	}
	/**
	 * Same odd/even logic as the TextView overload, for arbitrary views such as row containers.
	 */
	public void injectIntoRow(View t, boolean isOdd){
		injectInto(t);
		if(isOdd && getOddBackgroundColor() != null){
			t.setBackgroundColor(getOddBackgroundColor());
		}
		if (!isOdd && getEvenBackgroundColor() != null){
			t.setBackgroundColor(getEvenBackgroundColor());
		}
	}
}
