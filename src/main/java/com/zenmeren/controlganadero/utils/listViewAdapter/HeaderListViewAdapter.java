/*
 * Adds section headers to rows. When the subclass's shouldThereBeAHeaderBetween says a header
 * belongs between a row and the one before it, getView returns a vertical container. The container
 * holds a header view, a divider copied from the ListView and the normal row view from the base
 * adapter. Rows are kept sorted with the subclass comparator, so neighbours are compared in that
 * order. The two view types keep header containers and plain rows in separate recycle pools.
 */
package com.zenmeren.controlganadero.utils.listViewAdapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Comparator;

public abstract class HeaderListViewAdapter<ItemType> extends CompactListViewAdapter<ItemType> {

	private static final int TYPE_HEADER = 0;
	private static final int TYPE_ITEM = 1;

    public HeaderListViewAdapter() {
        //Auto Sort for Headers.
        setAutoSort(getAutoSorter());
    }

    protected abstract Comparator<ItemType> getAutoSorter();
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

    public abstract boolean shouldThereBeAHeaderBetween(int position1, ItemType item1, int position2, ItemType item2);

    @Override
    public int getItemViewType(int position) {
        // Position 0 is asked with position1 set to -1 and a null item1, so the subclass decides
        // whether the first row gets a header; item2 is null past the end.
        if(shouldThereBeAHeaderBetween(position - 1, position>0 ? getItem(position-1) : null, position, position<getCount() ? getItem(position) : null)) {
            return TYPE_HEADER;
        }
        else {
            return TYPE_ITEM;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The recycled branch relies on ListView handing back a container built by the first
        // branch, since header rows and plain rows have different view types.
        if(getItemViewType(position) == TYPE_HEADER) {
            if(convertView == null) {
                // The body view is built fresh, with no recycled view, so it can be placed inside
                // the new container.
                View bodyView = super.getView(position, null, parent);
                
                View headerView = instantiateHeaderView(parent.getContext(), parent);
                ViewHolder headerViewHolder = new ViewHolder(headerView, parent);
                addHeaderViewsToViewHolder(headerViewHolder);
                headerView.setTag(headerViewHolder);

                configureHeaderForDrawing(position, position!=0 ? getItem(position - 1) : null, getItem(position), headerViewHolder);
                
                // The parent must be a ListView. Its divider height and drawable are reused so the
                // line between header and row matches the list's own dividers.
                ListView listView = (ListView)parent;
                View listItemView = glueHeaderAndItem(headerView, bodyView, listView.getDividerHeight(), listView.getDivider());

				return listItemView;
            }
            else {
            	//1st child: header view.
            	//2nd child: divider.
                ViewGroup containerView = (ViewGroup)convertView;
                //3rd child : body view.
                View bodyView = containerView.getChildAt(2);
                //we just recycle the body view.
                super.getView(position, bodyView, parent);
                View headerView = containerView.getChildAt(0);
                configureHeaderForDrawing(position, position!=0 ? getItem(position - 1) : null, getItem(position), ((ViewHolder)headerView.getTag()));
                return convertView;
            }
        }
        else {
            return super.getView(position, convertView, parent);
        }
    }
    
    /**
     * Stacks header, divider and body vertically in a new LinearLayout; the recycled branch of
     * getView reads the children back in this order.
     */
    private View glueHeaderAndItem(View headerView, View bodyView,int dividerHeight, Drawable dividerDrawable) {
    	View divider = new View(bodyView.getContext());
    	
    	LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight);
    	
    	// A ColorDrawable is copied so the divider view gets its own instance of the same color
    	// instead of the list's; other drawables are set as they are.
    	if(dividerDrawable instanceof ColorDrawable) {
    		ColorDrawable colorDrawable = (ColorDrawable) dividerDrawable;
    		dividerDrawable = new ColorDrawable(colorDrawable.getColor());
    	}
    	divider.setBackground(dividerDrawable);
    	divider.setLayoutParams(dividerLayoutParams);
		
        LinearLayout container = new LinearLayout(headerView.getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		container.addView(headerView);
		container.addView(divider);
		container.addView(bodyView);
        container.setFocusableInTouchMode(true);
        return container;
    }

    protected abstract void configureHeaderForDrawing(int position, ItemType item, ItemType item2, ViewHolder headerViewHolder);
    protected abstract View instantiateHeaderView(Context context, ViewGroup parent);
    protected abstract void addHeaderViewsToViewHolder(ViewHolder headerViewHolder);

}
