/*
 * Material text input that applies an app font and a translated hint from layout attributes. It
 * reports the back key, pressed while the keyboard is up, to an optional listener, and it routes
 * errors to an enclosing TextInputLayout. Translation works as in the button: I18nUtils at
 * runtime, the raw translations file's "es" table in the layout editor.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.FontManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Hashtable;

public class I18nEditText extends TextInputEditText
{
    /**
     * Called when the back key is released before the input method handles it.
     */
    public interface IKeyboardKeys
    {
        public void onBackKeyboardKeyPressed();
    }

    private IKeyboardKeys mListener;

    /**
     * Language code to key-to-text tables; filled only in the layout editor.
     */
    private Hashtable mLanguages;

    public I18nEditText(Context context)
    {
        super(context);
    }

    public I18nEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.I18nEditText);

        if (isInEditMode())
        {
            initTranslations();
            initFonts();
        }

        if (a.hasValue(0))
            setTypeface(FontManager.getInstance().getAppFont(a.getInt(0, 1)));
        // Attribute 2 is a translation key and attribute 1 is appended verbatim after the current
        // hint, so a translated "Weight" and " (kg)" give "Weight (kg)".
        if (a.hasValue(2))
            setHint(getTranslatedResource(a.getString(2)));
        if (a.hasValue(1))
            setHint((getHint() != null ? getHint() : "") + a.getString(1));
        a.recycle();
    }

    private void initTranslations()
    {
        mLanguages = new Hashtable<String, Hashtable<String, String>>();
        I18nUtils.addTranslations(getContext(), R.raw.translations, mLanguages);
    }

    public IKeyboardKeys getKeyboardListener()
    {
        return mListener;
    }

    public void setKeyboardListener(IKeyboardKeys listener)
    {
        mListener = listener;
    }

    private void initFonts()
    {
        FontManager.getInstance(getResources().getAssets());
    }

    private String getTranslatedResource(String resourceId)
    {
        if (!isInEditMode())
            return I18nUtils.getTranslatedResource(resourceId);
        else
        {
            Hashtable<String, String> resourceTable = (Hashtable<String, String>) mLanguages.get("es");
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
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        // Only the release triggers the callback, so one press notifies once; the event still
        // reaches super either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mListener != null)
            mListener.onBackKeyboardKeyPressed();

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void setError(CharSequence error)
    {
        // The parent and then the grandparent are checked because TextInputLayout may place the
        // field inside an inner frame. Its error area is enabled only while the error is non-null,
        // and without such a layout the plain widget error is used.
        if (getParent() instanceof TextInputLayout)
        {
            ((TextInputLayout) getParent()).setError(error);
            ((TextInputLayout) getParent()).setErrorEnabled(error != null);
        }
        else if (getParent().getParent() instanceof TextInputLayout)
        {
            ((TextInputLayout) getParent().getParent()).setError(error);
            ((TextInputLayout) getParent().getParent()).setErrorEnabled(error != null);
        } else
            super.setError(error);
    }
}
