package com.zenmeren.controlganadero.legacy.utils.listViewAdapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Comparator;

/**
 * The HeaderListViewAdapter inserts a header before an item whenever
 * shouldThereBeAHeaderBetween(int, ItemType, int, ItemType) says so for that item and the previous one. Headers are
 * handled with configureHeaderForDrawing(int, ItemType, ItemType, ViewHolder) just as normal items are handled with
 * configureViewForDrawing(int, ItemType, ViewHolder). Items are kept sorted with the comparator returned by
 * getAutoSorter().
 *
 * @param <ItemType> The type of the items shown in the list
 */
public abstract class HeaderListViewAdapter<ItemType> extends CompactListViewAdapter<ItemType> {
    /**
     * View types must stay within 0 to getViewTypeCount() - 1, as required by the Adapter
     * contract.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public HeaderListViewAdapter() {
        // This is called from the constructor, before subclass fields are initialized, so
        // getAutoSorter must not depend on them.
        setAutoSort(getAutoSorter());
    }

    /**
     * A position has the header view type when a header should be placed between the previous item and the item at
     * that position.
     */
    @Override
    public int getItemViewType(int position) {
        ItemType itemBefore = null;
        ItemType itemAfter = null;

        // At position 0, objectA is null and positionA is -1. shouldThereBeAHeaderBetween decides
        // from that whether the first row gets a header.
        if (position > 0) {
            itemBefore = getItem(position - 1);
        }
        if (position < getCount()) {
            itemAfter = getItem(position);
        }

        if(shouldThereBeAHeaderBetween(position-1, itemBefore, position, itemAfter))
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }

    /**
     * Rows with a header are built as a vertical layout holding the header, a divider and the item view. The parent
     * is expected to be a ListView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View finalView;
        View itemView;
        ViewHolder holder;

        // A header row is a LinearLayout with the header at child 0, the divider at child 1 and
        // the item at child 2. The recycle branch relies on that order. ListView only hands back
        // views of the same type, so a recycled header row always has this layout.
        if (getItemViewType(position) == TYPE_HEADER) {
            if (convertView == null) {
                itemView = super.getView(position, null, parent);
                View headerView = instantiateHeaderView(parent.getContext(), parent);

                holder = new ViewHolder(headerView, parent);
                addHeaderViewsToViewHolder(holder);
                headerView.setTag(holder);

                configureHeaderForDrawing(position, position != 0 ? getItem(position - 1) : null, getItem(position), holder);

                // The parent is cast to ListView to copy its divider, so any other parent throws
                // ClassCastException.
                finalView = glueHeaderAndItem(headerView, itemView, ((ListView) parent).getDividerHeight(), ((ListView) parent).getDivider());
            } else {
                ViewGroup group = (ViewGroup) convertView;
                finalView = convertView;
                // The inner item view at child 2 is passed as the recycled view so its ViewHolder
                // tag is reused.
                super.getView(position, group.getChildAt(2), parent);
                View headerView = group.getChildAt(0);
                configureHeaderForDrawing(position, position != 0 ? getItem(position - 1) : null, getItem(position), (ViewHolder) headerView.getTag());
            }
        } else {
            finalView = super.getView(position, convertView, parent);
        }

        return finalView;
    }

    private View glueHeaderAndItem(View headerView, View itemView, int dividerHeight, Drawable divider) {
        View dividerView = new View(itemView.getContext());
        dividerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
        if (divider instanceof ColorDrawable) {
            // A new ColorDrawable gives each row's divider its own instance. Other drawable types
            // are set as the same object on every row.
            dividerView.setBackground(new ColorDrawable(((ColorDrawable) divider).getColor()));
        } else {
            dividerView.setBackground(divider);
        }

        LinearLayout finalView = new LinearLayout(headerView.getContext());
        finalView.setOrientation(LinearLayout.VERTICAL);
        finalView.addView(headerView);
        finalView.addView(dividerView);
        finalView.addView(itemView);
        finalView.setFocusableInTouchMode(true);

        return finalView;
    }

    protected abstract void addHeaderViewsToViewHolder(ViewHolder headerviewHolder);

    /**
     * Get an (unconfigured) View instantiation of a Header.
     *
     * @param context  Context provided by the ListViewAdapter.
     * @param listView The ListView (parent) that the header should be inflated on.
     * @return An actual View to use as the base instantiation of the header
     */
    protected abstract View instantiateHeaderView(Context context, ViewGroup listView);


    /**
     * Configures a header view, new or recycled, for drawing.
     *
     * @param position           the position of the current header item
     * @param previousItemObject the Item before the header, or null if the header is at the first position
     * @param object             The Item referred by the header that should be drawn
     * @param holder             A holder class in which all other views should have been attached to.
     */
    protected abstract void configureHeaderForDrawing(int position, ItemType previousItemObject, ItemType object, ViewHolder holder);

    protected abstract Comparator<ItemType> getAutoSorter();

    public abstract boolean shouldThereBeAHeaderBetween(int positionA, ItemType objectA, int positionB, ItemType objectB);

    @Override
    public int getViewTypeCount() {
        // Two types, matching TYPE_HEADER and TYPE_ITEM.
        return 2;
    }
}
