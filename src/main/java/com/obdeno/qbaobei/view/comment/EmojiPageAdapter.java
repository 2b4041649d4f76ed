/*
 * Pager adapter that shows one emoji grid per EmojiAdapter, in list order. Each page is inflated
 * fresh when the pager asks for it and removed when destroyed, while the grid adapters persist,
 * and every grid shares the one item-click listener passed in.
 */
package com.obdeno.qbaobei.view.comment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obdeno.qbaobei.R;

import java.util.List;

public class EmojiPageAdapter extends PagerAdapter {

    private List<EmojiAdapter> mEmojiAdapters;

    private LayoutInflater minInflater;

    private Context mContext;


    private AdapterView.OnItemClickListener mOnItemClickListener;

    public EmojiPageAdapter(List<EmojiAdapter> emojiAdapters, Context context,
            AdapterView.OnItemClickListener onItemClickListener) {
        super();
        mEmojiAdapters = emojiAdapters;
        mContext = context;
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return mEmojiAdapters.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is created on the first page and reused after that.
        if (minInflater == null) {
            minInflater = LayoutInflater.from(mContext);
        }
        View view = minInflater.inflate(R.layout.grid_emoji_page, container, false);
        GridView grid = (GridView) view.findViewById(R.id.grid);
        grid.setAdapter(mEmojiAdapters.get(position));
        grid.setOnItemClickListener(mOnItemClickListener);
        grid.setSelector(R.drawable.emoji_grid_selector);
        // The page view is added to the container and returned as the page key, which is why
        // isViewFromObject compares by identity and destroyItem casts the key back to a View.
        container.addView(view);
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
