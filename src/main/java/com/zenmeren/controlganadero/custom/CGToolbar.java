/*
 * Replaces the toolbar's built-in title with an I18nTextView that fills the toolbar, is centered
 * vertically, and is drawn white in a medium font at 20 px. Both setTitle overloads translate the
 * text through I18nUtils and put it into that view. The built-in title is blanked when the view is
 * created.
 */
package com.zenmeren.controlganadero.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.utils.FontManager;

public class CGToolbar extends Toolbar {

    private I18nTextView mTextViewTitle;

    /**
     * Calls initialize, so the title view is created here as well.
     */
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
     * This calls super.setTitle so the empty title goes to the built-in title and skips this
     * class's override.
     */
    private void initialize() {
        super.setTitle("");
        mTextViewTitle = generateTitleTextView();
        addView(mTextViewTitle);
    }

    private I18nTextView generateTitleTextView() {
        I18nTextView textView = new I18nTextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(FontManager.getInstance(getResources().getAssets()).getRobotoMedium());
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20px));
        return textView;
    }

    @Override
    public void setTitle(int resId) {
        // The resource id goes straight to I18nUtils for translation. Android's own string lookup
        // is not used.
        mTextViewTitle.setText(I18nUtils.getTranslatedResource(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null title, or a call that arrives before initialize has created the title view, goes
        // to the built-in title. Any such early text is blanked again by initialize.
        if(title == null || mTextViewTitle == null){
            super.setTitle(title);
        }else{
            mTextViewTitle.setText(I18nUtils.getTranslatedResource(title.toString()));
        }
    }
}
