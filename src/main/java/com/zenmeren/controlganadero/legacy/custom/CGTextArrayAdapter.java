/*
 * Adapts a list of items for spinners, with subclasses supplying each item's display text and id.
 * The main view is inflated by ArrayAdapter from item_simple_textview and then has its text and
 * colour overwritten. Dropdown rows are built in code as a padded FrameLayout around a single
 * TextView and are reused when a convertView comes back. setHasFirstDefaultItem marks position 0
 * as a placeholder with its own colour, and the Spinner captured in getDropDownView is used to
 * highlight the currently selected row.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.zenmeren.controlganadero.legacy.utils.MetricUtils;

import java.util.List;

public abstract class CGTextArrayAdapter<T> extends ArrayAdapter<T> {

    private boolean mWhiteText = false;

    private boolean mHasFirstDefaultItem = false;

    public CGTextArrayAdapter(Context context, List<T> objects, boolean whiteText) {
        super(context, R.layout.item_simple_textview, objects);
        setDropDownViewResource(com.onesignal.R.layout.support_simple_spinner_dropdown_item); // for the spinner's dropdown
        mWhiteText = whiteText;
    }

    /**
     * Resolves the position to its item and delegates to the abstract getItemId(T), so ids come
     * from the item itself rather than from its position.
     */
    @Override
    public long getItemId(int position) {
        return getItemId(getItem(position));
    }

    protected abstract long getItemId(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the layout and binds the item's toString; the text is
        // replaced by getTextForItem only when the view is an I18nTextView.
        View tmpView = super.getView(position, convertView, parent);
        if (tmpView instanceof I18nTextView) {
            I18nTextView iTextView = (I18nTextView) tmpView;
            iTextView.setText(getTextForItem(getItem(position)));
            // With a default first item, position 0 gets color_000000_alpha_50 and every other
            // position gets color_000000_alpha_85.
            iTextView.setTextColor(ContextCompat.getColor(tmpView.getContext(), mHasFirstDefaultItem && position == 0 ? R.color.color_000000_alpha_50 : R.color.color_000000_alpha_85));
        }
        // Runs after the colour above, so white text overrides it for every position, the default
        // item included.
        if (mWhiteText && tmpView instanceof TextView) {
            ((TextView) tmpView).setTextColor(Color.WHITE);
        }
        return tmpView;
    }

    /**
     * Stays null until getDropDownView receives a Spinner parent; while null, no dropdown row is
     * highlighted.
     */
    private Spinner mContextSpinner;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (parent instanceof Spinner) {
            mContextSpinner = (Spinner) parent;
        }
        // A recycled convertView must have come from generateDropdownView, because
        // editDropdownViewFor casts it to ViewGroup and its first child to TextView.
        View dropdownView = convertView != null ? convertView : generateDropdownView();
        return editDropdownViewFor(dropdownView, position);
    }

    /**
     * Colour, text and background are reset on every call because rows are recycled across
     * positions: a row reused after showing position 0 would otherwise keep the placeholder
     * colour. The background is color_EEEEEE only when the position matches the spinner's
     * selection, and 0 otherwise.
     */
    private View editDropdownViewFor(View convertView, int position) {
        if (mHasFirstDefaultItem && position == 0) {
            TextView tmpView = (TextView) ((ViewGroup) convertView).getChildAt(0);
            tmpView.setTextColor(ContextCompat.getColor(convertView.getContext(), mHasFirstDefaultItem && position == 0 ? R.color.color_000000_alpha_50 : R.color.color_000000_alpha_85));
        } else {
            ((TextView) ((ViewGroup) convertView).getChildAt(0)).setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.color_000000_alpha_85));
        }
        ((TextView) ((ViewGroup) convertView).getChildAt(0)).setText(getTextForItem(getItem(position)));
        ((ViewGroup) convertView).getChildAt(0).setBackgroundColor(mContextSpinner != null && mContextSpinner.getSelectedItemPosition() == position ? getContext().getResources().getColor(R.color.color_EEEEEE) : 0);
        return convertView;
    }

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

    private int selectableItemBackground() {
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        return outValue.resourceId;
    }

    /**
     * Supplies the text for both the main view and the dropdown rows.
     */
    protected abstract String getTextForItem(T item);

    /**
     * Only read when views are bound, so rows already on screen keep their colour until they are
     * bound again.
     */
    public void setHasFirstDefaultItem(boolean hasFirstDefaultItem) {
        mHasFirstDefaultItem = hasFirstDefaultItem;
    }
}
