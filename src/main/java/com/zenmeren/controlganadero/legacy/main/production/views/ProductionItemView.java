/*
 * Base card for a production section. The constructor inflates a shared layout into this view,
 * asks the subclass for its icon and title resources, and shows them, with the title passed
 * through I18nUtils. Callers buffer name/value pairs with addProperty and removeProperties, then
 * call updateListProperties. That posts a rebuild of the property container, one PairView row per
 * pair, onto a Handler. A click listener is set on both this view and its inner card.
 */
package com.zenmeren.controlganadero.legacy.main.production.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.PairView;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductionItemView extends LinearLayout {

    private ImageView mImage;
    private TextView mTitle;
    private LinearLayout mProperties;
    private CardView mCardView;

    private List<Pair<String, String>> properties = new ArrayList<>();

    public ProductionItemView(Context context) {
        this(context, null);
    }

    public ProductionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_production_item, this, true);


        mCardView = findViewById(R.id.cv_v_production_item_card);

        mImage = findViewById(R.id.img_v_production_item_icon);
        // icon() and title() run here, before any subclass field initializer or constructor body,
        // so overrides must return values that need no subclass state.
        mImage.setImageResource(icon());

        mTitle = findViewById(R.id.tv_v_production_item_title);
        mTitle.setText(I18nUtils.getTranslatedResource(title()));

        mProperties = findViewById(R.id.container_v_production_item_properties);
    }

    public abstract int icon();
    public abstract int title();

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setImage(int image) {
        mImage.setImageResource(image);
    }

    public void setImageVisible(boolean visible) {
        mImage.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only buffers the pair; nothing is shown until updateListProperties runs, and a duplicate
     * name gets its own row.
     */
    public void addProperty(String name, String value) {
        properties.add(new Pair<>(name, value));
    }


    public void removeProperties() {
        properties.clear();
    }

    /**
     * The rebuild is posted, not run, so it happens on a later pass of the message loop.
     * getHandler() is null while the view is detached, and then a new Handler bound to the calling
     * thread's Looper is used, which needs that thread to have a Looper.
     */
    public void updateListProperties() {
        if (getHandler() != null) {
            getHandler().post(this::update);
        } else {
            new Handler().post(this::update);
        }
    }

    /**
     * Removes every current row and adds one PairView per buffered pair in insertion order, so
     * calling it again never duplicates rows.
     */
    private void update() {
        mProperties.removeAllViews();
        for (Pair<String, String> pair : properties) {
            mProperties.addView(new PairView(mProperties.getContext(), pair.first, pair.second));
        }
    }

    /**
     * The same listener goes on the inner card too, so a tap on the card runs l just as a tap on
     * this view does.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        mCardView.setOnClickListener(l);
    }

}
