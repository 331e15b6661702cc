package com.zaltavan.aibanjinsheng.ui.widget.previewphoto;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter with a list-style getView: pages the pager drops are handed back as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    /**
     * Pages removed by destroyItem wait here and are reused last-in first-out; getView must reset
     * all state a reused view carries.
     */
    private final List<View> scrap = new ArrayList<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // convertView is null when nothing waits; a reused view has already been taken out of the
        // container.
        View view = getView(position, scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        scrap.add((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own view, the object instantiateItem returns.
        return view == object;
    }
}
