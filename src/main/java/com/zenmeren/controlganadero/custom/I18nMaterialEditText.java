/*
 * Wraps a Material TextInputLayout around an inner TextInputEditText that it creates itself, and
 * forwards text, hint, input, style and listener setters to that inner field. The attribute
 * constructor first builds the field from the same attributes and applies the custom attributes in
 * initAttrs. It then adds the field as a child and reads the hint-enabled flag last in initConfig,
 * so when that flag is true the inner hint set earlier is cleared. Hint strings pass through
 * getTranslatedResource, which uses I18nUtils at runtime and a locally loaded Spanish table in the
 * layout editor preview.
 */
package com.zenmeren.controlganadero.custom;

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
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.utils.FontManager;
import com.google.android.material.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Hashtable;

public class I18nMaterialEditText extends TextInputLayout {
    private TextInputEditText mTextInputEditText;
    private Drawable mDrawableCloseButton;
    private TextWatcher mTextWatcherCloseButton;
    /**
     * Cache for the available languages
     */
    private Hashtable mLanguages;
    /**
     * Receives back-key callbacks from the two pre-IME hooks below; it may stay null, and both
     * hooks check for that.
     */
    private I18nEditText.IKeyboardKeys mListener;

    public I18nMaterialEditText(Context context) {
        super(context);
        initText();
        addView(mTextInputEditText);
    }

    public I18nMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner field receives the same AttributeSet, so standard EditText attributes in the
        // layout apply to it directly.
        initText(attrs);
        initAttrs(attrs);
        addView(mTextInputEditText);
        initConfig(attrs);

    }

    private void initConfig(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextInputLayout);
        // The boolean at index 35 of the TextInputLayout styleable is read with a default of
        // false, so when it is absent the floating hint is turned off for this view.
        boolean hintEnabled = a.getBoolean(35, false);
        setHintEnabled(hintEnabled);
        a.recycle();
    }


    @Override
    public void setHint(CharSequence hint) {
        // When the layout's own hint is disabled, the hint is also set on the inner field so it
        // still shows inside the box. The null check covers calls that arrive before initText has
        // created the field.
        super.setHint(hint);
        if (mTextInputEditText != null && !isHintEnabled()) {
            mTextInputEditText.setHint(hint);
        }
    }


    @Override
    public void setHintEnabled(boolean enabled) {
        super.setHintEnabled(enabled);
        // Enabling the layout hint blanks the inner field's hint so the same text is not shown
        // twice. Disabling it leaves the inner hint as it is.
        if (enabled) {
            if (mTextInputEditText != null) {
                mTextInputEditText.setHint("");
            }
        }
    }


    private void initText() {
        mTextInputEditText = new TextInputEditText(getContext());
        mTextInputEditText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * Both initText variants make the field fill the parent in both directions; this one also
     * passes the XML attributes to the new field.
     */
    private void initText(AttributeSet attrs) {
        mTextInputEditText = new TextInputEditText(getContext(), attrs);
        mTextInputEditText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

    }


    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.zenmeren.controlganadero.R.styleable.I18nMaterialEditText);

        // Translations are loaded locally only for the layout editor preview; at runtime
        // getTranslatedResource goes through I18nUtils instead.
        if (isInEditMode())
            initTranslations();

        // The app font is skipped in the preview. The int at index 2, default 1, selects the font
        // from FontManager.
        if (!isInEditMode() && a.hasValue(2)) {
            setInnerTypeface(FontManager.getInstance().getAppFont(a.getInt(2, 1)));
        }

        // This runs before the suffix step below, so the suffix is appended to the translated
        // hint.
        if (a.hasValue(4)) {
            setHint(getTranslatedResource(a.getString(4)));
        }

        if (a.hasValue(3)) {
            // The current hint is read from whichever view holds it: the layout when its hint is
            // enabled, otherwise the inner field. For a hint "Peso" and a suffix " *" the result
            // is "Peso *".
            setHint((isHintEnabled() ? getHint() : mTextInputEditText.getHint()) + a.getString(3));
        }


        if (a.hasValue(10)) {
            // getDimension already returns pixels and setTextSize uses COMPLEX_UNIT_PX, so the
            // size is not scaled a second time.
            setTextSize(a.getDimension(10, 15.0f));
        }

        if (a.hasValue(6)) {
            setInputType(a.getInt(6, InputType.TYPE_CLASS_TEXT));
        }


        if (a.hasValue(5)) {
            setImeOptions(a.getInt(5, EditorInfo.IME_ACTION_DONE));
        }

        if (a.hasValue(8)) {
            setTextColor(a.getColor(8, android.graphics.Color.WHITE));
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


    /**
     * A transparent drawable on the right makes TextView apply the compound drawable padding
     * there, which then acts as right-hand text padding. Any compound drawables already on the
     * field are replaced.
     */
    private void setTextPaddingRight(int padding) {
        mTextInputEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, new ColorDrawable(Color.TRANSPARENT), null);
        mTextInputEditText.setCompoundDrawablePadding(padding);
    }

    private void setSingleLine(boolean singleLine) {
        mTextInputEditText.setSingleLine(singleLine);
    }

    private void setEllipsize(int ellipsize) {
        mTextInputEditText.setEllipsize(getTruncateAt(ellipsize));
    }

    /**
     * Maps the integer attribute to a truncation mode: 1 START, 2 MIDDLE, 3 END, 4 MARQUEE. A
     * value of 0, or any other value, gives null, which turns ellipsizing off.
     */
    private TextUtils.TruncateAt getTruncateAt(int ellipsize) {
        switch (ellipsize) {
            case 1:
                return TextUtils.TruncateAt.START;

            case 2:
                return TextUtils.TruncateAt.MIDDLE;

            case 3:
                return TextUtils.TruncateAt.END;

            case 4:
                return TextUtils.TruncateAt.MARQUEE;
        }
        return null;
    }


    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The inner field handles touches on the text area itself, so it needs the listener too.
        // Clicks there report the inner field as the view.
        super.setOnClickListener(listener);
        if (mTextInputEditText != null) {
            mTextInputEditText.setOnClickListener(listener);
        }
    }


    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        super.setOnFocusChangeListener(l);
        // Focus changes of the inner field reach the same listener, with the inner field as the
        // view argument.
        mTextInputEditText.setOnFocusChangeListener(l);
    }


    public void addTextChangedListener(TextWatcher watcher) {
        mTextInputEditText.addTextChangedListener(watcher);
    }

    /**
     * Sets the inner typeface for the EditText.
     */
    private void setInnerTypeface(Typeface typeface) {
        mTextInputEditText.setTypeface(typeface);
        invalidate();
    }

    /**
     * Initializes the translations from the translations filename.
     */
    private void initTranslations() {
        mLanguages = new Hashtable();
        I18nUtils.addTranslations(getContext(), com.zenmeren.controlganadero.R.raw.translations, mLanguages);
    }


    public I18nEditText.IKeyboardKeys getKeyboardListener() {
        return mListener;
    }

    public void setKeyboardListener(I18nEditText.IKeyboardKeys listener) {
        this.mListener = listener;
    }

    /**
     * Initializes the Fonts from the assets folder
     */
    private void initFonts() {
        FontManager.getInstance(getResources().getAssets());
    }


    public void setTextColor(int color) {
        mTextInputEditText.setTextColor(color);
    }

    /**
     * Get the translation associated to the given string resource.
     */
    private String getTranslatedResource(String sResource) {
        String sTemp;

        // At runtime the key goes straight through I18nUtils. In the preview the key is looked up
        // in the "es" table loaded by initTranslations, falling back to the key itself. A
        // backslash followed by n then becomes a real line break, so "A\nB" written that way shows
        // on two lines.
        if (!isInEditMode()) {
            sTemp = I18nUtils.getTranslatedResource(sResource);
        } else {
            sTemp = sResource;
            Hashtable translation = (Hashtable) mLanguages.get("es");
            if (translation != null) {
                if (translation.get(sResource) != null)
                    sTemp = (String) translation.get(sResource);
            }
            sTemp = sTemp.replace("\\n", "\n");
        }
        return sTemp;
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
        // Reports back-key releases that reach this layout's own pre-IME handling; the event still
        // continues to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (mListener != null) {
                mListener.onBackKeyboardKeyPressed();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }


    @Override
    public int getBaseline() {
        //linea que sube el texto una vez que se rellena el hint
        return isHintEnabled() ? (mTextInputEditText.getPaddingTop() + mTextInputEditText.getBaseline()) : mTextInputEditText.getBaseline();
    }

    public void setImeOptions(int imeOptions) {
        mTextInputEditText.setImeOptions(imeOptions);

    }


    public void setInputType(int inputType) {
        mTextInputEditText.setInputType(inputType);
    }


    public void setTextSize(float textSize) {
        mTextInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setText(String text) {
        mTextInputEditText.setText(text);
    }


    private void setEditable(boolean editable) {
        if (!editable) {
            // The current key listener is stored in the inner field's tag, and removing it makes
            // the field read-only. setEditable(true) restores the listener only if the tag still
            // holds a KeyListener, so any other use of that tag loses the saved listener.
            mTextInputEditText.setTag(mTextInputEditText.getKeyListener());
            mTextInputEditText.setKeyListener(null);
        } else if (mTextInputEditText.getTag() instanceof KeyListener) {
            mTextInputEditText.setKeyListener((KeyListener) mTextInputEditText.getTag());
        }
    }


    public Editable getText() {
        return mTextInputEditText.getText();
    }
}
