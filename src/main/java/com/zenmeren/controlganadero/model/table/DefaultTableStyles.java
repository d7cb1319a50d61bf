/*
 * Builds, once per process, a shared set of table styles: row background colours, two header
 * styles, a footer style and three cell styles. The constructor reads colours from the
 * application's resources and fonts from FontManager, so the application instance must exist
 * before the first getInstance call. Getters hand out the same style objects every time, so
 * changing one changes it wherever it is used.
 */
package com.zenmeren.controlganadero.model.table;

import android.view.Gravity;

import com.zenmeren.controlganadero.ControlGanaderoApplication;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.FontManager;
import com.zenmeren.controlganadero.utils.MetricUtils;

public class DefaultTableStyles {

    /**
     * Application used only to resolve colour resources while the styles are built.
     */
    private final ControlGanaderoApplication mContext;

    /**
     * Each style field is assigned only by its matching init method, once, during construction.
     */
    private TableCellStyle mCellStyleRobotoRegularGreenText;
    private TableStyle mTableStyleWhiteOddBackgroundGreyEvenBackground;
    private TableHeaderStyle mHeaderStyleGrayWithWhiteText;
    private TableHeaderStyle mHeaderStyleBlackWithWhiteText;
    private TableFooterStyle mFooterStyleGreenWithWhiteText;
    private TableCellStyle mDefaultCellStyleRobotoRegular;
    private TableCellStyle mDefaultCellStyleRobotoBold;

    /**
     * Horizontal padding in dp shared by every header, footer and cell style; vertical padding is
     * 10 dp throughout.
     */
    private static final int PADDING_LEFT_RIGHT_DP = 7;
    private static DefaultTableStyles sInstance;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so every style
     * is built at that first call.
     */
    public static DefaultTableStyles getInstance() {
        if (sInstance == null) {
            sInstance = new DefaultTableStyles();
        }

        return sInstance;
    }

    private DefaultTableStyles() {
        // mContext is assigned before the init calls because each reads colours through it; the
        // init calls don't depend on one another.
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
     * Same metrics as the regular black cell style, with text coloured by R.color.primary instead
     * of color_000000.
     */
    private void initCellStyleRobotoRegularGreenText() {
        mCellStyleRobotoRegularGreenText = new TableCellStyle();
        mCellStyleRobotoRegularGreenText.setFontColor(mContext.getResources().getColor(R.color.primary));
        mCellStyleRobotoRegularGreenText.setFontSize(12);
        mCellStyleRobotoRegularGreenText.setPaddingTop(MetricUtils.dp(10));
        mCellStyleRobotoRegularGreenText.setPaddingBottom(MetricUtils.dp(10));
        mCellStyleRobotoRegularGreenText.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mCellStyleRobotoRegularGreenText.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mCellStyleRobotoRegularGreenText.setFont(FontManager.getInstance().getRobotoRegular());
    }

    /**
     * Black-text cell style that differs from the regular cell style only in using the bold Roboto
     * face.
     */
    private void initDefaultCellStyleRobotoBold() {
        mDefaultCellStyleRobotoBold = new TableCellStyle();
        mDefaultCellStyleRobotoBold.setFontColor(mContext.getResources().getColor(R.color.color_000000));
        mDefaultCellStyleRobotoBold.setFontSize(12);
        mDefaultCellStyleRobotoBold.setPaddingTop(MetricUtils.dp(10));
        mDefaultCellStyleRobotoBold.setPaddingBottom(MetricUtils.dp(10));
        mDefaultCellStyleRobotoBold.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mDefaultCellStyleRobotoBold.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mDefaultCellStyleRobotoBold.setFont(FontManager.getInstance().getRobotoBold());
    }

    /**
     * Baseline cell: color_000000 text at size 12, 10 dp vertical and 7 dp horizontal padding
     * converted by MetricUtils.dp, regular Roboto face. Cell styles set no background or
     * alignment.
     */
    private void initDefaultCellStyleRobotoRegular() {
        mDefaultCellStyleRobotoRegular = new TableCellStyle();
        mDefaultCellStyleRobotoRegular.setFontColor(mContext.getResources().getColor(R.color.color_000000));
        mDefaultCellStyleRobotoRegular.setFontSize(12);
        mDefaultCellStyleRobotoRegular.setPaddingTop(MetricUtils.dp(10));
        mDefaultCellStyleRobotoRegular.setPaddingBottom(MetricUtils.dp(10));
        mDefaultCellStyleRobotoRegular.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mDefaultCellStyleRobotoRegular.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mDefaultCellStyleRobotoRegular.setFont(FontManager.getInstance().getRobotoRegular());
    }

    /**
     * Odd rows take color_EEEEEE and even rows color_FFFFFF; these two colours are all this style
     * sets.
     */
    private void initTableStyleWhiteOddBackgroundGreyEvenBackground(){
        mTableStyleWhiteOddBackgroundGreyEvenBackground = new TableStyle();
        mTableStyleWhiteOddBackgroundGreyEvenBackground.setOddBackgroundColor(mContext.getResources().getColor(R.color.color_EEEEEE));
        mTableStyleWhiteOddBackgroundGreyEvenBackground.setEvenBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
    }

    /**
     * Header with color_FFFFFF text on color_000000, bold face and Gravity.CENTER_VERTICAL; it
     * matches the grey header except for the background resource.
     */
    private void initHeaderStyleBlackBackgroundWhiteText(){
        mHeaderStyleBlackWithWhiteText = new TableHeaderStyle();
        mHeaderStyleBlackWithWhiteText.setFontColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        mHeaderStyleBlackWithWhiteText.setBackgroundColor(mContext.getResources().getColor(R.color.color_000000));
        mHeaderStyleBlackWithWhiteText.setFontSize(12);
        mHeaderStyleBlackWithWhiteText.setPaddingTop(MetricUtils.dp(10));
        mHeaderStyleBlackWithWhiteText.setPaddingBottom(MetricUtils.dp(10));
        mHeaderStyleBlackWithWhiteText.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mHeaderStyleBlackWithWhiteText.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mHeaderStyleBlackWithWhiteText.setFont(FontManager.getInstance().getRobotoBold());
        mHeaderStyleBlackWithWhiteText.setTextAlignment(Gravity.CENTER_VERTICAL);
    }

    /**
     * Same as the black header, but with a color_9E9E9E background.
     */
    private void initHeaderStyleGrayBackgroundWhiteText(){
        mHeaderStyleGrayWithWhiteText = new TableHeaderStyle();
        mHeaderStyleGrayWithWhiteText.setFontColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        mHeaderStyleGrayWithWhiteText.setBackgroundColor(mContext.getResources().getColor(R.color.color_9E9E9E));
        mHeaderStyleGrayWithWhiteText.setFontSize(12);
        mHeaderStyleGrayWithWhiteText.setPaddingTop(MetricUtils.dp(10));
        mHeaderStyleGrayWithWhiteText.setPaddingBottom(MetricUtils.dp(10));
        mHeaderStyleGrayWithWhiteText.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mHeaderStyleGrayWithWhiteText.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mHeaderStyleGrayWithWhiteText.setFont(FontManager.getInstance().getRobotoBold());
        mHeaderStyleGrayWithWhiteText.setTextAlignment(Gravity.CENTER_VERTICAL);
    }

    /**
     * Footer built like the headers, bold and vertically centred, with a color_4CAF50 background.
     */
    private void initFooterStyleGreenBackgroundWhiteText(){
        mFooterStyleGreenWithWhiteText = new TableFooterStyle();
        mFooterStyleGreenWithWhiteText.setFontColor(mContext.getResources().getColor(R.color.color_FFFFFF));
        mFooterStyleGreenWithWhiteText.setBackgroundColor(mContext.getResources().getColor(R.color.color_4CAF50));
        mFooterStyleGreenWithWhiteText.setFontSize(12);
        mFooterStyleGreenWithWhiteText.setPaddingTop(MetricUtils.dp(10));
        mFooterStyleGreenWithWhiteText.setPaddingBottom(MetricUtils.dp(10));
        mFooterStyleGreenWithWhiteText.setPaddingLeft(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mFooterStyleGreenWithWhiteText.setPaddingRight(MetricUtils.dp(PADDING_LEFT_RIGHT_DP));
        mFooterStyleGreenWithWhiteText.setFont(FontManager.getInstance().getRobotoBold());
        mFooterStyleGreenWithWhiteText.setTextAlignment(Gravity.CENTER_VERTICAL);
    }

    /**
     * Getters return the shared instances, not copies.
     */
    public TableHeaderStyle getHeaderStyleBlackWithWhiteText(){return mHeaderStyleBlackWithWhiteText;}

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
