/*
 * Feeds a ViewPager an endless run of pages by mapping each page position onto a fixed list of
 * ImageViews, so the list must hold at least one image.
 */
package com.zenvetia.liuliangjia.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Endless carousel: page n shows image n % size.
 */
public class NetLunboAdapter extends PagerAdapter {

    private List<ImageView> mList;

    public NetLunboAdapter(List<ImageView> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // Reporting the largest int lets the user swipe on in either direction without reaching an
        // end in practice.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the pager's key check
        // is a plain identity test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With three images, page 7 shows image 7 % 3 = 1, the second one; an empty list would
        // divide by zero here.
        ImageView imageView = mList.get(position % mList.size());
        // The same image serves many pages, so it leaves its old page first.
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
