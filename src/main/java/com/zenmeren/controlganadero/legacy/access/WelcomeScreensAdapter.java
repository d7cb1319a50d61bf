/*
 * Pager adapter that shows one full-size ImageView per login image and loads each image through
 * PicassoManager. Each page is its ImageView, added to the container in instantiateItem and
 * removed in destroyItem.
 */
package com.zenmeren.controlganadero.legacy.access;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenmeren.controlganadero.legacy.model.ImagenLogin;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;

import java.util.LinkedList;
import java.util.List;

class WelcomeScreensAdapter extends PagerAdapter {

    private List<ImagenLogin> mLoginImages = new LinkedList<ImagenLogin>();

    public WelcomeScreensAdapter() {
    }

    @Override
    public int getCount() {
        return mLoginImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Loading is posted to the view's queue, so it runs later, after the view has been added
        // to the container.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                PicassoManager.getInstance()
                        .loadImg(imageView, mLoginImages.get(position).getImagen());
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setItems(List<ImagenLogin> loginImages) {
        // Keeps the given list itself rather than a copy, and the pager sees the change only after
        // notifyDataSetChanged.
        mLoginImages = loginImages;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own ImageView, so an identity comparison is enough.
        return view == object;
    }
}
