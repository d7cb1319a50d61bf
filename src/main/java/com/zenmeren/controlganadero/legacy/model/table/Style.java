/*
 * Holds optional visual settings for a table element (background and font colors, text alignment,
 * four paddings, font size and typeface), builds them from a JSON object and applies them to
 * Android views. Each setting is a nullable wrapper, and null means "not specified". The
 * injectInto methods skip every null setting, so the view keeps its current value for it. The
 * cell, header and footer style types reuse fromJson and the copy constructor to turn a parsed
 * Style into their own type.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.controlganadero.legacy.utils.FontManager;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class Style {
    /**
     * Font size in dip, since injectInto passes it with TypedValue.COMPLEX_UNIT_DIP.
     */
    private Float mFontSize;
    private Integer mFontColor;
    private Integer mBackgroundColor;
    /**
     * Holds a Gravity constant produced by parseAlignment and is passed straight to
     * TextView.setGravity.
     */
    private Integer mTextAlignment;
    /**
     * Paddings are raw pixel values handed to View.setPadding without any unit conversion.
     */
    private Integer mPaddingTop;
    private Integer mPaddingLeft;
    private Integer mPaddingRight;
    private Integer mPaddingBottom;
    private Typeface mFont;

    public Style(){}

    /**
     * Copies each setting one by one from src, so a subclass can wrap a parsed Style. Field
     * references are copied, so the same Typeface object is shared rather than duplicated.
     */
    public Style(Style src){
        setFont(src.getFont());
        setFontSize(src.getFontSize());
        setFontColor(src.getFontColor());
        setPaddingTop(src.getPaddingTop());
        setPaddingLeft(src.getPaddingLeft());
        setPaddingRight(src.getPaddingRight());
        setPaddingBottom(src.getPaddingBottom());
        setTextAlignment(src.getTextAlignment());
        setBackgroundColor(src.getBackgroundColor());
    }

    public Float getFontSize() {
        return mFontSize;
    }

    public void setFontSize(Float fontSize) {
        this.mFontSize = fontSize;
    }

    public Integer getFontColor(){
        return mFontColor;
    }

    public void setFontColor(Integer fontColor) {
        this.mFontColor = fontColor;
    }

    public Integer getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public Integer getTextAlignment(){
        return mTextAlignment;
    }

    public void setTextAlignment(Integer textAlignment){
        this.mTextAlignment = textAlignment;
    }

    public Integer getPaddingTop(){
        return mPaddingTop;
    }

    public void setPaddingTop(Integer paddingTop) {
        this.mPaddingTop = paddingTop;
    }

    public Integer getPaddingLeft() {
        return mPaddingLeft;
    }

    public void setPaddingLeft(Integer paddingLeft) {
        this.mPaddingLeft = paddingLeft;
    }

    public Integer getPaddingRight() {
        return mPaddingRight;
    }

    public void setPaddingRight(Integer paddingRight) {
        this.mPaddingRight = paddingRight;
    }

    public Integer getPaddingBottom() {
        return mPaddingBottom;
    }

    public void setPaddingBottom(Integer paddingBottom) {
        this.mPaddingBottom = paddingBottom;
    }

    public Typeface getFont() {
        return mFont;
    }

    public void setFont(Typeface font) {
        this.mFont = font;
    }

    /**
     * The match is exact and case-sensitive, because a String switch compares with equals. Only
     * the five listed names pick their own typeface; any other name, such as "roboto-bold" or
     * "Arial", gets the bold typeface.
     */
    private static Typeface parseFont(String name){
        switch (name){
            case "Roboto-Italic":
                return FontManager.getInstance().getRobotoItalic();
            case "Roboto-Bold":
                return FontManager.getInstance().getRobotoBold();
            case "Roboto-Light":
                return FontManager.getInstance().getRobotoLight();
            case "Roboto-Medium":
                return FontManager.getInstance().getRobotoMedium();
            case "Roboto-Regular":
                return FontManager.getInstance().getRobotoRegular();
            default:
                return FontManager.getInstance().getRobotoBold();
        }
    }

    /**
     * A null object gives a Style with every setting null. Each key is read only when it is
     * present and not JSON null, so absent keys leave the setting null. Color strings go through
     * Color.parseColor, which throws IllegalArgumentException for text it does not recognise, and
     * that exception leaves this method. Paddings are truncated to int: 12.9 becomes 12, and a
     * non-numeric value reads as NaN, which casts to 0.
     */
    public static Style fromJson(JSONObject jsonObject) {
        Style style = new Style();
        if (jsonObject == null)
            return style;
        if (!jsonObject.isNull("backgroundColor"))
            style.setBackgroundColor(Color.parseColor(jsonObject.optString("backgroundColor")));
        if (!jsonObject.isNull("backgroundColor"))
            style.setBackgroundColor(Color.parseColor(jsonObject.optString("backgroundColor")));
        if (!jsonObject.isNull("paddingBottom"))
            style.setPaddingBottom((int) jsonObject.optDouble("paddingBottom"));
        if (!jsonObject.isNull("textAlignment"))
            style.setTextAlignment(parseAlignment(jsonObject.optString("textAlignment")));
        if (!jsonObject.isNull("paddingRight"))
            style.setPaddingRight((int) jsonObject.optDouble("paddingRight"));
        if (!jsonObject.isNull("paddingLeft"))
            style.setPaddingLeft((int) jsonObject.optDouble("paddingLeft"));
        if (!jsonObject.isNull("paddingTop"))
            style.setPaddingTop((int) jsonObject.optDouble("paddingTop"));
        if (!jsonObject.isNull("fontColor"))
            style.setFontColor(Color.parseColor(jsonObject.optString("fontColor")));
        // The fallback of 14 applies only when the key is present but not numeric, for example
        // "big" gives 14.
        if (!jsonObject.isNull("fontSize"))
            style.setFontSize((float) jsonObject.optDouble("fontSize", 14));
        if (!jsonObject.isNull("fontName"))
            style.setFont(parseFont(jsonObject.optString("fontName")));
        return style;
    }

    /**
     * Only the exact lowercase words are recognised. "left" and any unknown value, such as
     * "justify" or "Center", both give Gravity.START.
     */
    private static Integer parseAlignment(String alignment) {
        switch (alignment){
            case "center":
                return Gravity.CENTER;
            case "left":
                return Gravity.START;
            case "right":
                return Gravity.END;
            default:
                return Gravity.START;
        }
    }

    /**
     * The cast selects the View overload, which applies background and padding. Without the cast
     * the call would resolve to this method again and recurse forever. Text settings are applied
     * afterwards, and a font size of 14 becomes 14dp.
     */
    public void injectInto(TextView textView) {
        injectInto((View)textView);
        if (getTextAlignment() != null)
            textView.setGravity(getTextAlignment());
        if (getFontColor() != null)
            textView.setTextColor(getFontColor());
        if (getFontSize() != null)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());
        if (getFont() != null)
            textView.setTypeface(getFont());
    }

    /**
     * Each side is set in its own call, which reads the view's current padding for the other three
     * sides, so sides left null keep their existing value. For example, a view padded (4,4,4,4)
     * with only paddingLeft 10 set ends at (10,4,4,4).
     */
    public void injectInto(View row) {
        if (getBackgroundColor() != null)
            row.setBackgroundColor(getBackgroundColor());
        if (getPaddingBottom() != null)
            row.setPadding(row.getPaddingLeft(), row.getPaddingTop(), row.getPaddingRight(), getPaddingBottom());
        if (getPaddingRight() != null)
            row.setPadding(row.getPaddingLeft(), row.getPaddingTop(), getPaddingRight(), row.getPaddingBottom());
        if (getPaddingLeft() != null)
            row.setPadding(getPaddingLeft(), row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        if (getPaddingTop() != null)
            row.setPadding(row.getPaddingLeft(), getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
    }
}
