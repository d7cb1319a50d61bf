/*
 * Binds one card inside a row layout to an ItemLoadData, showing its label and icon and reporting
 * taps as the entry id to an ILoadDataMenuListener. The card can be hidden so a row shows only one
 * card when the list length is odd.
 */
package com.zenmeren.controlganadero.legacy.adddata.loaddata;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenmeren.controlganadero.R;

public class ItemLoadDataView {

    /** Variables Globales **/
    private ImageView imgItem;
    private TextView tvName;
    private CardView container;

    /** Constructor Default **/
    public ItemLoadDataView(View itemView) {
        imgItem = itemView.findViewById(R.id.img_load_data_icon);
        tvName = itemView.findViewById(R.id.tv_item_load_data_name);
        container = itemView.findViewById(R.id.squarecv_load_data_card);
    }

    /** Get set Info in card
     *
     * @param itemLoadData
     */
    public void inject(final ItemLoadData itemLoadData, final ILoadDataMenuListener loadDataMenuListener) {

        tvName.setText(itemLoadData.getName());
        imgItem.setImageResource(itemLoadData.getImgRes());

        // Click en Item
        container.setClickable(true);
        // Each bind replaces the previous listener, so a recycled card reports the id of the entry
        // it last received. With a null listener, taps do nothing.
        container.setOnClickListener(view -> {
            if (loadDataMenuListener != null) {
                loadDataMenuListener.selectedOption(itemLoadData.getId());
            }
        });

        // Undoes an earlier setVisibility(false): a recycled row whose second card was hidden for
        // an odd tail shows it again once it gets an entry.
        if (container.getVisibility() == View.INVISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void setVisibility(boolean isVisible) {
        container.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
