/*
 * Holds the rows of a family feed list, each marked by a view type: 769 for the user header, 771
 * for a notice, 772 for a feed entry and 773 for the trailer. setUserInfo starts a fresh list with
 * the header, so it comes first on each rebuild. addNotice, addFeeds and addShare then append in
 * call order, and replaceTrailer puts a trailer at the end. addShare builds a feed row from a
 * locally cached ItemEntity rather than from a server feed.
 */
package com.obdeno.qbaobei.mvp.v.babyfeed;

import com.obdeno.common.provider.ItemProvider;
import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Pic;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.model.FamilyFeedItem;
import com.obdeno.qbaobei.mvp.model.FamilyNoticeItem;
import com.obdeno.qbaobei.mvp.model.FamilyUserItem;

import java.util.ArrayList;
import java.util.List;

public class FamilyFeedDataProvider extends ItemProvider {
    private ListItem removedItem;
    String tag = "FamilyFeedDataProvider";
    private int removedPosition;

    private List<ListItem> items;

    public FamilyFeedDataProvider() {
        removedPosition = -1;
        items = new ArrayList<>();
    }

    public List<ListItem> getItems() {
        return items;
    }

    /**
     * Removes the trailer rows found by the scan, then appends a new one, so the trailer ends up
     * after any rows added since.
     */
    public void replaceTrailer() {
        FamilyUserItem item = new FamilyUserItem();
        item.setViewType(773);
        for (int i = 0; i < items.size(); i ++) {
            ListItem listItem = items.get(i);
            if (listItem instanceof FamilyUserItem && listItem.getViewType() == 773) {
                items.remove(listItem);
            }
        }

        items.add(item);
    }

    public void addNotice(GetFamilyFeedReturn.Notice notice) {
        // Only a positive count adds a row; a count of zero leaves the list unchanged.
        if (notice.getCount() > 0) {
            FamilyNoticeItem item = new FamilyNoticeItem();
            item.setViewType(771);
            item.setNotice(notice);
            items.add(item);
        }
    }

    public void setUserInfo(GetFamilyFeedReturn.UserInfo user) {
        // Replaces the list rather than clearing it, which drops every earlier row, feeds and
        // trailer included.
        items = new ArrayList<>();
        FamilyUserItem userItem = new FamilyUserItem();
        userItem.setUserInfo(user);
        userItem.setViewType(769);
        items.add(userItem);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItem getItem(int index) {
        if (index < 0 || index >= getCount())
        {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return items.get(index);
    }


    public void addFeeds(GetFamilyFeedReturn feedReturn) {
        // getFeed must be non-null; each feed becomes one 772 row, in the order the reply gives.
        for (GetFamilyFeedReturn.Feed feed: feedReturn.getFeed()) {
            FamilyFeedItem feedItem = new FamilyFeedItem();
            feedItem.setFeed(feed);
            feedItem.setViewType(772);
            items.add(feedItem);
        }
    }

    public void addShare(ItemEntity itemEntity) {
        FamilyFeedItem feedItem = new FamilyFeedItem();

        // Fields are written straight into getFeed().getShare(), so a new FamilyFeedItem must
        // already hold a feed with a share. A blank address or title leaves the share's own value
        // in place.
        if (ValidationUtils.isNotBlank(itemEntity.getAddr())) {
            feedItem.getFeed().getShare().setAddr(itemEntity.getAddr());
        }

        if (ValidationUtils.isNotBlank(itemEntity.getTitle())) {
            feedItem.getFeed().getShare().setTitle(itemEntity.getTitle());
        }

        if (ValidationUtils.isNotEmpty(itemEntity.getPics())) {
            List<Pic> picList = new ArrayList<>();
            // The one path fills all three sizes, so every size lookup resolves to the same image.
            for (String imgUrl: itemEntity.getPics()) {
                Pic pic = new Pic();
                pic.setSize800(imgUrl);
                pic.setSize300(imgUrl);
                pic.setSize150(imgUrl);
                picList.add(pic);
            }
            feedItem.getFeed().getShare().setPics(picList);
        }

        // The task key is kept as the row's label, which ties the row to its cached task.
        feedItem.setLabel(itemEntity.getTaskKey());
        feedItem.getFeed().getShare().setShareId(itemEntity.getShareId());
        feedItem.getFeed().getShare().setUserId(itemEntity.getUserId());
        feedItem.getFeed().getShare().setTime(itemEntity.getTime());
        feedItem.getFeed().getShare().setRelation(itemEntity.getRelation());
        feedItem.getFeed().getShare().setUserNick(itemEntity.getUserNick());
        feedItem.getFeed().getShare().setUserAvatar(itemEntity.getUserAvatar());
        // allowDel is set to 1 for every locally built share.
        feedItem.getFeed().getShare().setAllowDel(1);

        feedItem.setViewType(772);
        items.add(feedItem);
    }

    @Override
    public void removeItem(int position) {
        removedItem = items.remove(position);
        removedPosition = position;
    }
}
