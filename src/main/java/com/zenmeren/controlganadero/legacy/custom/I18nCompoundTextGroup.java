/*
 * Merges the text of its I18nTextView children into one styled string, shown in a single internal
 * I18nTextView. On every measure pass it concatenates the children's text in order. It then spans
 * each child's range with that child's typeface, color and size, and adds a ClickableSpan if one
 * is registered under the child's id. LinkMovementMethod on the shown view makes those spans
 * tappable. getChildCount is overridden to report one child, so callers of it see only the
 * combined view, while the class reads the real count through super.getChildCount.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmeren.controlganadero.R;

public class I18nCompoundTextGroup extends FrameLayout {

    /**
     * Read in initAttrs before initalize builds the internal view, which is where it is applied;
     * the one-argument constructor keeps NO_GRAVITY.
     */
    private int mTextGravity = Gravity.NO_GRAVITY;
    private I18nTextView mFinalTextView;
    /**
     * Maps a child view id to the span that handles taps on that child's part of the text.
     */
    private SparseArray<ClickableSpan> mMapClickListeners;

    public I18nCompoundTextGroup(Context context) {
        super(context);
        initalize();
    }

    public I18nCompoundTextGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttrs must come before initalize so that mTextGravity is already set when the
        // internal view is created.
        initAttrs(attrs);
        initalize();
    }

    public I18nCompoundTextGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initalize();
    }

    public I18nCompoundTextGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs);
        initalize();
    }

    private void initalize() {
        initFinalTextView();
        initMapClickListeners();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.I18nCompoundTextGroup);

        mTextGravity = typedArray.getInt(0, Gravity.NO_GRAVITY);

        typedArray.recycle();
    }

    private void initMapClickListeners() {
        mMapClickListeners = new SparseArray<>();
    }

    private void initFinalTextView() {
        mFinalTextView = new I18nTextView(getContext());
        mFinalTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mFinalTextView.setLinkTextColor(getResources().getColorStateList(R.color.background_textlinks));
        mFinalTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mFinalTextView.setGravity(mTextGravity);

        // The view is added at index 0 during construction, before the inflater adds the XML
        // children, which is why the part loops start at index 1.
        super.addView(mFinalTextView);
    }

    private int accentColor() {
        TypedValue typedValue = new TypedValue();

        int[] attrs = new int[]{R.attr.colorAccent};
        TypedArray ta = getContext().obtainStyledAttributes(typedValue.data, attrs);
        int color = ta.getColor(0, 0);

        ta.recycle();
        return color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text is rebuilt on each measure, so changes to a child's text, style or listener
        // show after the next measure.
        mFinalTextView.setText(generateSpannableTextFromChilds());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Spannable generateSpannableTextFromChilds() {
        // super gives the real number of children; this class's own getChildCount always returns
        // 1.
        final int numChildren = super.getChildCount();
        StringBuilder finalText = new StringBuilder();

        // Child 0 is the final text view itself, so the parts start at index 1
        for (int i = 1; i < numChildren; i++) {
            View v = getChildAt(i);
            if (v instanceof I18nTextView) {
                I18nTextView child = (I18nTextView) v;
                finalText.append(child.getText().toString());
            }
            else {
                // Any child that is not an I18nTextView makes measuring fail with this exception.
                throw new RuntimeException("All views of I18nCompoundTextGroup must be I18nTextViews or extend I18nTextView");
            }
        }

        SpannableString spannableFinalText = new SpannableString(finalText);

        // currentIndex walks the joined string. Example: children "Hola " and "mundo" get the
        // ranges 0 to 5 and 5 to 10.
        int currentIndex = 0;
        for (int i = 1; i < numChildren; i++) {
            I18nTextView child = (I18nTextView) getChildAt(i);
            injectSpannables(currentIndex, currentIndex + child.getText().toString().length(), spannableFinalText, child);

            currentIndex += child.getText().toString().length();
        }

        return spannableFinalText;
    }

    /**
     * Each span covers the range from initialIndex up to, but not including, endIndex.
     * AbsoluteSizeSpan is given dip false because getTextSize returns pixels.
     */
    private void injectSpannables(int initialIndex, int endIndex, SpannableString spannableString, I18nTextView child) {
        //Typeface
        spannableString.setSpan(new CustomTypefaceSpan("", child.getTypeface()), initialIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //Color
        spannableString.setSpan(new ForegroundColorSpan(child.getCurrentTextColor()), initialIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //Size
        spannableString.setSpan(new AbsoluteSizeSpan((int) child.getTextSize(), false), initialIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //ClickListener
        ClickableSpan clickListener = mMapClickListeners.get(child.getId());
        // A child with no listener registered under its id keeps its styling but does not respond
        // to taps.
        if (clickListener != null) {
            spannableString.setSpan(clickListener, initialIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private float calculateProportion(I18nTextView child) {
        float firstChildSize = mFinalTextView.getTextSize();
        float currentChildSize = child.getTextSize();
        return currentChildSize / firstChildSize;
    }

    /**
     * A later call with the same id replaces the earlier listener. It takes effect on the next
     * measure, because spans are built there.
     */
    public void setItemClickListener(int id, ClickableSpan listener) {
        mMapClickListeners.put(id,listener);
    }

    @Override
    public int getChildCount() {
        return 1;
    }

}
