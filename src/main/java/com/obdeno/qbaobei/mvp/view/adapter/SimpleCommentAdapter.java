/*
 * Compact comment list where each row is a single text view filled by SpanUtil.formatCommentData
 * from the comment and an action listener. Comments are replaced wholesale by setComments, by
 * reference and without a redraw. Row views are recycled through SimpleCommentViewHolder.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.mvp.v.listener.CommentClickListener;
import com.obdeno.qbaobei.view.SpanUtil;
import com.obdeno.qbaobei.view.TextViewFixTouchConsume;

import java.util.ArrayList;
import java.util.List;

public class SimpleCommentAdapter extends BaseAdapter {
    private Context context;
    private List<Comment> comments = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Passed to SpanUtil on each bind, so a listener set later applies only to rows bound after
     * it.
     */
    private CommentClickListener listener;

    public SimpleCommentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Comment getComment(int i) {
        return comments.get(i);
    }

    public void setActionListener(CommentClickListener listener) {
        this.listener = listener;
    }

    public void setComments(List<Comment> comments) {
        // No notifyDataSetChanged here; the caller must refresh the list.
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int i) {
        return getComment(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change if the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SimpleCommentViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_comment_simple, null);
            holder = new SimpleCommentViewHolder(this);
            holder.contentView = (TextViewFixTouchConsume) view.findViewById(R.id.contentView);
            // Set once at inflation; recycled rows keep it.
            holder.contentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            view.setTag(holder);
        } else {
            holder = (SimpleCommentViewHolder) view.getTag();
        }
        Comment comment = comments.get(i);
        holder.contentView.setText(SpanUtil.formatCommentData(context, comment, listener));
        return view;
    }
}
