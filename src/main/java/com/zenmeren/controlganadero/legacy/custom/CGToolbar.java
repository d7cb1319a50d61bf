/*
 * A Toolbar whose title is drawn by its own I18nTextView child instead of the built-in title. The
 * child is white, Roboto Medium, text_size_20px and vertically centred. Both setTitle overloads
 * send translated text from I18nUtils into that child.
 */
package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.utils.FontManager;

public class CGToolbar extends Toolbar {

    private I18nTextView mTextViewTitle;

    public CGToolbar(Context context) {
        super(context);
        initialize();
    }

    public CGToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();

    }

    public CGToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Every constructor ends here. Any setTitle call made earlier, for example from the superclass
     * constructor, finds mTextViewTitle still null.
     */
    private void initialize() {
        // Borro el titulo configurado desde el XML
        super.setTitle("");
        // Aplico el TextView
        addView(mTextViewTitle = generateTitleTextView());
    }

    private I18nTextView generateTitleTextView() {
        I18nTextView tmpText = new I18nTextView(getContext());
        tmpText.setTextColor(Color.WHITE);
        tmpText.setTypeface(FontManager.getInstance(getResources().getAssets()).getRobotoMedium());
        tmpText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tmpText.setGravity(Gravity.CENTER_VERTICAL);
        tmpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20px));
        return tmpText;
    }

    @Override
    public void setTitle(int resId) {
        mTextViewTitle.setText(I18nUtils.getTranslatedResource(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title, or a call that comes before the custom view exists, falls back to the
        // built-in title.
        if (title == null || mTextViewTitle == null) {
            super.setTitle(title);
        } else {
            mTextViewTitle.setText(I18nUtils.getTranslatedResource(title.toString()));
        }
    }

}
