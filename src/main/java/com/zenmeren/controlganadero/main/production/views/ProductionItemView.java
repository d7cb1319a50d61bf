/*
 * Card view showing an icon, a translated title and a list of label/value rows. Subclasses supply
 * the icon and title resource ids, which the constructor reads right after inflating the layout.
 * Callers queue rows with addProperty or clear them with removeProperties, then call
 * updateListProperties. That posts a task which rebuilds the shown PairViews from the queued list.
 */
package com.zenmeren.controlganadero.main.production.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.PairView;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductionItemView extends LinearLayout {

  private TextView mTitle;

  private ImageView mImage;

  private LinearLayout mProperties;

  private CardView mCardView;

  /**
   * Rows waiting to be shown; changes here stay off screen until updateListProperties runs update.
   */
  private List<Pair<String, String>> properties = new ArrayList<>();

  public ProductionItemView(Context context) {
    this(context, null);
  }

  public ProductionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View root = inflater.inflate(R.layout.view_production_item, this, true);
    mCardView = root.findViewById(R.id.cv_v_production_item_card);
    mImage = root.findViewById(R.id.img_v_production_item_icon);
    // icon() and title() are called here, before any subclass constructor body runs, so overrides
    // must not depend on subclass fields.
    mImage.setImageResource(icon());
    mTitle = root.findViewById(R.id.tv_v_production_item_title);
    mTitle.setText(I18nUtils.getTranslatedResource(title()));
    mProperties = root.findViewById(R.id.container_v_production_item_properties);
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

  public void addProperty(String label, String value) {
    properties.add(new Pair<>(label, value));
  }

  public void removeProperties() {
    properties.clear();
  }

  public void updateListProperties() {
    // getHandler is null while the view is not attached to a window. In that case a new Handler is
    // bound to the calling thread's Looper, which needs that thread to have one. Because update is
    // posted and runs later, rows added after this call but before it runs are still shown.
    if (this.getHandler() != null) {
      this.getHandler().post(() -> update());
    } else {
      new Handler().post(() -> update());
    }
  }

  private void update() {
    // Old rows are removed first, so calling update again does not duplicate them.
    mProperties.removeAllViews();

    for (Pair<String, String> s : properties) {
      mProperties.addView(new PairView(mProperties.getContext(), s.first, s.second));
    }
  }

  @Override
  public void setOnClickListener(View.OnClickListener l) {
    // The listener is also set on the card, so taps that the card itself handles still reach the
    // caller's listener.
    super.setOnClickListener(l);
    mCardView.setOnClickListener(l);
  }
}
