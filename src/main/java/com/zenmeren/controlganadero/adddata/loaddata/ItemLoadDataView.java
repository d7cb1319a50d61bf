/*
 * Wraps one card of a two-card row. The constructor looks up the icon, label and card views once.
 * inject fills them from an ItemLoadData and reports taps as the item's id. setVisibility hides a
 * card that has no item to show.
 */
package com.zenmeren.controlganadero.adddata.loaddata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenmeren.controlganadero.R;

public class ItemLoadDataView {

    private ImageView imgItem;
    private TextView tvName;
    private CardView container;

    public ItemLoadDataView(View view) {
        this.imgItem = view.findViewById(R.id.img_load_data_icon);
        this.tvName = view.findViewById(R.id.tv_item_load_data_name);
        this.container = view.findViewById(R.id.squarecv_load_data_card);
    }

    /**
     * A recycled row may have had this card hidden, so inject makes it visible again; the click
     * listener is replaced on each call, so a tap reports the current item's id.
     */
    public void inject(final ItemLoadData item, final ILoadDataMenuListener loadDataActivity) {
        tvName.setText(item.getName());
        imgItem.setImageResource(item.getImgRes());
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (loadDataActivity != null)
                loadDataActivity.selectedOption(item.getId());
        });
        if (container.getVisibility() == View.INVISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden card's space in the row layout.
     */
    public void setVisibility(boolean vis) {
        container.setVisibility(vis ? View.VISIBLE : View.INVISIBLE);
    }
}
