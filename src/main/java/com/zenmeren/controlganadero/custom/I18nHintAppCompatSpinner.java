package com.zenmeren.controlganadero.custom;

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

/**
 * Custom {@link AppCompatSpinner} which allows to set a hint on the first element of the list
 */

public class I18nHintAppCompatSpinner extends AppCompatSpinner
{
    /**
     * mHintVisible is true while the selected view shows the hint instead of an item. While it is
     * true, item-selected events are dropped.
     */
    private String mHintText = "Hint";
    private int mHintTextColor = 0x77000000;
    private boolean mHintVisible;

    private Hashtable<String, Hashtable<String, String>> mLanguages;

    public I18nHintAppCompatSpinner(Context context)
    {
        super(context);
        initialize();
        // Runs after the other setup so the adapter holds the hint text that was current at
        // construction.
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, int mode)
    {
        super(context, mode);
        initialize();
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
        initAttrs(attrs);
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize();
        initAttrs(attrs);
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode)
    {
        super(context, attrs, defStyleAttr, mode);
        initialize();
        initAttrs(attrs);
        initPlaceholder();
    }

    public I18nHintAppCompatSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme)
    {
        super(context, attrs, defStyleAttr, mode, popupTheme);
        initialize();
        initAttrs(attrs);
        initPlaceholder();
    }

    /**
     * Set the placeholder as the only item of the list
     */
    private void initPlaceholder()
    {
        // Single-item adapter whose only entry is the hint, drawn in the hint color. Setting it
        // also posts initialize again.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.item_simple_textview, new String[]{mHintText}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // First item is always the placeholder, so we dont need to evaluate the position here
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(mHintTextColor);
                return view;
            }
        };
        setAdapter(adapter);
    }

    private void initAttrs(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.I18nHintAppCompatSpinner);
        if (isInEditMode())
            initTranslations();

        if (a.hasValue(0))
            mHintTextColor = a.getColor(0, mHintTextColor);
        if (a.hasValue(1))
            mHintText = getTranslatedResource(a.getString(1));
        a.recycle();
    }

    /**
     * Posted so it runs after layout. If the spinner has no child yet, nothing happens and the
     * hint is not shown. It can run several times (constructor and every setAdapter), and each run
     * sets the same text and color.
     */
    private void initialize()
    {
        // Once the spinner is laid out, show the hint in its selected view
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (getChildCount() == 0)
                    return;
                View childView = getChildAt(0);
                if (childView instanceof TextView)
                {
                    TextView spinnerTextView = (TextView) childView;
                    // Set the text and the color to falsify a hint.
                    spinnerTextView.setText(mHintText);
                    spinnerTextView.setTextColor(mHintTextColor);
                    mHintVisible = true;
                }
            }
        });
    }

    @Override
    public void setSelection(final int position, final boolean animate)
    {
        // Posted so it runs after any pending initialize. Selecting 0 while the hint shows does
        // not call super. It redraws through notifyDataSetChanged and reports the selection
        // itself. mHintVisible is cleared first because the wrapping listener drops events while
        // the hint is visible.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Spinners (except editable ones) always have one child which is the only visible TextView of the Spinner.
                if (position == 0 && mHintVisible && getAdapter() instanceof BaseAdapter)
                {
                    // Remove the placeholder hint option on the first list item,
                    // if the user selects it.
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                    mHintVisible = false;
                    AdapterView.OnItemSelectedListener listener = getOnItemSelectedListener();
                    if (listener != null)
                        listener.onItemSelected(I18nHintAppCompatSpinner.this, getSelectedView(), position, getSelectedItemId());
                } else
                {
                    I18nHintAppCompatSpinner.super.setSelection(position, animate);
                    mHintVisible = false;
                }
            }
        });
    }

    @Override
    public void setSelection(final int position)
    {
        // Same handling as the two-argument overload, without the animate flag.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Spinners (except editable ones) always have one child which is the only visible TextView of the Spinner.
                if (position == 0 && mHintVisible && getAdapter() instanceof BaseAdapter)
                {
                    // Remove the placeholder hint option on the first list item,
                    // if the user selects it.
                    ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                    mHintVisible = false;
                    AdapterView.OnItemSelectedListener listener = getOnItemSelectedListener();
                    if (listener != null)
                        listener.onItemSelected(I18nHintAppCompatSpinner.this, getSelectedView(), position, getSelectedItemId());
                } else
                {
                    I18nHintAppCompatSpinner.super.setSelection(position);
                    mHintVisible = false;
                }
            }
        });
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener)
    {
        super.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
            {
                // Events are dropped while the hint is visible. onNothingSelected is never
                // forwarded to the caller's listener.
                if (listener == null || mHintVisible)
                    // Ignore the placeholder "hint" option, if the first item is @ the list
                    return;
                listener.onItemSelected(parentView, selectedItemView, position, id);
            }

            public void onNothingSelected(AdapterView<?> parentView)
            {
                // do nothing
            }
        });
    }

    /**
     * Only stores the value. It shows at the next initialize run, for example after setAdapter,
     * and does not change the placeholder adapter already built.
     */
    public void setHintText(String hint)
    {
        mHintText = hint;
    }

    public void setHintTextColor(int color)
    {
        mHintTextColor = color;
    }

    private void initTranslations()
    {
        mLanguages = new Hashtable<String, Hashtable<String, String>>();
        I18nUtils.addTranslations(getContext(), R.raw.translations, mLanguages);
    }

    /**
     * In the editor the "es" table is used. An unknown key is kept as written, and literal "\n"
     * sequences become line breaks.
     */
    private String getTranslatedResource(String resourceId)
    {
        if (!isInEditMode())
            return I18nUtils.getTranslatedResource(resourceId);
        else
        {
            Hashtable<String, String> resourceTable = mLanguages.get("es");
            if (resourceTable != null)
            {
                String textResourceString = resourceTable.get(resourceId);
                if (textResourceString != null)
                    resourceId = textResourceString;
            }
            resourceId = resourceId.replace("\\n", "\n");
            return resourceId;
        }
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter)
    {
        // A new adapter redraws the selected item, so the hint is posted again. Once laid out,
        // mHintVisible becomes true again.
        super.setAdapter(adapter);
        // Once initialized, call again initialize to ensure the 'hintText' is correctly set, for example
        // when a 'selectedItem' is set
        initialize();
    }
}
