/*
 * Holds optional visual settings (background color, four paddings, text alignment, font color,
 * font size and typeface), parsed from a JSON object and pushed onto Android widgets. fromJson
 * sets only the keys that are present and non-null and leaves the rest null. The injectInto
 * methods skip every null property, so the widget keeps its own value for it. The TextView
 * overload applies the view-level settings first and then the text settings. Subclasses reuse the
 * copy constructor to turn a parsed Style into their own type.
 */
package com.zenmeren.controlganadero.model.table;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.controlganadero.utils.FontManager;

import org.json.JSONObject;

/*
 * Style defines the visual appearance of one to many widgets
 *
 */
public class Style {
    /**
     * Each field is null when unset, and a null means injectInto leaves the matching widget
     * property untouched; font size is applied in dip, paddings go to setPadding as pixels, and
     * alignment holds a Gravity constant.
     */
    private Float mFontSize;
    private Integer mFontColor;
    private Integer mBackgroundColor;
    private Integer mTextAlignment;
    private Integer mPaddingTop;
    private Integer mPaddingLeft;
    private Integer mPaddingRight;
    private Integer mPaddingBottom;
    private Typeface mFont;

    public Style() {
    }

    /**
     * Copies every property by reference from fromStyle, which must not be null, so the Typeface
     * object is shared rather than duplicated; the table style subclasses call this to convert the
     * result of fromJson.
     */
    public Style(final Style fromStyle) {
        this.setFont(fromStyle.getFont());
        this.setFontSize(fromStyle.getFontSize());
        this.setFontColor(fromStyle.getFontColor());
        this.setPaddingTop(fromStyle.getPaddingTop());
        this.setPaddingLeft(fromStyle.getPaddingLeft());
        this.setPaddingRight(fromStyle.getPaddingRight());
        this.setPaddingBottom(fromStyle.getPaddingBottom());
        this.setTextAlignment(fromStyle.getTextAlignment());
        this.setBackgroundColor(fromStyle.getBackgroundColor());
    }

    public Float getFontSize() {
        return mFontSize;
    }

    public void setFontSize(final Float pFontSize) {
        mFontSize = pFontSize;
    }

    public Integer getFontColor() {
        return mFontColor;
    }

    public void setFontColor(final Integer pFontColor) {
        mFontColor = pFontColor;
    }

    public Integer getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(final Integer pBackgroundColor) {
        mBackgroundColor = pBackgroundColor;
    }

    public Integer getTextAlignment() {
        return mTextAlignment;
    }

    public void setTextAlignment(final Integer pTextAlignment) {
        mTextAlignment = pTextAlignment;
    }

    public Integer getPaddingTop() {
        return mPaddingTop;
    }

    public void setPaddingTop(final Integer pPaddingTop) {
        mPaddingTop = pPaddingTop;
    }

    public Integer getPaddingLeft() {
        return mPaddingLeft;
    }

    public void setPaddingLeft(final Integer pPaddingLeft) {
        mPaddingLeft = pPaddingLeft;
    }

    public Integer getPaddingRight() {
        return mPaddingRight;
    }

    public void setPaddingRight(final Integer pPaddingRight) {
        mPaddingRight = pPaddingRight;
    }

    public Integer getPaddingBottom() {
        return mPaddingBottom;
    }

    public void setPaddingBottom(final Integer pPaddingBottom) {
        mPaddingBottom = pPaddingBottom;
    }

    public Typeface getFont() {
        return mFont;
    }

    public void setFont(final Typeface pFont) {
        mFont = pFont;
    }

    /**
     * Maps a font name to one of the FontManager's Roboto typefaces; matching is case-sensitive,
     * and any unknown name, including an empty one, falls back to the bold face, so "roboto-light"
     * yields bold.
     */
    private static Typeface parseFont(final String pFontName) {
        switch (pFontName) {
            case "Roboto-Bold":
                return FontManager.getInstance().getRobotoBold();
            case "Roboto-Italic":
                return FontManager.getInstance().getRobotoItalic();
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
     * Returns an empty Style for null input; for each key, isNull rejects both a missing key and a
     * JSON null, so only provided values are set, and Color.parseColor throws
     * IllegalArgumentException for a color string it cannot read, which propagates out of this
     * method.
     */
    public static Style fromJson(final JSONObject pJsonObject) {
        final Style style = new Style();

        if (pJsonObject == null) {
            return style;
        }

        if (!pJsonObject.isNull("backgroundColor")) {
            style.setBackgroundColor(Color.parseColor(pJsonObject.optString("backgroundColor")));
        }

        if (!pJsonObject.isNull("backgroundColor")) {
            style.setBackgroundColor(Color.parseColor(pJsonObject.optString("backgroundColor")));
        }

        // optDouble returns NaN for a non-numeric value, which the int cast turns into 0, and
        // numeric values are truncated, so 8.7 becomes 8.
        if (!pJsonObject.isNull("paddingBottom")) {
            style.setPaddingBottom((int) pJsonObject.optDouble("paddingBottom"));
        }

        if (!pJsonObject.isNull("textAlignment")) {
            style.setTextAlignment(parseAlignment(pJsonObject.optString("textAlignment")));
        }

        if (!pJsonObject.isNull("paddingRight")) {
            style.setPaddingRight((int) pJsonObject.optDouble("paddingRight"));
        }

        if (!pJsonObject.isNull("paddingLeft")) {
            style.setPaddingLeft((int) pJsonObject.optDouble("paddingLeft"));
        }

        if (!pJsonObject.isNull("paddingTop")) {
            style.setPaddingTop((int) pJsonObject.optDouble("paddingTop"));
        }

        if (!pJsonObject.isNull("fontColor")) {
            style.setFontColor(Color.parseColor(pJsonObject.optString("fontColor")));
        }

        // The 14.0 fallback applies only when the key is present but its value cannot be read as a
        // number, because isNull has already filtered out a missing key.
        if (!pJsonObject.isNull("fontSize")) {
            style.setFontSize((float) pJsonObject.optDouble("fontSize", 14.0));
        }

        if (!pJsonObject.isNull("fontName")) {
            style.setFont(parseFont(pJsonObject.optString("fontName")));
        }

        return style;
    }

    /**
     * Case-sensitive mapping: "center" gives CENTER, "left" START and "right" END, while anything
     * else, such as "Center", also gives START; START and END follow layout direction, so in a
     * right-to-left locale "left" places text on the right.
     */
    private static Integer parseAlignment(final String pTextAlignment) {
        switch (pTextAlignment) {
            case "center":
                return Gravity.CENTER;
            case "left":
                return Gravity.START;
            case "right":
                return Gravity.END;
            default:
                return Gravity.START; //Aligned to left
        }
    }

    /**
     * Calls the View overload first so background and padding are applied, then sets gravity, text
     * color, size in dip and typeface, each only when non-null.
     */
    public void injectInto(final TextView pTextView) {

        this.injectInto((View) pTextView);

        if (this.getTextAlignment() != null) {
            pTextView.setGravity(this.getTextAlignment());
        }

        if (this.getFontColor() != null) {
            pTextView.setTextColor(this.getFontColor());
        }

        if (this.getFontSize() != null) {
            pTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.getFontSize());
        }

        if (this.getFont() != null) {
            pTextView.setTypeface(this.getFont());
        }
    }

    /**
     * Writes each padding side separately and reads the view's current values for the other three,
     * so only the sides set in this style change; with only paddingTop = 4, a view padded 10 on
     * all sides ends as 10, 4, 10, 10.
     */
    public void injectInto(final View pView) {
        if (this.getBackgroundColor() != null) {
            pView.setBackgroundColor(this.getBackgroundColor());
        }

        if (this.getPaddingBottom() != null) {
            pView.setPadding(pView.getPaddingLeft(), pView.getPaddingTop(), pView.getPaddingRight(), this.getPaddingBottom());
        }

        if (this.getPaddingRight() != null) {
            pView.setPadding(pView.getPaddingLeft(), pView.getPaddingTop(), this.getPaddingRight(), pView.getPaddingBottom());
        }

        if (this.getPaddingLeft() != null) {
            pView.setPadding(this.getPaddingLeft(), pView.getPaddingTop(), pView.getPaddingRight(), pView.getPaddingBottom());
        }

        if (this.getPaddingTop() != null) {
            pView.setPadding(pView.getPaddingLeft(), this.getPaddingTop(), pView.getPaddingRight(), pView.getPaddingBottom());
        }
    }
}
