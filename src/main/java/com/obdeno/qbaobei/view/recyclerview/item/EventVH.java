/*
 * Builds a row of the reminder feed. On bind it reads the RemindItem at the position and shows its
 * icon, title, task name and time. A blank title falls back to the baby's name. A click on the row
 * compares the event's taskId with each GotoType code in turn and opens the matching screen, using
 * ids, names, URL or date from the event. A taskId that matches no code does nothing, and the app
 * task type is matched but deliberately does nothing.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.GotoType;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ParentRole;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyInfoReturn;
import com.obdeno.qbaobei.mvp.view.AcceptInviteActivity;
import com.obdeno.qbaobei.mvp.view.AppWebActivity_;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;
import com.obdeno.qbaobei.mvp.view.FamilyMemberInfoActivity;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.obdeno.qbaobei.mvp.view.RecordHeightWeightActivity;
import com.obdeno.qbaobei.mvp.v.babyfeed.RemindItem;
import com.obdeno.qbaobei.mvp.v.fragment.history.HappinessHistoryActivity;
import com.obdeno.qbaobei.view.recyclerview.adapter.BaseAbstractDataAdapter;

import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.holder.ItemViewHolder;

public class EventVH extends RecyclerItemHolder {
    RemindItem event;
    private ItemViewHolder holder;
    private BaseAbstractDataAdapter adapter;

    /**
     * Any adapter type is accepted, but fitDatas casts each item to RemindItem, so the provider
     * must hold RemindItem objects.
     */
    public EventVH(Context context, BaseAbstractDataAdapter adapter) {
        super(context);
        this.adapter = adapter;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_event, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public void fitDatas(int position) {
        event = (RemindItem) adapter.getRecyclerDataProvider().getItem(position);
        // A null icon becomes an empty string before Uri.parse, which rejects null.
        holder.findView(R.id.iv_event_icon, SimpleDraweeView.class).setImageURI(Uri.parse(StringUtils.nullToEmpty(event.getEvent().getIcon())));
        String title = event.getEvent().getTitle();
        // A blank title, such as "  ", is replaced by the baby name.
        if (!ValidationUtils.isNotBlank(title)) {
            title = event.getEvent().getBabyName();
        }
        holder.findView(R.id.tv_event_title, TextView.class).setText(title);
        holder.findView(R.id.tv_event_content, TextView.class).setText(event.getEvent().getTaskName());
        holder.findView(R.id.tv_event_time, TextView.class).setText(event.getEvent().getTime());
    }

    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time from the item of the latest bind. Each check calls equals on
                // the code, so a null taskId matches no branch.
                String taskId = event.getEvent().getTaskId();
                if (GotoType.GOTO_INVITE_FATHER.code.equals(taskId)) {
                    // The relationship extra tells the invite screen which parent role to invite:
                    // father here, mother in the next branch.
                    mContext.startActivity(new Intent(mContext, InviteMemberActivity_.class).putExtra(IntentKey.RELATIONSHIP_ID.key, ParentRole.FATHER.value));
                } else if (GotoType.GOTO_INVITE_MOTHER.code.equals(taskId)) {
                    mContext.startActivity(new Intent(mContext, InviteMemberActivity_.class).putExtra(IntentKey.RELATIONSHIP_ID.key, ParentRole.MOTHER.value));
                } else if (GotoType.GOTO_RECORD.code.equals(taskId)) {
                    // Stays null when the event's URL is empty. Otherwise only the baby id and
                    // name are copied, and the record screen is launched either way.
                    BabyInfoReturn bir = null;
                    if (StringUtils.nullToEmpty(event.getEvent().getUrl()).length() > 0) {
                        bir = new BabyInfoReturn();
                        bir.setBabyId(event.getEvent().getBabyId());
                        bir.setName(event.getEvent().getBabyName());
                    }
                    RecordHeightWeightActivity.launch(mContext, bir);
                } else if (GotoType.GOTO_CARMER.code.equals(taskId)) {
                    // The camera, like, hurry and baby home notice tasks all open the same baby
                    // home screen for the event's baby id.
                    BabyHomeActivity.launch(mContext, event.getEvent().getBabyId());
                } else if (GotoType.GOTO_IVITED.code.equals(taskId)) {
                    AcceptInviteActivity.start(mContext, event.getEvent().getUserId());
                } else if (GotoType.GOTO_ACCEPT.code.equals(taskId)) {
                    FamilyMemberInfoActivity.start(mContext, event.getEvent().getUserId(), false);
                } else if (GotoType.GOTO_LIKE.code.equals(taskId)) {
                    BabyHomeActivity.launch(mContext, event.getEvent().getBabyId());
                } else if (GotoType.GOTO_HURRY.code.equals(taskId)) {
                    BabyHomeActivity.launch(mContext, event.getEvent().getBabyId());
                } else if (GotoType.GOTO_HAPPINESS.code.equals(taskId)) {
                    // Here the event's URL field is parsed as an integer and passed along with the
                    // event date.
                    HappinessHistoryActivity.start(mContext, StringUtils.parseIntSafe(event.getEvent().getUrl()), event.getEvent().getDate());
                } else if (GotoType.GOTO_BABYHOME_NOTICE.code.equals(taskId)) {
                    BabyHomeActivity.launch(mContext, event.getEvent().getBabyId());
                } else if (GotoType.GOTO_APP.code.equals(taskId)) {
                    // no action for app tasks
                } else if (GotoType.GOTO_WEB.code.equals(taskId)) {
                    // Opens the event's URL in the in-app web screen through its builder.
                    AppWebActivity_.builder(mContext).url(event.getEvent().getUrl()).start();
                }
            }
        });
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }
}
