/*
 * Feeds a Spinner from a list, taking each item's text and id from the subclass through
 * getTextForItem and getItemId(T). The closed view is inflated from item_simple_textview and then
 * recolored. Dropdown rows are built in code as a FrameLayout around a TextView, reused through
 * convertView, and given a gray background on the spinner's selected position. An optional first
 * placeholder item is shown in the lighter color, and white-text mode forces white on the closed
 * view.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.FontManager;
import com.zenmeren.controlganadero.utils.MetricUtils;

import java.util.List;

public abstract class CGTextArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Captured from the dropdown's parent on the first getDropDownView call. Until then no row
     * gets the selected highlight.
     */
    private Spinner mContextSpinner;
    private boolean mWhiteText = false;
    /**
     * When true, position 0 is drawn with color_000000_alpha_50 instead of color_000000_alpha_85
     * in both the closed and the dropdown views.
     */
    private boolean mHasFirstDefaultItem = false;

    public CGTextArrayAdapter(@NonNull Context context, @NonNull List<T> objects, boolean whiteText) {
        super(context, R.layout.item_simple_textview, objects);
        setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mWhiteText = whiteText;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the subclass for the item at this position, not from the position
        // itself.
        return getItemId(getItem(position));
    }

    protected abstract long getItemId(T item);

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Text and color are replaced only when the layout yields an I18nTextView. The white-text
        // check runs afterwards, so in that mode it overrides the placeholder's lighter color too.
        View view = super.getView(position, convertView, parent);
        if (view instanceof I18nTextView) {
            I18nTextView tv = (I18nTextView) view;
            tv.setText(getTextForItem(getItem(position)));
            tv.setTextColor(ContextCompat.getColor(view.getContext(),
                    (mHasFirstDefaultItem && position == 0) ? R.color.color_000000_alpha_50 : R.color.color_000000_alpha_85));
        }
        if (mWhiteText && view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Only a Spinner parent is remembered, so the selected-row highlight depends on being
        // shown by a Spinner.
        if (parent instanceof Spinner) {
            mContextSpinner = (Spinner) parent;
        }
        if (convertView == null) {
            convertView = generateDropdownView();
        }
        // The cast to a ViewGroup with a TextView as first child holds for views from
        // generateDropdownView, which are the ones passed back later as convertView.
        return editDropdownViewFor(convertView, position);

    }

    /**
     * Both branches set the color because a recycled view may still carry position 0's lighter
     * color. The background is likewise set every time: color_EEEEEE for the spinner's selected
     * position and transparent for the rest.
     */
    private View editDropdownViewFor(View convertView, int position) {
        if ((mHasFirstDefaultItem && position == 0)) {
            TextView tv = (TextView) ((ViewGroup) convertView).getChildAt(0);
            tv.setTextColor(ContextCompat.getColor(convertView.getContext(),
                    (mHasFirstDefaultItem && position == 0) ? R.color.color_000000_alpha_50 : R.color.color_000000_alpha_85));
        } else {
            ((TextView) ((ViewGroup) convertView).getChildAt(0)).setTextColor(
                    ContextCompat.getColor(convertView.getContext(), R.color.color_000000_alpha_85));
        }
        ((TextView) ((ViewGroup) convertView).getChildAt(0)).setText(getTextForItem(getItem(position)));
        ((ViewGroup) convertView).getChildAt(0).setBackgroundColor(
                (mContextSpinner != null && mContextSpinner.getSelectedItemPosition() == position) ?
                getContext().getResources().getColor(R.color.color_EEEEEE) : Color.TRANSPARENT
        );
        return convertView;
    }

    /**
     * The outer frame adds 5 dp above and below the text's own 7 dp padding and gives the row an
     * opaque light background.
     */
    private View generateDropdownView() {
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setPadding(0, MetricUtils.dp(5), 0, MetricUtils.dp(5));
        frameLayout.setBackgroundColor(0xfffafafa);
        frameLayout.addView(generateTextView());
        return frameLayout;
    }

    private View generateTextView() {
        TextView textView = new TextView(getContext());
        textView.setPadding(MetricUtils.dp(20), MetricUtils.dp(7), MetricUtils.dp(20), MetricUtils.dp(7));
        textView.setTypeface(FontManager.getInstance().getRobotoRegular());
        textView.setTextColor(getContext().getResources().getColor(R.color.color_000000_alpha_85));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_15px));
        return textView;
    }

    @SuppressWarnings("unused")
    private int selectableItemBackground() {
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        return typedValue.resourceId;
    }

    protected abstract String getTextForItem(T item);

    /**
     * The flag is read only when views are bound, so rows already shown keep their colors until
     * they are bound again.
     */
    public void setHasFirstDefaultItem(boolean hasFirstDefaultItem) {
        mHasFirstDefaultItem = hasFirstDefaultItem;
    }
}
