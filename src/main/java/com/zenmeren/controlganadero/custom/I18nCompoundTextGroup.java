/*
 * Frame layout that merges its I18nTextView children into one styled, clickable text shown by a
 * single inner text view. The inner view is added in the constructor, so it is child 0 and
 * declared children follow from index 1. On each measure pass the children's texts are joined in
 * order, and each run gets spans for its typeface, color and pixel size. A run also gets a
 * ClickableSpan when one was registered for the child's id through setItemClickListener, and
 * LinkMovementMethod on the inner view makes those spans react to touch.
 */
package com.zenmeren.controlganadero.custom;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmeren.controlganadero.R;

public class I18nCompoundTextGroup extends FrameLayout
{
    /**
     * Read from the first styleable attribute before initalize() runs, so the inner view receives
     * it; the Context-only constructor keeps NO_GRAVITY.
     */
    private int mTextGravity = Gravity.NO_GRAVITY;
    private I18nTextView mFinalTextView;
    /**
     * Click spans keyed by child view id, read when the spans are rebuilt during measuring.
     */
    private SparseArray<ClickableSpan> mMapClickListeners;

    public I18nCompoundTextGroup(Context context)
    {
        super(context);
        initalize();
    }

    public I18nCompoundTextGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(attrs);
        initalize();
    }

    public I18nCompoundTextGroup(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initalize();
    }

    public I18nCompoundTextGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(attrs);
        initalize();
    }

    private void initalize()
    {
        initFinalTextView();
        initMapClickListeners();
    }

    private void initAttrs(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.I18nCompoundTextGroup);
        mTextGravity = a.getInt(0, Gravity.NO_GRAVITY);
        a.recycle();
    }

    private void initMapClickListeners()
    {
        mMapClickListeners = new SparseArray<>();
    }

    private void initFinalTextView()
    {
        mFinalTextView = new I18nTextView(getContext());
        mFinalTextView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Clickable runs are drawn in this color state list.
        mFinalTextView.setLinkTextColor(getResources().getColorStateList(R.color.background_textlinks));
        mFinalTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mFinalTextView.setGravity(mTextGravity);
        // NOTE: Use as 'super.addView' because we want the final text view to always be the first component of this group
        super.addView(mFinalTextView);
    }

    private int accentColor()
    {
        TypedValue typedValue = new TypedValue();
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * Callers of getChildCount(), including the superclass's own measuring, see only the inner
     * text view; the code here uses super.getChildCount() to reach the declared children.
     */
    @Override
    public int getChildCount()
    {
        // The final text will always return 1 for external callers
        return 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Before calling onMeasure, prepare the text that it
        // will be drawn
        mFinalTextView.setText(generateSpannableTextFromChilds());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Spannable generateSpannableTextFromChilds()
    {
        // Generate the text from the childs
        int childCount = super.getChildCount();
        StringBuilder text = new StringBuilder();
        // Starting at 1 skips the inner text view; any other child type throws, so the group may
        // hold only I18nTextViews.
        for (int i = 1; i < childCount; i++)
        {
            // NOTE: Only I18nTextView childs can be merged into the final text
            View child = getChildAt(i);
            if (!(child instanceof I18nTextView)) {
                throw new RuntimeException("All views of I18nCompoundTextGroup must be I18nTextViews or extend I18nTextView");
            } else
                text.append(((I18nTextView)child).getText().toString());
        }
        // Then inject the properties of each child to the final text view
        // NOTE: IMPORTANT.- We ignored the first view because it's our final text view
        SpannableString spannableString = new SpannableString(text);
        // Runs are laid end to end: children with texts "Hi " and "there" get spans over 0–3 and
        // 3–8.
        int currentTextPos = 0;
        for (int i = 1; i < childCount; i++)
        {
            I18nTextView textView = (I18nTextView)super.getChildAt(i);
            injectSpannables(currentTextPos, currentTextPos + textView.getText().toString().length(), spannableString, textView);
            currentTextPos += textView.getText().toString().length();
        }

        return spannableString;
    }

    private void injectSpannables(int start, int end, SpannableString text, I18nTextView textView)
    {
        CustomTypefaceSpan customTypeface = new CustomTypefaceSpan("", textView.getTypeface());
        // Each span excludes its start and includes its end, so text inserted right after a run
        // would take that run's style.
        text.setSpan(customTypeface, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textView.getCurrentTextColor());
        text.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // getTextSize() is in pixels, hence the false dip flag; the float is truncated, so 14.7px
        // becomes 14.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int)textView.getTextSize(), false /* not in DP */);
        text.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Inject the correct clickListener if was set before calling it
        ClickableSpan span = mMapClickListeners.get(textView.getId());
        // A child whose id has no registered span stays plain, non-clickable text.
        if (span != null)
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private float calculateProportion(I18nTextView textView)
    {
        float finalTextSize = mFinalTextView.getTextSize();
        float myTextSize = ((I18nTextView)textView).getTextSize();
        return (myTextSize / finalTextSize);
    }

    /**
     * Replaces any span stored for the same id; it affects only a child with that id and only from
     * the next measure pass.
     */
    public void setItemClickListener(int idTextView, ClickableSpan onClickListener)
    {
        // Make the link for this 'textView'
        mMapClickListeners.put(idTextView, onClickListener);
    }
}
