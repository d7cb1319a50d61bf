/*
 * A text view whose text, suffix and hint come from translation codes in XML attributes, with
 * literal preview values and cropping applied in a fixed order. Inside an I18nCompoundTextGroup, a
 * click listener is also registered with the parent as a clickable span.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.utils.FontManager;

import java.util.Hashtable;

public class I18nTextView extends AppCompatTextView {

    /**
     * Preview-only translation tables keyed by language code; left empty at runtime.
     */
    private Hashtable<String, Hashtable<String, String>> mLanguages = new Hashtable<>();

    public I18nTextView(Context context) {
        super(context);
        initialize();
    }

    public I18nTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(attrs);
        initialize();
    }

    private void initialize() {
        initHint();
    }

    private void initHint() {
        // Gives the hint the same colors as the text.
        setHintTextColor(getTextColors());

    }

    private void initAttrs(AttributeSet attrs) {

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.I18nTextView);

        if (isInEditMode()) {
            // Loads the local tables before any getTranslatedResource call below needs them in
            // preview.
            initTranslations();
        }
        if(!isInEditMode() && a.hasValue(3)) {
            setTypeface(FontManager.getInstance().getAppFont(a.getInt(3, 1)));
        }

        // Attribute order sets the final text: index 6 sets translated text, index 4 replaces it
        // in preview only, index 5 appends a suffix, and index 1 then crops the result.
        if (a.hasValue(6))
            setText(getTranslatedResource(a.getString(6)));

        if (a.hasValue(4) && isInEditMode())
            setText(a.getString(4));

        if (a.hasValue(5)) {
            setText(String.format("%s%s", getText(), a.getString(5)));
        }

        if (a.hasValue(1)) {
            // The separator is itself a translation code, and index 0 chooses which piece to keep,
            // defaulting to the first.
            cropText(getTranslatedResource(a.getString(1)), a.getInt(0, 0));
        }

        if (a.hasValue(2)) {
            setHint(getTranslatedResource(a.getString(2)));
        }

        a.recycle();

    }

    private void cropText(String separator, int position) {
        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces. For example, "Vaca/Toro" split on "/" at position 1 gives "Toro", while position
        // 2 throws.
        final String[] s = getText().toString().split(separator);
        if (position < s.length) {
            setText(s[position]);
        } else {
            throw new RuntimeException("The crop index is out of bonds");
        }

    }

    private void initTranslations() {
        // Loads the tables only once, even if called again.
        if (mLanguages.isEmpty()) {
            I18nUtils.addTranslations(getContext(), R.raw.translations, mLanguages);
        }
    }

    private void initFonts() {
        FontManager.getInstance(getResources().getAssets());
    }

    private String getTranslatedResource(String code) {
        if (!isInEditMode()) {
            return I18nUtils.getTranslatedResource(code);
        } else {
            Hashtable<String, String> translations = mLanguages.get("es");
            if (translations != null) {
                String value = translations.get(code);
                if (value != null) {
                    code = value;
                }
            }
            return code.replace("\\n","\n");
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // Only inside an I18nCompoundTextGroup, and only for a non-null listener, is the click
        // also registered with the parent under this view's id. The span paints its background in
        // the link color.
        if (getParent() instanceof I18nCompoundTextGroup && l != null) {
            I18nCompoundTextGroup parent = (I18nCompoundTextGroup) getParent();
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    l.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.bgColor = ds.linkColor;
                }
            };
            parent.setItemClickListener(this.getId(), clickableSpan);
        }
        super.setOnClickListener(l);
    }
}
