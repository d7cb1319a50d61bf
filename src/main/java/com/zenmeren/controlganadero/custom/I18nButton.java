/*
 * Button that, when built from a layout, applies an app font chosen by an integer attribute and a
 * text looked up by key. At runtime the key is translated through I18nUtils. In the layout editor
 * the class loads the raw translations file itself and reads its "es" table, and it sets up
 * FontManager with the assets so getInstance() has fonts to return.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.FontManager;

import java.util.Hashtable;

/**
 * Button that takes its font and its translated text from the layout attributes.
 */
public class I18nButton extends AppCompatButton
{
    private Hashtable<String, Hashtable<String, String>> mLanguages;

    public I18nButton(Context context)
    {
        super(context);
    }

    public I18nButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only this constructor reads attributes; the Context-only one leaves font and text at the
        // button defaults.
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.I18nButton);

        // In the editor the translation table and fonts have to be loaded here, before the
        // attribute reads below use them.
        if (isInEditMode())
        {
            initTranslations();
            initFonts();
        }

        if (a.hasValue(0))
            setTypeface(FontManager.getInstance().getAppFont(a.getInt(0, 1)));
        if (a.hasValue(1))
            setText(getTranslatedResource(a.getString(1)));
        a.recycle();
    }

    private void initTranslations()
    {
        mLanguages = new Hashtable<String, Hashtable<String, String>>();
        I18nUtils.addTranslations(getContext(), R.raw.translations, mLanguages);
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
            Hashtable<String, String> resourceTable = mLanguages.get("es");
            if (resourceTable != null)
            {
                String textResourceString = resourceTable.get(resourceId);
                if (textResourceString != null)
                    resourceId = textResourceString;
            }
            // Literal backslash-n pairs in the stored text become real line breaks, whether or not
            // a translation was found.
            resourceId = resourceId.replace("\\n", "\n");
            return resourceId;
        }
    }
}
