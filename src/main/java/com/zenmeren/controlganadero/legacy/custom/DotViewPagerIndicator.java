package com.zenmeren.controlganadero.legacy.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.controlganadero.legacy.utils.MetricUtils;

/**
 * Shows one dot per page of an attached ViewPager, coloring the selected page's dot with
 * mColorActive and the rest with mColorInactive. It follows page changes, adapter replacement and
 * adapter data changes.
 */
public class DotViewPagerIndicator extends LinearLayout {

    private ViewPager mAttachedViewPager;
    private PagerAdapter mAttachedAdapter;
    private DataSetObserver mAdapterDatasetObserver;
    private ViewPager.OnAdapterChangeListener mViewPagerAdapterObserver;
    private int mCurrentlySelectedPosition;
    private ViewPager.OnPageChangeListener mViewPagerPageObserver;
    private int mColorActive = 0xffffffff;
    private int mColorInactive = 0xffC1C1C1;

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

    public DotViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    /**
     * The observers are created once here so that clearPreviousAttaching and onAdapterChanged can
     * unregister the same instances they registered.
     */
    private void initialize() {

        // Pongo las dos vistas si es previsualizacion
        if (isInEditMode()) {
            // The layout preview has no ViewPager, so two sample dots are shown instead and no
            // observers are created.
            ImageView activeView = (ImageView) createCircleImageView();
            activeView.setColorFilter(mColorActive);
            addView(activeView);
            ImageView inactiveView = (ImageView) createCircleImageView();
            inactiveView.setColorFilter(mColorInactive);
            addView(inactiveView);
        }
        // En otro caso veo como bindear el pager indicator
        else {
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
                // Para la vista que se debe seleccionar
                mCurrentlySelectedPosition = position;
                // Avisamos de que la pagina cambio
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
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                // Desregistro el dataset observer previo
                if (mAttachedAdapter != null) {
                    // Moves the data observer from the old adapter to the new one, so only the
                    // current adapter triggers updates.
                    mAttachedAdapter.unregisterDataSetObserver(mAdapterDatasetObserver);
                }
                // Guardo el nuevo adapter
                mAttachedAdapter = newAdapter;
                // Registro el adapter actual
                if (mAttachedAdapter != null) {
                    mAttachedAdapter.registerDataSetObserver(mAdapterDatasetObserver);
                }
                // Aviso de que los datos cambiaron
                notifyDatasetChanged();
            }
        };
    }

    private void initAdapterDatasetObserver() {
        mAdapterDatasetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // En este caso solo hace falta hacer un nuevo bind, no hay nada que unbinder
                notifyDatasetChanged();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                notifyDatasetInvalidated();
            }
        };
    }

    /**
     * Removes every dot before recounting, so all dots are recreated rather than adjusted.
     */
    private void notifyDatasetInvalidated() {
        // Borramos la vistas con los indicadores
        removeAllViews();
        // Rehacemos el chequeo
        notifyDatasetChanged();
    }

    /**
     * Previous listeners are removed first so switching pagers does not leave the old pager
     * updating this view. If the pager has no adapter yet, onAdapterChanged picks it up once one
     * is set.
     */
    public void attachToViewPager(ViewPager viewPager) {
        // Desvinculo el observer actual
        clearPreviousAttaching();
        // Cojo el adapter aambiado y me suscribo a sus cambios
        if (viewPager.getAdapter() != null) {
            mAttachedAdapter = viewPager.getAdapter();
            mAttachedAdapter.registerDataSetObserver(mAdapterDatasetObserver);
        }
        mAttachedViewPager = viewPager;
        mCurrentlySelectedPosition = viewPager.getCurrentItem();
        // Me suscribo al cambio de pagina en el ViewPager
        mAttachedViewPager.addOnPageChangeListener(mViewPagerPageObserver);
        // Me suscribo al listener para un cambio de adapter
        mAttachedViewPager.addOnAdapterChangeListener(mViewPagerAdapterObserver);
        // Realizamos el chequeo inicial
        notifyDatasetChanged();
    }

    private void clearPreviousAttaching() {
        // Remuevo los observadores previos
        if (mAttachedViewPager != null) {
            mAttachedViewPager.removeOnAdapterChangeListener(mViewPagerAdapterObserver);
            mAttachedViewPager.removeOnPageChangeListener(mViewPagerPageObserver);
        }
        if (mAttachedAdapter != null) {
            mAttachedAdapter.unregisterDataSetObserver(mAdapterDatasetObserver);
            mAttachedAdapter = null;
        }
    }

    private void notifyDatasetChanged() {
        // Sin adapter no hay indicadores que mostrar
        if (mAttachedAdapter == null) {
            removeAllViews();
            return;
        }
        // Si el num de child que hay dentro del linearlayout no coincide con items del viewpager
        if (getChildCount() != mAttachedAdapter.getCount()) {
            adjustNumOfViews();
        }
        // Si no hay vistas sobre las que hacer nada
        if (getChildCount() == 0) return;
        // Si la seleccion es mayor que el numero de items (ademas de vistas?) la migro al primero
        if (mCurrentlySelectedPosition >= mAttachedAdapter.getCount()) {
            // Keeps the selection in range after the adapter shrinks. Example: with position 4 and
            // a count dropping from 5 to 3, the first dot becomes active.
            mCurrentlySelectedPosition = 0;
        }
        // Recorro y pongo el color a todas
        for (int i = 0; i < getChildCount(); i++) {
            if (mCurrentlySelectedPosition == i) ((ImageView) getChildAt(i)).setColorFilter(mColorActive);
            else ((ImageView) getChildAt(i)).setColorFilter(mColorInactive);
        }
    }

    /**
     * Coge el numero de item en el viewpager, lo compara con el numero de indicadores y los adapta
     * a un nuevo estado
     */
    private void adjustNumOfViews() {
        // All dots are identical, so removing from the start instead of the end makes no
        // difference; every dot is recolored afterwards.
        while (getChildCount() > mAttachedAdapter.getCount()) {
            removeViewAt(0);
        }
        while (getChildCount() < mAttachedAdapter.getCount()) {
            addView(createCircleImageView());
        }
    }

    private View createCircleImageView() {
        ImageView tmpView = new ImageView(getContext());
        tmpView.setImageDrawable(createCircleDrawable());
        // 8dp dots with 10dp margins on each side leave 20dp between neighboring dots.
        LayoutParams paramsCustom = new LayoutParams(MetricUtils.dp(getContext(), 8), MetricUtils.dp(getContext(), 8));
        paramsCustom.leftMargin = MetricUtils.dp(getContext(), 10);
        paramsCustom.rightMargin = MetricUtils.dp(getContext(), 10);
        tmpView.setLayoutParams(paramsCustom);
        return tmpView;
    }

    /**
     * No fill color is set here; the dot color comes from the color filter applied in
     * notifyDatasetChanged.
     */
    private GradientDrawable createCircleDrawable() {
        GradientDrawable tmpDrawable = new GradientDrawable();
        tmpDrawable.setShape(GradientDrawable.OVAL);
        return tmpDrawable;
    }

}
