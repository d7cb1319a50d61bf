/*
 * A View that tiles one letter across its whole area in staggered rows, drawn with a fixed font,
 * size and translucent color. The letter is measured once in initDrawingHelpers, and those
 * measurements set both the cell size and the spacing that onDraw uses through xPos and yPos.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.zenmeren.controlganadero.legacy.utils.MetricUtils;

public class TextRepeater extends View{

    private int mVerticalSpacing;
    private int mHorizontalSpacing;
    private int mLetterHeight;
    private int mLetterWidth;
    private Paint mTextPaint;
    private Rect mLetterSize;
    private String mLetter;

    public TextRepeater(Context context) {
        super(context);
        // These dp defaults are overwritten by initDrawingHelpers from the letter's measured size.
        mVerticalSpacing = MetricUtils.dp(getContext(), 10);
        mHorizontalSpacing = MetricUtils.dp(getContext(), 10);
        mLetter = "P";
        initDrawingHelpers();
    }

    public TextRepeater(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVerticalSpacing = MetricUtils.dp(getContext(), 10);
        mHorizontalSpacing = MetricUtils.dp(getContext(), 10);
        mLetter = "P";
        initAttrs(attrs);
        initDrawingHelpers();
    }

    public TextRepeater(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVerticalSpacing = MetricUtils.dp(getContext(), 10);
        mHorizontalSpacing = MetricUtils.dp(getContext(), 10);
        mLetter = "P";
        initAttrs(attrs);
        initDrawingHelpers();
    }

    public TextRepeater(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mVerticalSpacing = MetricUtils.dp(getContext(), 10);
        mHorizontalSpacing = MetricUtils.dp(getContext(), 10);
        mLetter = "P";
        initAttrs(attrs);
        initDrawingHelpers();
    }

    private void initAttrs(AttributeSet attrs){

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextRepeater);

        if(a.hasValue(0)) {
            // Only the first character is kept. An empty attribute falls back to "P".
            mLetter = a.getString(0).isEmpty() ? "P" : a.getString(0).substring(0, 1);
        }

        a.recycle();

    }

    private void initDrawingHelpers() {
        mLetterSize = new Rect();
        mTextPaint = new Paint();
        mTextPaint.setTypeface(FontManager.getInstance(getResources().getAssets()).getRobotoRegular());
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.text_size_24px));
        mTextPaint.setColor(getResources().getColor(R.color.color_FFFFFF_alpha_20));
        mTextPaint.getTextBounds(mLetter, 0, 1, mLetterSize);
        mLetterHeight = mLetterSize.height();
        mLetterWidth = mLetterSize.width();
        // Spacing comes from the glyph bounds: a vertical gap of one letter height and a
        // horizontal gap of two letter widths.
        mVerticalSpacing = mLetterHeight;
        mHorizontalSpacing = mLetterWidth * 2;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int rows = 0;
        int x  = 0;
        // y is the text baseline, so row 0 at y = 0 draws mostly above the top edge.
        int y = yPos(rows);

        // Rows are drawn while the baseline lies inside the view. For example, with a letter
        // height of 12 the baselines fall at 0, 24, 48 and so on.
        while (y < height) {
            x = 0;
            while (xPos(x, rows % 2 != 0) < width) {
                canvas.drawText(mLetter, xPos(x, rows % 2 != 0), y, mTextPaint);
                x++;
            }
            rows++;
            y = yPos(rows);
        }
        x = 0;
        // Draws one more row at the first baseline at or past the bottom edge, because glyphs
        // extend upward from the baseline and would otherwise leave the bottom strip empty.
        while (xPos(x, rows % 2 != 0) < width) {
            canvas.drawText(mLetter, xPos(x, rows % 2 != 0), y, mTextPaint);
            x++;
        }
    }

    private int xPos(int column, boolean odd) {
        int xOff = 0;
        if (odd) {
            xOff = mHorizontalSpacing;
        }
        // With a letter width of 10 and spacing of 20, even rows place letters at 0, 30, 60 and
        // odd rows at 20, 50, 80, which gives the staggered pattern.
        return (column * (mLetterWidth + mHorizontalSpacing) + xOff);
    }

    private int yPos(int rowIndex) {
        return (rowIndex * (mLetterHeight + mVerticalSpacing));
    }

    public void setLetter(String letter) {
        if (!StringUtils.isEmpty(letter)) {
            // Keeps only the first character. An empty value leaves the current letter, and the
            // measurements from construction stay in use.
            mLetter = letter.substring(0, 1);
        }
    }
}
