package com.obdeno.qbaobei;

import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$Baby;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$BabyListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$Feed;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$NewFriend;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$Remind;
import com.obdeno.qbaobei.state.SimpleEvent;

import de.greenrobot.event.EventBus;

/**
 * The unread counts of the app: per-baby notices, the family feed, new friends and reminders.
 * They come from the server (updateAll) and are cleared as the user opens what they count. Each
 * section starts empty, so its getter never returns null.
 */
public class UnreadCountManager {

    private static UnreadCountManager instance;

    private GetAllNumReturn$Baby baby;
    private GetAllNumReturn$Feed feed;
    private GetAllNumReturn$NewFriend newFriend;
    private GetAllNumReturn$Remind remind;

    private UnreadCountManager() {
        reset();
    }

    public static synchronized UnreadCountManager getInstance() {
        if (instance == null) {
            instance = new UnreadCountManager();
        }
        return instance;
    }

    /**
     * Takes over every section the server reported and keeps the others, then posts a
     * SimpleEvent so the tabs redraw their badges.
     */
    public void updateAll(GetAllNumReturn counts) {
        if (counts == null) {
            return;
        }
        if (counts.getBaby() != null) {
            baby = counts.getBaby();
        }
        if (counts.getFeed() != null) {
            feed = counts.getFeed();
        }
        if (counts.getNewFriend() != null) {
            newFriend = counts.getNewFriend();
        }
        if (counts.getRemind() != null) {
            remind = counts.getRemind();
        }
        EventBus.getDefault().post(new SimpleEvent());
    }

    /**
     * Back to no unread counts at all, as after logging out.
     */
    public void reset() {
        baby = new GetAllNumReturn$Baby();
        feed = new GetAllNumReturn$Feed();
        newFriend = new GetAllNumReturn$NewFriend();
        remind = new GetAllNumReturn$Remind();
    }

    /**
     * The unread notices of all babies together.
     */
    public int getBabyNum() {
        return baby.getNum();
    }

    /**
     * True when any baby is marked new.
     */
    public boolean hasNewBaby() {
        if (baby.getList() != null) {
            for (GetAllNumReturn$BabyListItem item : baby.getList()) {
                if (item.getIsNew() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The counts of one baby, or null when the server reported none for it.
     */
    public GetAllNumReturn$BabyListItem getBabyItem(int babyId) {
        if (baby.getList() != null) {
            for (GetAllNumReturn$BabyListItem item : baby.getList()) {
                if (item.getBabyId() == babyId) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The baby's notices have been read: its count goes to 0 and leaves the total.
     */
    public void clearBabyNum(int babyId) {
        GetAllNumReturn$BabyListItem item = getBabyItem(babyId);
        if (item != null) {
            baby.setNum(Math.max(0, baby.getNum() - item.getNum()));
            item.setNum(0);
        }
    }

    /**
     * The baby's page has been opened, so it is no longer marked new.
     */
    public void markBabyRead(int babyId) {
        GetAllNumReturn$BabyListItem item = getBabyItem(babyId);
        if (item != null) {
            item.setIsNew(0);
        }
    }

    public GetAllNumReturn$Feed getFeed() {
        return feed;
    }

    public void setFeedNum(int num) {
        feed.setNum(num);
    }

    /**
     * The family feed has been read: no unread shares and nothing new.
     */
    public void clearFeed() {
        feed.setNum(0);
        feed.setIsNew(0);
    }

    public GetAllNumReturn$NewFriend getNewFriend() {
        return newFriend;
    }

    public void clearNewFriend() {
        newFriend.setNum(0);
    }

    public GetAllNumReturn$Remind getRemind() {
        return remind;
    }

    public void clearRemind() {
        remind.setNum(0);
    }
}
