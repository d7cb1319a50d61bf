/*
 * Lazily created holder for the app's shared table styles: one row-colour table style, two header
 * styles, one footer style and three cell styles. The private constructor builds all of them once
 * from application resources, FontManager fonts and MetricUtils.dp conversions. Each getter hands
 * out that same instance on every call, so a caller that changes a returned style changes it for
 * every other table using it.
 */
package com.zenmeren.controlganadero.legacy.model.table;

import android.view.Gravity;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.zenmeren.controlganadero.legacy.utils.MetricUtils;

public class DefaultTableStyles {


    /**
     * Used only to read colour resources; it must be available before the first getInstance call.
     */
    private final ControlGanaderoApplication mContext;
    /**
     * Each style field is set once in the constructor and never reassigned.
     */
    private TableStyle mTableStyleWhiteOddBackgroundGreyEvenBackground;
    private static DefaultTableStyles sInstance;

    private TableHeaderStyle mHeaderStyleBlackWithWhiteText;
    private TableCellStyle mDefaultCellStyleRobotoRegular;
    private TableHeaderStyle mHeaderStyleGrayWithWhiteText;
    private TableFooterStyle mFooterStyleGreenWithWhiteText;
    private TableCellStyle mDefaultCellStyleRobotoBold;

    private TableCellStyle mCellStyleRobotoRegularGreenText;

    /**
     * Horizontal padding in dp, converted with MetricUtils.dp; vertical padding uses a literal 10
     * dp throughout.
     */
    private static final int PADDING_LEFT_RIGHT_DP = 7;


    /**
     * Created on the first call and reused afterwards; nothing resets it, so the styles reflect
     * resources and fonts as they were at that first call.
     */
    public static DefaultTableStyles getInstance() {
        if (sInstance == null) {
            sInstance = new DefaultTableStyles();
        }
        return sInstance;
    }

    private DefaultTableStyles() {
        // mContext is assigned first because every init method reads resources through it; the
        // init calls that follow do not depend on each other.
        mContext = ControlGanaderoApplication.getInstance();
        initTableStyleWhiteOddBackgroundGreyEvenBackground();
        initHeaderStyleGrayBackgroundWhiteText();
        initHeaderStyleBlackBackgroundWhiteText();
        initFooterStyleGreenBackgroundWhiteText();
        initDefaultCellStyleRobotoRegular();
        initCellStyleRobotoRegularGreenText();
        initDefaultCellStyleRobotoBold();

    }

    /**
     * Same size and padding as the default regular cell style, but the text takes the
     * R.color.primary colour.
     */
    private void initCellStyleRobotoRegularGreenText() {
        mCellStyleRobotoRegularGreenText = new TableCellStyle();
        mCellStyleRobotoRegularGreenText.setFontColor(mContext.getResources().getColor(R.color.primary));
        mCellStyleRobotoRegularGreenText.setFontSize(12f);
        mCellStyleRobotoRegularGreenText.setPaddingTop(MetricUtils.dp(10));
        mCellStyleRobotoRegularGreenText.setPaddingBottom(MetricUtils.dp(10));
        mCellStyleRobotoRegularGreenText.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mCellStyleRobotoRegularGreenText.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mCellStyleRobotoRegularGreenText.setFont(FontManager.getInstance().getRobotoRegular());
    }

    /**
     * Like the regular cell style except for the bold font. Cell styles set no background colour
     * or text alignment.
     */
    private void initDefaultCellStyleRobotoBold() {
        mDefaultCellStyleRobotoBold = new TableCellStyle();
        mDefaultCellStyleRobotoBold.setFontColor(mContext.getResources().getColor(R.color.color_000000));
        mDefaultCellStyleRobotoBold.setFontSize(12f);
        mDefaultCellStyleRobotoBold.setPaddingTop(MetricUtils.dp(10));
        mDefaultCellStyleRobotoBold.setPaddingBottom(MetricUtils.dp(10));
        mDefaultCellStyleRobotoBold.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mDefaultCellStyleRobotoBold.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mDefaultCellStyleRobotoBold.setFont(FontManager.getInstance().getRobotoBold());

    }

    /**
     * Base cell style: color_000000 text at size 12 with the shared padding and the regular font.
     */
    private void initDefaultCellStyleRobotoRegular() {

        mDefaultCellStyleRobotoRegular = new TableCellStyle();
        mDefaultCellStyleRobotoRegular.setFontColor(mContext.getResources().getColor(R.color.color_000000));
        mDefaultCellStyleRobotoRegular.setFontSize(12f);
        mDefaultCellStyleRobotoRegular.setPaddingTop(MetricUtils.dp(10));
        mDefaultCellStyleRobotoRegular.setPaddingBottom(MetricUtils.dp(10));
        mDefaultCellStyleRobotoRegular.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mDefaultCellStyleRobotoRegular.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mDefaultCellStyleRobotoRegular.setFont(FontManager.getInstance().getRobotoRegular());
    }

    /**
     * Sets only the alternating row colours: odd rows take the color_EEEEEE resource and even rows
     * color_FFFFFF.
     */
    private void initTableStyleWhiteOddBackgroundGreyEvenBackground() {
        mTableStyleWhiteOddBackgroundGreyEvenBackground = new TableStyle();
        mTableStyleWhiteOddBackgroundGreyEvenBackground.setOddBackgroundColor(mContext.getResources().getColor(R.color.color_EEEEEE));
        mTableStyleWhiteOddBackgroundGreyEvenBackground.setEvenBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));

    }

    /**
     * Header styles set font colour, background, size 12, 10 dp vertical and 7 dp horizontal
     * padding, the bold font and Gravity.CENTER_VERTICAL alignment; this one has the color_000000
     * background.
     */
    private void initHeaderStyleBlackBackgroundWhiteText() {
        mHeaderStyleBlackWithWhiteText = new TableHeaderStyle();
        mHeaderStyleBlackWithWhiteText.setFontColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        mHeaderStyleBlackWithWhiteText.setBackgroundColor(mContext.getResources().getColor(R.color.color_000000));
        mHeaderStyleBlackWithWhiteText.setFontSize(12f);
        mHeaderStyleBlackWithWhiteText.setPaddingTop(MetricUtils.dp(10));
        mHeaderStyleBlackWithWhiteText.setPaddingBottom(MetricUtils.dp(10));
        mHeaderStyleBlackWithWhiteText.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mHeaderStyleBlackWithWhiteText.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mHeaderStyleBlackWithWhiteText.setFont(FontManager.getInstance().getRobotoBold());
        mHeaderStyleBlackWithWhiteText.setTextAlignment(Gravity.CENTER_VERTICAL);
    }

    /**
     * Differs from the black header only in its color_9E9E9E background.
     */
    private void initHeaderStyleGrayBackgroundWhiteText() {
        mHeaderStyleGrayWithWhiteText = new TableHeaderStyle();
        mHeaderStyleGrayWithWhiteText.setFontColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        mHeaderStyleGrayWithWhiteText.setBackgroundColor(mContext.getResources().getColor(R.color.color_9E9E9E));
        mHeaderStyleGrayWithWhiteText.setFontSize(12f);
        mHeaderStyleGrayWithWhiteText.setPaddingTop(MetricUtils.dp(10));
        mHeaderStyleGrayWithWhiteText.setPaddingBottom(MetricUtils.dp(10));
        mHeaderStyleGrayWithWhiteText.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mHeaderStyleGrayWithWhiteText.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mHeaderStyleGrayWithWhiteText.setFont(FontManager.getInstance().getRobotoBold());
        mHeaderStyleGrayWithWhiteText.setTextAlignment(Gravity.CENTER_VERTICAL);
    }

    /**
     * Uses the same settings as the headers, built as a TableFooterStyle with the color_4CAF50
     * background.
     */
    private void initFooterStyleGreenBackgroundWhiteText() {
        mFooterStyleGreenWithWhiteText = new TableFooterStyle();
        mFooterStyleGreenWithWhiteText.setFontColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        mFooterStyleGreenWithWhiteText.setBackgroundColor(mContext.getResources().getColor(R.color.color_4CAF50));
        mFooterStyleGreenWithWhiteText.setFontSize(12f);
        mFooterStyleGreenWithWhiteText.setPaddingTop(MetricUtils.dp(10));
        mFooterStyleGreenWithWhiteText.setPaddingBottom(MetricUtils.dp(10));
        mFooterStyleGreenWithWhiteText.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mFooterStyleGreenWithWhiteText.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mFooterStyleGreenWithWhiteText.setFont(FontManager.getInstance().getRobotoBold());
        mFooterStyleGreenWithWhiteText.setTextAlignment(Gravity.CENTER_VERTICAL);
    }


    /**
     * These getters return the shared instances built in the constructor, not copies.
     */
    public TableHeaderStyle getHeaderStyleBlackWithWhiteText() {
        return mHeaderStyleBlackWithWhiteText;
    }

    public TableStyle getTableStyleWhiteOddBackgroundGreyEvenBackground() {
        return mTableStyleWhiteOddBackgroundGreyEvenBackground;
    }

    public TableCellStyle getDefaultCellStyleRobotoRegular() {
        return mDefaultCellStyleRobotoRegular;
    }

    public TableCellStyle getDefaultCellStyleRobotoBold() {
        return mDefaultCellStyleRobotoBold;
    }

    public TableHeaderStyle getHeaderStyleGrayWithWhiteText() {
        return mHeaderStyleGrayWithWhiteText;
    }

    public TableFooterStyle getFooterStyleGreenWithWhiteText() {
        return mFooterStyleGreenWithWhiteText;
    }

    public TableCellStyle getCellStyleRobotoRegularGreenText() {
        return mCellStyleRobotoRegularGreenText;
    }

}
