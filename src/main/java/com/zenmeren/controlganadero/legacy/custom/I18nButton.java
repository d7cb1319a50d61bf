/*
 * A button that takes its font and label from XML attributes: attribute 0 chooses an app font
 * through FontManager, and attribute 1 is a translation key whose text becomes the label. Outside
 * the layout editor the key is resolved by I18nUtils. Inside the editor (isInEditMode) the button
 * instead loads the raw translations resource into its own table, sets up FontManager with the
 * assets, and looks the key up in the "es" table.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.utils.FontManager;

import java.util.Hashtable;

public class I18nButton extends AppCompatButton {

    /**
     * Maps a language code to a key-to-text table. It is filled only in edit mode and stays null
     * otherwise.
     */
    private Hashtable<String, Hashtable<String, String>> mLanguages;

    /**
     * Without an AttributeSet, initAttrs never runs, so no font or translated label is applied.
     */
    public I18nButton(Context context) {
        super(context);
    }

    public I18nButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.I18nButton);

        // This must run before the attributes are read, because in edit mode the font lookup and
        // translation below depend on FontManager and mLanguages being set up.
        if (isInEditMode()) {
            initTranslations();
            initFonts();
        }

        if (typedArray.hasValue(0)) {
            Typeface typeface = FontManager.getInstance().getAppFont(typedArray.getInt(0, 1));
            setTypeface(typeface);
        }
        if (typedArray.hasValue(1)) {
            setText(getTranslatedResource(typedArray.getString(1)));
        }

        typedArray.recycle();
    }

    private void initTranslations() {
        mLanguages = new Hashtable<String, Hashtable<String, String>>();
        I18nUtils.addTranslations(getContext(), R.raw.translations, mLanguages);
    }

    private void initFonts() {
        FontManager.getInstance(this.getResources().getAssets());
    }

    /**
     * In edit mode, a key missing from the "es" table, or a missing "es" table, leaves the key
     * itself as the text.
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
        // Literal backslash-n sequences become real line breaks; for example, the stored text
        // "Save\\nall" shows on two lines.
        return resource.replace("\\n", "\n");
    }
}
