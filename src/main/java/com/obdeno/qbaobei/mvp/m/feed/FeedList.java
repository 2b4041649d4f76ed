package com.obdeno.qbaobei.mvp.m.feed;

import android.content.Context;

import com.obdeno.common.adapter.ListDataAdapter;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$Feed;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedData;
import com.obdeno.qbaobei.mvp.m.data.BabyHomeFeedNewMsgData;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyFeedDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the home feed, top to bottom: at most one new-messages row (index 0), the shares
 * still held by upload tasks, then the server feeds.
 */
public class FeedList extends ListDataAdapter<Object> {
    private Context context;

    public FeedList(Context context) {
        this.context = context;
    }

    public void remove(int position) {
        items.remove(position);
    }

    /**
     * Puts the new-messages row first.
     */
    public void addNotice(GetAllNumReturn$Feed notice) {
        BabyHomeFeedNewMsgData data = new BabyHomeFeedNewMsgData();
        data.setNotice(notice);
        items.add(0, data);
    }

    /**
     * The number of share rows, local and from the server.
     */
    public int getFeedCount() {
        int count = 0;
        for (Object item : items) {
            if (item instanceof BabyHomeFeedData) {
                count++;
            }
        }
        return count;
    }

    /**
     * Adds a page of server feeds below the local rows. Offset 0 is a first page and replaces the
     * server feeds shown so far.
     */
    public void addFeeds(int offset, List<GetBabyFeedReturn.Feed> feeds) {
        if (offset == 0) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i) instanceof BabyHomeFeedData && ((BabyHomeFeedData) items.get(i)).getTaskKey() == null) {
                    items.remove(i);
                }
            }
        }
        if (feeds != null) {
            for (GetBabyFeedReturn.Feed feed : feeds) {
                BabyHomeFeedData data = new BabyHomeFeedData();
                data.setFeed(feed);
                items.add(data);
            }
        }
    }

    /**
     * Rebuilds the local rows from the upload tasks not yet ended; the notice row and the server
     * feeds stay. Failed tasks come back flagged.
     */
    public void reload() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof BabyHomeFeedData && ((BabyHomeFeedData) items.get(i)).getTaskKey() != null) {
                items.remove(i);
            }
        }
        int position = items.size() > 0 && items.get(0) instanceof BabyHomeFeedNewMsgData ? 1 : 0;
        for (ItemEntity entity : TaskManager.getInstance(context).getBabysFeed()) {
            items.add(position++, createFromEntity(entity));
        }
    }

    /**
     * Replaces the local row of the finished task with the share the server returned (for a
     * multi share, the first one); comments and likes of the row are kept. data is the
     * AddShareReturn or AddMultiShareReturn the task posted, taskKey its task.
     */
    public void updateShareData(Context context, Object data, String taskKey) {
        AddShareReturn addShareReturn = null;
        if (data instanceof AddShareReturn) {
            addShareReturn = (AddShareReturn) data;
        } else if (data instanceof AddMultiShareReturn && ValidationUtils.isNotEmpty(((AddMultiShareReturn) data).getShares())) {
            addShareReturn = ((AddMultiShareReturn) data).getShares().get(0);
        }
        if (addShareReturn == null) {
            return;
        }
        GetBabyFeedReturn.Share share = BabyFeedDataProvider.toShare(addShareReturn);
        for (Object item : items) {
            if (item instanceof BabyHomeFeedData) {
                BabyHomeFeedData row = (BabyHomeFeedData) item;
                if (taskKey != null && taskKey.equals(row.getTaskKey())
                        || row.getFeed().getShare().getShareId() == share.getShareId()) {
                    row.getFeed().setShare(share);
                    row.setTaskKey(null);
                    row.setTaskFailed(false);
                    row.setEditShare(false);
                    break;
                }
            }
        }
    }

    /**
     * A local row for an upload task, showing its local picture paths.
     */
    private BabyHomeFeedData createFromEntity(ItemEntity entity) {
        BabyHomeFeedData data = new BabyHomeFeedData();
        GetBabyFeedReturn.Share share = data.getFeed().getShare();
        share.setTitle(entity.getTitle());
        share.setAddr(entity.getAddr());
        if (ValidationUtils.isNotEmpty(entity.getPics())) {
            List<Pic> pics = new ArrayList<Pic>();
            for (String path : entity.getPics()) {
                Pic pic = new Pic();
                pic.setSize150(path);
                pic.setSize300(path);
                pic.setSize800(path);
                pics.add(pic);
            }
            share.setPics(pics);
        }
        share.setDate(entity.getDate());
        share.setTime(entity.getTime());
        share.setRelation(entity.getRelation());
        share.setUserNick(entity.getUserNick());
        share.setUserAvatar(entity.getUserAvatar());
        share.setUserId(entity.getUserId());
        share.setShareId(entity.getShareId());
        share.setLunar(entity.getLunar());
        share.setTimestamp(entity.getTimestamp());
        share.setTimeKey(entity.getTimeKey());
        share.setAllowDel(1);
        data.setTaskKey(entity.getTaskKey());
        data.setTaskFailed(entity.isTaskFailed());
        data.setEditShare(entity.getShareId() > 0);
        return data;
    }
}
