/*
 * Text view whose text, suffix, crop and hint come from custom attributes. Keys are translated
 * through I18nUtils at runtime, or through a locally loaded Spanish table in the layout editor
 * preview. The attribute steps are ordered so that each one works on the text left by the previous
 * step. A click listener is also registered with an I18nCompoundTextGroup parent as a clickable
 * span.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.FontManager;

import java.util.Hashtable;

public class I18nTextView extends AppCompatTextView {

    /**
     * Cache for the available languages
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
        // The hint uses the same colour list as the text, so a hint looks like normal text.
        setHintTextColor(getTextColors());
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.I18nTextView);

        if (isInEditMode())
            initTranslations();

        if (!isInEditMode() && a.hasValue(3)) {
            setTypeface(FontManager.getInstance().getAppFont(a.getInt(3, 1)));
        }


        if (a.hasValue(6)) {
            // Translated text is set first. The preview-only literal at index 4 then replaces it,
            // and the suffix and crop steps below work on whatever text is current.
            setText(getTranslatedResource(a.getString(6)));
        }

        if (a.hasValue(4) && isInEditMode()) {
            setText(a.getString(4));
        }


        if (a.hasValue(5)) {
            // Appends the suffix to the current text, so "Peso" and ":" give "Peso:".
            setText(String.format("%s%s", getText(), a.getString(5)));
        }

        if (a.hasValue(1)) {
            // The crop key is translated too; the piece index comes from index 0, with a default
            // of 0.
            cropText(getTranslatedResource(a.getString(1)), a.getInt(0, 0));
        }

        if (a.hasValue(2)) {
            setHint(getTranslatedResource(a.getString(2)));
        }


        a.recycle();
    }

    private void cropText(String crop_key, int index) {
        // split treats the key as a regular expression and drops trailing empty pieces. With text
        // "Kg / Lb", key " / " and index 1, the text becomes "Lb"; index 2 throws.
        String[] textCrops = getText().toString().split(crop_key);
        if (index < textCrops.length) {
            setText(textCrops[index]);
        } else {
            throw new RuntimeException("The crop index is out of bonds");
        }
    }


    /**
     * Initializes the translations from the translations filename.
     */
    private void initTranslations() {
        // Loads only while the table is empty, so repeated calls reuse it.
        if (mLanguages.isEmpty()) {
            I18nUtils.addTranslations(getContext(), R.raw.translations, mLanguages);
        }
    }

    /**
     * Initializes the Fonts from the assets folder
     */
    private void initFonts() {
        FontManager.getInstance(getResources().getAssets());
    }

    /**
     * Get the translation associated to the given string resource.
     */
    private String getTranslatedResource(String sResource) {
        String sTemp;

        // Runtime lookups go through I18nUtils. In the preview the "es" table or the key itself is
        // used, and a backslash followed by n becomes a newline.
        if (!isInEditMode()) {
            sTemp = I18nUtils.getTranslatedResource(sResource);
        } else {
            sTemp = sResource;
            Hashtable<String, String> translation = mLanguages.get("es");
            if (translation != null) {
                if (translation.get(sResource) != null)
                    sTemp = translation.get(sResource);
            }
            sTemp = sTemp.replace("\\n", "\n");
        }
        return sTemp;
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // Inside an I18nCompoundTextGroup the click is also registered under this view's id as a
        // ClickableSpan, whose drawn background takes the link colour. The plain listener is still
        // set below in every case.
        if (getParent() instanceof I18nCompoundTextGroup && listener != null)
            ((I18nCompoundTextGroup) getParent()).setItemClickListener(getId(), new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.bgColor = ds.linkColor;
                }


            });
        super.setOnClickListener(listener);
    }

}
