/*
 * Serves the preview's ViewPager. Each position gets a new SimplePreviewItem bound to that item,
 * with photo taps sent to the activity. The page view itself is the key ViewPager tracks.
 */
package com.jf.gallery.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.view.SimplePreviewItem;

import java.util.List;

/**
 * One SimplePreviewItem page per item of the preview's list.
 */
class PreviewPagerAdapter extends PagerAdapter {

    final SimplePreviewActivity activity;
    /**
     * The same list object the activity deletes from, so deletes show once notifyDataSetChanged is
     * called.
     */
    final List<MediaItem> items;

    PreviewPagerAdapter(SimplePreviewActivity activity, List<MediaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimplePreviewItem page = new SimplePreviewItem(activity);
        page.bindItem(items.get(position));
        page.setOnPhotoTapListener(activity);
        // The page must be in the container before it is returned, because ViewPager only tracks
        // the returned key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity check matches them.
        return view == object;
    }

    /**
     * Pages are rebuilt after a delete, since the items behind them have moved.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
