/*
 * Feeds one page of the emoji grid: each cell shows an EmojiEntity's image resource, and one more
 * cell after them shows the delete image. EmojiPageAdapter gives each grid one of these, and
 * EmojiInputLayout tells the delete cell apart by its position being getCount() - 1.
 */
package com.obdeno.qbaobei.view.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obdeno.qbaobei.R;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {

    private Context mContext;

    private List<EmojiEntity> mEmojiEntities;


    public EmojiAdapter(Context context, List<EmojiEntity> emojiEntities) {
        super();
        this.mContext = context;
        this.mEmojiEntities = emojiEntities;
    }


    @Override
    public int getCount() {
        // the extra last cell is the delete button
        return mEmojiEntities.size() + 1;
    }


    @Override
    public Object getItem(int position) {
        // The trailing delete cell has no entity, so its item is null; callers must check the
        // position before using the result.
        if (position < mEmojiEntities.size()) {
            return mEmojiEntities.get(position);
        } else {
            return null;
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_single_emoji, parent, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        // A reused cell is always reset, since a recycled view may still carry the other kind of
        // image.
        if (position < mEmojiEntities.size()) {
            imageView.setImageResource(mEmojiEntities.get(position).getEmojiId());
        } else {
            imageView.setImageResource(R.mipmap.emoji_delete_bg);
        }

        return convertView;
    }


}
