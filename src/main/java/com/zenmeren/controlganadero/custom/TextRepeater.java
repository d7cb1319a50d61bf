/*
 * Paints a single letter repeatedly across the whole view in a grid, with every odd row shifted
 * right. It uses a Roboto paint at a fixed dimension size and a colour resource. The letter comes
 * from attribute index 0 or setLetter. initDrawingHelpers measures it once to derive both
 * spacings, which xPos and yPos then use in onDraw to place each copy.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.FontManager;
import com.zenmeren.controlganadero.utils.MetricUtils;

public class TextRepeater extends View {

    private String mLetter = "P";
    private Paint mTextPaint;
    /**
     * These dp defaults are overwritten by initDrawingHelpers with spacing derived from the letter
     * size.
     */
    private int mVerticalSpacing = MetricUtils.dp(getContext(), 10);
    private int mHorizontalSpacing = MetricUtils.dp(getContext(), 10);
    private Rect mLetterSize;
    private int mLetterHeight;
    private int mLetterWidth;

    public TextRepeater(Context context) {
        super(context);

        initDrawingHelpers();
    }

    public TextRepeater(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initDrawingHelpers();

    }

    public TextRepeater(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initDrawingHelpers();

    }

    public TextRepeater(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttrs(attrs);
        initDrawingHelpers();
    }


    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextRepeater);
        if (a.hasValue(0))
            mLetter = a.getString(0).isEmpty() ? "P" : a.getString(0).substring(0, 1);

        a.recycle();
    }

    private void initDrawingHelpers() {
        mLetterSize = new Rect();
        mTextPaint = new Paint();
        Typeface roboto = FontManager.getInstance(getResources().getAssets()).getRobotoRegular();
        mTextPaint.setTypeface(roboto);
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.text_size_24px));
        mTextPaint.setColor(getResources().getColor(R.color.color_FFFFFF_alpha_20));
        // These bounds of the one-character letter drive both the cell size and the spacing.
        mTextPaint.getTextBounds(mLetter, 0, 1, mLetterSize);
        mLetterHeight = mLetterSize.height();
        mLetterWidth = mLetterSize.width();

        // A letter 12 px high and 10 px wide gives 12 px vertical and 20 px horizontal spacing, so
        // rows step by 24 px and columns by 30 px.
        mVerticalSpacing = mLetterHeight;
        mHorizontalSpacing = mLetterWidth * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {


        int imageViewWidth = canvas.getWidth();
        int imageViewHeight = canvas.getHeight();

        int line = 0;
        // The first line whose baseline reaches the bottom edge is still drawn
        while (true) {
            int colum = 0;
            // Odd rows are shifted. A row ends at the first position at or beyond the right edge.
            while (xPos(colum, line % 2 != 0) < imageViewWidth) {
                canvas.drawText(mLetter, xPos(colum, line % 2 != 0), yPos(line), mTextPaint);
                colum++;
            }
            if (yPos(line) >= imageViewHeight) {
                break;
            }
            line++;
        }

    }

    private int xPos(int x, boolean isLineEven) {
        // The flag is true for odd lines, which start one horizontal spacing in. With the numbers
        // above, odd lines use x = 20, 50, 80 while even lines use 0, 30, 60.
        int horizontalAdd = isLineEven ? mHorizontalSpacing : 0;
        return horizontalAdd + x * (mLetterWidth + mHorizontalSpacing);
    }

    private int yPos(int y) {
        // Rows step by letter height plus vertical spacing; row 0 has its baseline at y = 0.
        return y * (mLetterHeight + mVerticalSpacing);
    }

    public void setLetter(String letter) {
        // Input that StringUtils.isEmpty reports as empty is ignored; otherwise only the first
        // character is kept.
        if (!StringUtils.isEmpty(letter))
            mLetter = letter.substring(0, 1);
    }
}
