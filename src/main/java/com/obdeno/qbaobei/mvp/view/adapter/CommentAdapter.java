/*
 * Shows a share's comments as rows with author name, avatar, time and formatted content text.
 * Callers can add, remove or replace comments. Tapping the name or avatar opens a profile through
 * this package's CommentClickListener. The content text gets a separate listener of the other
 * CommentClickListener type, set by setActionListener. Only the first row shows its divider.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Comment;
import com.obdeno.qbaobei.view.SpanUtil;
import com.obdeno.qbaobei.view.TextViewFixTouchConsume;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    /**
     * Package-private so CommentClickListener can start activities from this context.
     */
    Context context;
    /**
     * Starts as an empty list; setComments swaps in the caller's list by reference.
     */
    private List<Comment> comments = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Fully qualified because this package has its own CommentClickListener class with the same
     * simple name.
     */
    private com.obdeno.qbaobei.mvp.v.listener.CommentClickListener listener;

    public CommentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Comment getComment(int position) {
        return comments.get(position);
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void addComment(Comment comment) {
        this.comments.add(comment);
        // Adding and removing refresh the list at once; setComments does not, so callers must
        // notify after it.
        notifyDataSetChanged();
    }

    public void setActionListener(com.obdeno.qbaobei.mvp.v.listener.CommentClickListener listener) {
        this.listener = listener;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void removeComment(Comment comment) {
        // Removal uses Comment.equals and drops only the first matching entry.
        this.comments.remove(comment);
        notifyDataSetChanged();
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
        // Ids are positions, so they shift when comments are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_comment, null);
            holder = new CommentViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.nameView);
            holder.contentView = (TextViewFixTouchConsume) view.findViewById(R.id.contentView_commentAdapter);
            // The movement method is set once, when the row is created, so recycled rows keep it.
            holder.contentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
            holder.avatarView = (SimpleDraweeView) view.findViewById(R.id.avatarView_commentClickListener);
            holder.divider = (LinearLayout) view.findViewById(R.id.divider);
            holder.timeView = (TextView) view.findViewById(R.id.timeView);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }
        Comment comment = comments.get(i);
        holder.nameView.setText(comment.getUserNick());
        // New listeners are built on each bind so a recycled row points at its current comment
        // rather than the one it showed before.
        holder.nameView.setOnClickListener(new CommentClickListener(this, comment));
        holder.avatarView.setOnClickListener(new CommentClickListener(this, comment));
        holder.avatarView.setImageURI(Uri.parse(comment.getUserAvatar()));
        holder.timeView.setText(comment.getTime());
        // Only position 0 shows the divider; INVISIBLE still keeps the divider's space on the
        // other rows.
        if (i == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.INVISIBLE);
        }
        // SpanUtil builds the content text from the comment and the action listener on every bind.
        holder.contentView.setText(SpanUtil.formatShareDetailCommentData(context, comment, listener));
        return view;
    }
}
