/*
 * Shows one circular dot per page of a ViewPager's adapter, tinting the current page's dot with
 * the active color and the rest with the inactive one. attachToViewPager hooks up three listeners:
 * page selection updates the stored position, an adapter swap moves the data observer to the new
 * adapter, and data changes resize the dot row. Each of those paths ends in notifyDatasetChanged,
 * which matches the dot count to the adapter and retints all dots. In the layout editor, two fixed
 * dots are shown and no listeners are created.
 */
package com.zenmeren.controlganadero.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.controlganadero.utils.MetricUtils;

public class DotViewPagerIndicator extends LinearLayout {

    private ViewPager mAttachedViewPager;
    private PagerAdapter mAttachedAdapter;
    private DataSetObserver mAdapterDatasetObserver;
    private ViewPager.OnAdapterChangeListener mViewPagerAdapterObserver;
    private ViewPager.OnPageChangeListener mViewPagerPageObserver;

    /**
     * The index of the active dot. It is reset to 0 whenever it is not below the adapter's count.
     */
    private int mCurrentlySelectedPosition;

    /**
     * These ARGB colors are applied to the dots as color filters: opaque white for active and
     * light gray for inactive.
     */
    private int mColorActive = 0xffffffff;
    private int mColorInactive = 0xffc1c1c1;

    public DotViewPagerIndicator(Context context) {
        super(context);
        initialize();
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(21)
    public DotViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * In edit mode there is no ViewPager, so one active and one inactive dot are drawn as a
     * preview.
     */
    private void initialize(){
        if(isInEditMode()){
            View dot = createCircleImageView();
            ((ImageView)dot).setColorFilter(mColorActive);
            addView(dot);
            dot =  createCircleImageView();
            ((ImageView)dot).setColorFilter(mColorInactive);
            addView(dot);
        }else{
            initAdapterDatasetObserver();
            initViewPagerAdapterObserver();
            initViewPagerPageObserver();
        }
    }

    private void initViewPagerPageObserver() {
        mViewPagerPageObserver = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Retints the dots for the new page, using a count check that is cheap when the
                // count has not changed.
                mCurrentlySelectedPosition = position;
                notifyDatasetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void initViewPagerAdapterObserver() {
        mViewPagerAdapterObserver = new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                // Moving the observer from the old adapter to the new one means only the current
                // adapter's changes update the dots. A null new adapter empties the row.
                if(mAttachedAdapter != null){
                    mAttachedAdapter.unregisterDataSetObserver(mAdapterDatasetObserver);
                }
                mAttachedAdapter = newAdapter;
                if(mAttachedAdapter != null){
                    mAttachedAdapter.registerDataSetObserver(mAdapterDatasetObserver);
                }
                notifyDatasetChanged();
            }
        };
    }

    private void initAdapterDatasetObserver() {
        mAdapterDatasetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyDatasetChanged();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                notifyDatasetInvalidated();
            }
        };
    }

    private void notifyDatasetInvalidated() {
        removeAllViews();
        notifyDatasetChanged();
    }

    /**
     * Detaches from any earlier pager and adapter first, so they stop driving this view. A pager
     * with no adapter yet is still attached, and dots appear once its adapter-change listener
     * fires.
     */
    public void attachToViewPager(@NonNull ViewPager viewPager) {
        clearPreviousAttaching();
        if(viewPager.getAdapter() != null){
            mAttachedAdapter = viewPager.getAdapter();
            mAttachedAdapter.registerDataSetObserver(mAdapterDatasetObserver);
        }
        mAttachedViewPager = viewPager;
        mCurrentlySelectedPosition = viewPager.getCurrentItem();
        mAttachedViewPager.addOnPageChangeListener(mViewPagerPageObserver);
        mAttachedViewPager.addOnAdapterChangeListener(mViewPagerAdapterObserver);
        notifyDatasetChanged();
    }

    /**
     * mAttachedViewPager is not cleared here, because attachToViewPager replaces it right after
     * this call.
     */
    private void clearPreviousAttaching() {
        if(mAttachedViewPager != null){
            mAttachedViewPager.removeOnAdapterChangeListener(mViewPagerAdapterObserver);
            mAttachedViewPager.removeOnPageChangeListener(mViewPagerPageObserver);
        }
        if(mAttachedAdapter != null){
            mAttachedAdapter.unregisterDataSetObserver(mAdapterDatasetObserver);
            mAttachedAdapter = null;
        }
    }

    private void notifyDatasetChanged() {
        // No adapter yet: show no dots
        if(mAttachedAdapter == null){
            removeAllViews();
            return;
        }
        if(getChildCount() != mAttachedAdapter.getCount()){
            adjustNumOfViews();
        }
        if(getChildCount() == 0){
            return;
        }
        // For example, with 5 dots and page 4 selected, an adapter drop to 3 pages resets the
        // selection to 0 and lights the first dot.
        if(mCurrentlySelectedPosition >= mAttachedAdapter.getCount()){
            mCurrentlySelectedPosition = 0;
        }
        for(int i = 0; i < getChildCount();i++){
            if(mCurrentlySelectedPosition == i){
                ((ImageView)getChildAt(i)).setColorFilter(mColorActive);
            }else{
                ((ImageView)getChildAt(i)).setColorFilter(mColorInactive);
            }
        }
    }

    /**
     * Dots are removed from the front and added at the end. Every dot is identical, so which ones
     * move does not matter. For example, 5 dots and a count of 3 remove two, and 0 dots and a
     * count of 4 add four.
     */
    private void adjustNumOfViews() {
        while(getChildCount() > mAttachedAdapter.getCount()){
            removeViewAt(0);
        }
        while(getChildCount()<mAttachedAdapter.getCount()){
            addView(createCircleImageView());
        }
    }

    /**
     * Each dot is 8 dp square with 10 dp margins on both sides, so neighboring dot centers are 28
     * dp apart.
     */
    private View createCircleImageView() {
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(createCircleDrawable());
        LayoutParams lp = new LayoutParams(MetricUtils.dp(getContext(), 8),MetricUtils.dp(getContext(), 8));
        lp.leftMargin = MetricUtils.dp(getContext(), 10);
        lp.rightMargin = MetricUtils.dp(getContext(), 10);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * No fill color is set here; the dot colors come from the color filter applied in
     * notifyDatasetChanged and in edit mode.
     */
    private GradientDrawable createCircleDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        return gradientDrawable;
    }
}
