/*
 * A spinner that shows colored hint text until a selection is made. On construction it installs a
 * one-row placeholder adapter holding the hint. Each setAdapter posts a task that overwrites the
 * first child view with the hint text and color and sets mHintVisible. While that flag is set, the
 * listener wrapper drops selection events. Both setSelection overloads are posted, so they run
 * after hint tasks posted earlier. They clear the flag, and for position 0 while the hint is
 * showing, they refresh the adapter and report the selection directly.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import java.util.Hashtable;

@SuppressWarnings("unchecked")
public class I18nHintAppCompatSpinner extends AppCompatSpinner {

    /**
     * These defaults apply unless the XML attributes override them. The alpha of 0x77 makes the
     * default color a translucent black.
     */
    private String mHintText = "Hint";
    private int mHintTextColor = 0x77000000;
    private boolean mHintVisible;

    private Hashtable<String, Hashtable<String, String>> mLanguages;

    public I18nHintAppCompatSpinner(Context context) {
        super(context);
        initialize();
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, int mode) {
        super(context, mode);
        initialize();
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
        // initAttrs runs before initPlaceholder so the placeholder row is built with the XML hint
        // text and color.
        initAttrs(attrs);
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        initAttrs(attrs);
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        initialize();
        initAttrs(attrs);
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
        initialize();
        initAttrs(attrs);
        initPlaceholder();
    }

    private void initPlaceholder() {

        ArrayAdapter<String> placeholderAdapter =
                new ArrayAdapter<String>(getContext(),
                        R.layout.item_simple_textview,
                        new String[] { mHintText } ) {

                    // Only getView is recolored, so the row shown in the closed spinner uses the
                    // hint color. Dropdown rows, built by getDropDownView, keep the layout's own
                    // color.
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        ((TextView)v).setTextColor(mHintTextColor);

                        return v;
                    }
                };

        setAdapter(placeholderAdapter);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.I18nHintAppCompatSpinner);

        if (isInEditMode()) {
            initTranslations();
        }

        if (typedArray.hasValue(0)) {
            int currentHintTextColor = typedArray.getColor(0, mHintTextColor);
            setHintTextColor(currentHintTextColor);
        }

        if (typedArray.hasValue(1)) {
            setHintText(getTranslatedResource(typedArray.getString(1)));
        }

        typedArray.recycle();
    }

    /**
     * The hint text and color are applied in a posted task. If there is no child view yet, or the
     * first child is not a TextView, the hint is skipped and mHintVisible is left unchanged.
     */
    private void initialize() {
        post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() == 0) return;

                View view = getChildAt(0);
                if (! (view instanceof TextView) ) return;

                TextView textView = (TextView) view;
                textView.setText(mHintText);
                textView.setTextColor(mHintTextColor);
                mHintVisible = true;
            }
        });
    }

    /**
     * Position 0 while the hint shows: the hint only overwrote the view, so notifyDataSetChanged
     * rebuilds the row from the adapter. The flag is cleared before the listener call because
     * getOnItemSelectedListener returns the wrapper installed below, which drops calls while the
     * flag is set.
     */
    @Override
    public void setSelection(final int position, final boolean animate) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position == 0 && mHintVisible && getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();

                    mHintVisible = false;
                    OnItemSelectedListener listener = getOnItemSelectedListener();
                    if (listener != null) {
                        listener.onItemSelected(I18nHintAppCompatSpinner.this, getSelectedView(), position, getSelectedItemId());
                    }
                } else {
                    // Any other position, or a call made when no hint is showing, goes to the real
                    // selection. The flag is then cleared so that later selection events reach the
                    // listener.
                    I18nHintAppCompatSpinner.super.setSelection(position, animate);
                    mHintVisible = false;
                }
            }
        });
    }

    /**
     * Same logic as the two-argument overload, using the superclass call that takes no animation
     * flag.
     */
    @Override
    public void setSelection(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position == 0 && mHintVisible && getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter)getAdapter()).notifyDataSetChanged();

                    mHintVisible = false;
                    OnItemSelectedListener listener = getOnItemSelectedListener();
                    if (listener != null) {
                        listener.onItemSelected(I18nHintAppCompatSpinner.this, getSelectedView(), position, getSelectedItemId());
                    }
                } else {
                    I18nHintAppCompatSpinner.super.setSelection(position);
                    mHintVisible = false;
                }
            }
        });
    }

    /**
     * The given listener is wrapped. Selection events that arrive while the hint is showing are
     * dropped, and onNothingSelected is never passed on.
     */
    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null && !mHintVisible) {
                    listener.onItemSelected(parent,view,position,id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Only stores the value. The posted hint task reads mHintText when it runs, so the new text
     * shows only if it is set before that task runs.
     */
    public void setHintText(String hintText) {
        mHintText = hintText;
    }

    public void setHintTextColor(int color) {
        mHintTextColor = color;
    }

    private void initTranslations() {
        mLanguages = new Hashtable<String, Hashtable<String, String>>();
        I18nUtils.addTranslations(getContext(), R.raw.translations, mLanguages);
    }

    /**
     * In edit mode, keys are looked up in the "es" table, and a missing table or key leaves the
     * key as the text. Literal backslash-n sequences become line breaks.
     */
    private String getTranslatedResource(String resource) {
        if (!isInEditMode()) {
            return I18nUtils.getTranslatedResource(resource);
        }
        else {
            Hashtable<String,String> dataTable = mLanguages.get("es");
            if (dataTable != null) {
                String data = dataTable.get(resource);
                if (data != null) {
                    resource = data;
                }
            }
        }
        return resource.replace("\\n", "\n");
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Every adapter change posts the hint task again, so the hint returns over the new
        // adapter's first row and selection events are dropped again until setSelection runs.
        super.setAdapter(adapter);
        initialize();
    }
}
