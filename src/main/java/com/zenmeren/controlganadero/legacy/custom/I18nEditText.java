/*
 * A Material text field that takes its font and hint from XML attributes, translates the hint key,
 * and reports the back key to a listener. Attribute 0 chooses an app font, attribute 2 is a
 * translation key for the hint, and attribute 1 is text appended to the hint. Errors go to an
 * enclosing TextInputLayout when the parent or grandparent is one.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Hashtable;

@SuppressWarnings("unchecked")
public class I18nEditText extends TextInputEditText {

    /**
     * A raw table mapping a language code to a key-to-text table. It is filled only in edit mode,
     * hence the casts where it is read.
     */
    private Hashtable mLanguages;
    private IKeyboardKeys mListener;

    /**
     * Without an AttributeSet, no font or hint attributes are applied.
     */
    public I18nEditText(Context context) {
        super(context);
    }

    public I18nEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.I18nEditText);

        if (isInEditMode()) {
            initTranslations();
            initFonts();
        }

        if (typedArray.hasValue(0)) {
            Typeface typeface = FontManager.getInstance().getAppFont(typedArray.getInt(0, 1));
            setTypeface(typeface);
        }

        // The translated key is set before the suffix below, so the suffix always ends up after
        // it.
        if (typedArray.hasValue(2)) {
            setHint(getTranslatedResource(typedArray.getString(2)));
        }

        // If no hint is set, an empty string stands in so the suffix is used alone. Example: a
        // hint translated to "Peso" with the suffix " *" gives "Peso *".
        if (typedArray.hasValue(1)) {
            setHint((getHint() != null ? getHint() : "") + typedArray.getString(1));
        }

        typedArray.recycle();
    }

    private void initTranslations() {
        mLanguages = new Hashtable<String, Hashtable>();
        I18nUtils.addTranslations(getContext(), R.raw.translations, mLanguages);
    }

    public IKeyboardKeys getKeyboardListener() {
        return mListener;
    }

    public void setKeyboardListener(IKeyboardKeys mListener) {
        this.mListener = mListener;
    }

    private void initFonts() {
        FontManager.getInstance(this.getResources().getAssets());
    }

    /**
     * In edit mode, a missing "es" table or a missing key leaves the key itself as the text.
     * Literal backslash-n sequences become line breaks.
     */
    private String getTranslatedResource(String resource) {
        if (!isInEditMode()) {
            return I18nUtils.getTranslatedResource(resource);
        }
        else {
            Hashtable dataTable = (Hashtable) mLanguages.get("es");
            if (dataTable != null) {
                String data = (String) dataTable.get(resource);
                if (data != null) {
                    resource = data;
                }
            }
        }
        return resource.replace("\\n", "\n");
    }

    /**
     * The listener is told once per back press, on ACTION_UP. The event is still passed to the
     * superclass either way.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (event.getAction() == KeyEvent.ACTION_UP)
            {
                if (mListener != null) mListener.onBackKeyboardKeyPressed();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * When error is null, setErrorEnabled(false) also turns off the layout's error area, not just
     * its message.
     */
    @Override
    public void setError(CharSequence error) {
        if (this.getParent() instanceof TextInputLayout) {
            ((TextInputLayout) this.getParent()).setError(error);
            ((TextInputLayout) this.getParent()).setErrorEnabled(error != null);
        }

        // The built-in error is used only when neither is a TextInputLayout.
        else if (this.getParent().getParent() instanceof TextInputLayout) {
            ((TextInputLayout) this.getParent().getParent()).setError(error);
            ((TextInputLayout) this.getParent().getParent()).setErrorEnabled(error != null);
        }
        else {
            super.setError(error);
        }
    }

    /**
     * Implemented by callers that need to know when back is pressed while this field has the
     * keyboard.
     */
    public interface IKeyboardKeys {
        void onBackKeyboardKeyPressed();
    }

}
