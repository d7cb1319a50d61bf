/*
 * Wraps a TextInputLayout around a TextInputEditText that it builds itself from the same XML
 * attributes, so styling and listeners reach the field that is actually typed into. The
 * constructor order matters: the inner field must exist before initAttrs calls the setters that
 * write to it, and initConfig runs last so the final hint mode decides where the hint is shown.
 * Setters and listener registrations are forwarded to the inner field. When the floating hint is
 * enabled, the layout shows the hint and the inner field's own hint is cleared. Otherwise the
 * inner field shows the hint itself.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.legacy.utils.FontManager;
import com.google.android.material.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Hashtable;

public class I18nMaterialEditText extends TextInputLayout {

    /**
     * Never assigned or read in this class.
     */
    private Drawable mDrawableCloseButton;
    /**
     * The real editable field; most public and private setters write straight to it.
     */
    private TextInputEditText mTextInputEditText;
    private Hashtable mLanguages;
    private TextWatcher mTextWatcherCloseButton;
    /**
     * Notified when the back key is released before the IME handles it; null means nobody is told.
     */
    private I18nEditText.IKeyboardKeys mListener;

    public I18nMaterialEditText(Context context) {
        super(context);

        initText();
        addView(mTextInputEditText);
    }

    public I18nMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The inner field is built before initAttrs because every setter it calls dereferences
        // mTextInputEditText.
        initText(attrs);
        initAttrs(attrs);
        addView(mTextInputEditText);
        // Runs last so setHintEnabled sees the hint already set by initAttrs; a true value clears
        // the inner field's hint and leaves only the floating one.
        initConfig(attrs);
    }

    private void initConfig(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextInputLayout);
        // Defaults to false when the attribute is absent, so the hint stays inside the field
        // unless the layout asks otherwise.
        boolean hintEnabled = a.getBoolean(R.styleable.TextInputLayout_hintEnabled, false);
        setHintEnabled(hintEnabled);
        a.recycle();
    }

    @Override
    public void setHint(CharSequence hint) {
        super.setHint(hint);
        // Overrides can be invoked from the superclass constructor before the inner field exists,
        // hence the null check. The inner field only gets the hint when the layout is not showing
        // it as a floating label.
        if (mTextInputEditText != null && !isHintEnabled()) {
            mTextInputEditText.setHint(hint);
        }
    }

    @Override
    public void setHintEnabled(boolean enabled) {
        super.setHintEnabled(enabled);
        if (enabled && mTextInputEditText != null) {
            // Prevents the hint from showing twice, once as the floating label and once inside the
            // field.
            mTextInputEditText.setHint("");
        }
    }

    private void initText() {
        mTextInputEditText = new TextInputEditText(getContext());
        mTextInputEditText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initText(AttributeSet attrs) {
        mTextInputEditText = new TextInputEditText(getContext(), attrs);
        mTextInputEditText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initAttrs(AttributeSet attrs) {

        // The numeric indices below are positions in this styleable array, so they must keep the
        // attributes' declaration order.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.zenmeren.controlganadero.R.styleable.I18nMaterialEditText);

        if (isInEditMode()) {
            // Preview rendering has no runtime translation source, so the local table is loaded
            // first for getTranslatedResource to use.
            initTranslations();
        }
        if (!isInEditMode()) {
            if (a.hasValue(2)) {
                setInnerTypeface(FontManager.getInstance().getAppFont(a.getInt(2, 1)));
            }

        }

        if (a.hasValue(4)) {
            setHint(getTranslatedResource(a.getString(4)));
        }

        if (a.hasValue(3)) {
            // Appends the suffix to whichever hint is currently visible. For example, hint "Peso"
            // with suffix " *" becomes "Peso *".
            setHint((isHintEnabled() ? getHint() : mTextInputEditText.getHint()) + a.getString(3));
        }

        if (a.hasValue(10)) {
            // getDimension already returns pixels, and setTextSize applies them as
            // COMPLEX_UNIT_PX, so the size is not scaled a second time.
            setTextSize(a.getDimension(10, 15));
        }

        if (a.hasValue(6)) {
            setInputType(a.getInt(6, InputType.TYPE_CLASS_TEXT));
        }

        if (a.hasValue(5)) {
            setImeOptions(a.getInt(5, EditorInfo.IME_ACTION_DONE));
        }

        if (a.hasValue(8)) {
            setTextColor(a.getColor(8, Color.WHITE));
        }

        if (a.hasValue(0)) {
            setEditable(a.getBoolean(0, true));
        }

        if (a.hasValue(1)) {
            setEllipsize(a.getInt(1, 0));
        }

        if (a.hasValue(7)) {
            setSingleLine(a.getBoolean(7, false));
        }

        if (a.hasValue(9)) {
            setTextPaddingRight(a.getDimensionPixelSize(9, 0));
        }

        a.recycle();

    }

    private void setTextPaddingRight(int textPaddingRight) {
        // An invisible right-side drawable is needed for compound drawable padding to apply, which
        // leaves the given number of pixels blank at the text's right end.
        mTextInputEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, new ColorDrawable(Color.TRANSPARENT), null);
        mTextInputEditText.setCompoundDrawablePadding(textPaddingRight);
    }

    private void setSingleLine(boolean singleLineI18n) {
        mTextInputEditText.setSingleLine(singleLineI18n);
    }

    private void setEllipsize(int ellipsize) {
        mTextInputEditText.setEllipsize(getTruncateAt(ellipsize));
    }

    /**
     * Maps the XML integer to a truncation mode. For example, 3 gives END. Zero and any unknown
     * value give null, which means no ellipsizing.
     */
    private TextUtils.TruncateAt getTruncateAt(int ellipsize) {
        TextUtils.TruncateAt result;
        switch (ellipsize) {
            case 1:
                result = TextUtils.TruncateAt.START;
                break;
            case 2:
                result = TextUtils.TruncateAt.MIDDLE;
                break;
            case 3:
                result = TextUtils.TruncateAt.END;
                break;
            case 4:
                result = TextUtils.TruncateAt.MARQUEE;
                break;
            case 0:
            default:
                result = null;
                break;
        }
        return result;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        if (mTextInputEditText != null) {
            // Taps land on the inner field rather than the layout, so the field needs the same
            // listener to react.
            mTextInputEditText.setOnClickListener(l);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        super.setOnFocusChangeListener(l);
        mTextInputEditText.setOnFocusChangeListener(l);
    }

    public void addTextChangedListener(TextWatcher tw) {
        mTextInputEditText.addTextChangedListener(tw);
    }


    private void setInnerTypeface(Typeface applicationFont) {
        mTextInputEditText.setTypeface(applicationFont);
        invalidate();
    }

    private void initTranslations() {
        mLanguages = new Hashtable();
        // Fills mLanguages with per-language tables read from the raw translations resource;
        // getTranslatedResource reads the "es" entry.
        I18nUtils.addTranslations(getContext(), com.zenmeren.controlganadero.R.raw.translations, mLanguages);
    }

    public I18nEditText.IKeyboardKeys getKeyboardListener() {
        return mListener;
    }

    public void setKeyboardListener(I18nEditText.IKeyboardKeys listener) {
        mListener = listener;
    }

    private void initFonts() {
        FontManager.getInstance(getResources().getAssets());
    }

    /**
     * At runtime this delegates to I18nUtils. In preview it looks the code up in the locally
     * loaded "es" table, falls back to the code itself, and turns literal backslash-n sequences
     * into real line breaks, so "A\\nB" shows as two lines.
     */
    private String getTranslatedResource(String code) {
        if (!isInEditMode()) {
            return I18nUtils.getTranslatedResource(code);
        } else {
            Hashtable translations = (Hashtable) mLanguages.get("es");
            if (translations != null) {
                String value = (String) translations.get(code);
                if (value != null) {
                    code = value;
                }
            }
            return code.replace("\\n","\n");
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Pre-IME events are delivered to the focused inner field, so back is reported here too.
        if (mTextInputEditText.isFocused() && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && mListener != null) {
            mListener.onBackKeyboardKeyPressed();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Reports a back release that reaches this view directly; dispatchKeyEventPreIme covers
        // the case where the inner field holds focus.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mListener != null) {
            mListener.onBackKeyboardKeyPressed();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public int getBaseline() {
        // Lets baseline-aligned parents line up with the inner field's text. With the floating
        // hint on, the field's top padding is added to its baseline.
        return isHintEnabled() ? (mTextInputEditText.getPaddingTop() + mTextInputEditText.getBaseline()) : mTextInputEditText.getBaseline();
        // This returns the baseline for the wrapped EditText.
    }

    public void setTextColor(int colorTint) {
        mTextInputEditText.setTextColor(colorTint);
    }

    public void setImeOptions(int imeOptions) {
        mTextInputEditText.setImeOptions(imeOptions);
    }

    public void setInputType(int inputType) {
        mTextInputEditText.setInputType(inputType);
    }

    public void setTextSize(float dimension) {
        // Expects pixels, matching the value initAttrs reads with getDimension.
        mTextInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
    }

    public void setText(String s) {
        mTextInputEditText.setText(s);
    }

    private void setEditable(boolean editable) {
        if (!editable) {
            // Stores the current key listener in the view tag before removing it, so that a later
            // call with true can restore it. The tag is therefore reserved for this purpose.
            mTextInputEditText.setTag(mTextInputEditText.getKeyListener());
            mTextInputEditText.setKeyListener(null);
        } else {
            mTextInputEditText.setKeyListener((KeyListener) mTextInputEditText.getTag());
        }
    }

    public Editable getText() {
        return mTextInputEditText.getText();
    }

}
