/*
 * Builds and publishes baby shares from a RecordView. addShare, addMultiShare and editShare only
 * fill request parameters from the view and hand them back through view.commitShare.
 * publishNewShare or publishShareEdit then queue the upload as a task on the TaskManager, fill a
 * local ItemEntity copy of the share, and close the activity. The presenter keeps one upload list
 * and one item cache and hands both to each task it creates. getTagId and getMyBabyList fetch data
 * for the screen through ApiReqModel.
 */
package com.obdeno.qbaobei.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.view.GridNoScrollAdapter;
import com.jf.image.BitmapUtils;
import com.obdeno.common.util.SoftInputUtil;
import com.obdeno.common.util.TimeUtil;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.APIParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddMultiShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareEditParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetTagIdParam;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.AbsTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.cache.ItemEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.core.UploadEntity;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.MultiBabyInfoTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.SingleBabyInfoTask;
import com.obdeno.qbaobei.mvp.m.commitmodel.task.imp.SingleEditShareTask;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity_;
import com.obdeno.qbaobei.mvp.view.RecordView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishSharePresenter {

    /**
     * Fetched on the first publish call, using that call's activity.
     */
    private TaskManager taskManager = null;
    /**
     * Filled from the adapter's items by the publish methods and given to each task by createTask.
     */
    private List<UploadEntity> uploadEntities  = new ArrayList<>();
    /**
     * Description of the share being published, filled by the publish methods and given to the
     * task; finishPublish saves its sync value as the last family group.
     */
    private ItemEntity itemCache = new ItemEntity();
    RecordView view;

    public PublishSharePresenter(RecordView view) {
        this.view = view;
    }

    /**
     * Picks the task type from the runtime class of param: AddShareParam gives a single-baby task,
     * AddMultiShareParam a multi-baby task, and AddShareEditParam an edit task. The task then gets
     * the presenter's upload list, the param and the item cache.
     */
    private AbsTask createTask(APIParam param) {
        AbsTask task = null;
        if(param instanceof AddShareParam) {
            task = new SingleBabyInfoTask();
        }
        else if(param instanceof AddMultiShareParam) {
            task = new MultiBabyInfoTask();
        }
        else if(param instanceof AddShareEditParam) {
            task = new SingleEditShareTask();
        }
        task.setImgs(uploadEntities);
        task.setParam(param);
        task.setCache(itemCache);
        return task;
    }

    /**
     * 发布结束后跳转逻辑
     */
    private void finishPublish(Activity activity, String source, BabyInfo info, EditText editView) {
        /*发布成功后，记录最后选择的一个亲友圈别组*/
        UserPrefs.setLastFamilyGroup(String.valueOf(itemCache.getSync()));
        // Shares started from the family feed only close the screen; any other source stores this
        // baby as the last one used and opens its home page flagged as a new share.
        if(!source.equals(ShareSource.SOURCE_FAMILY_FEED.code)) {
            /**
             去宝宝空间详情(发布成功，用于直接显示)
             */
            UserPrefs.setLastBabyId(String.valueOf(info.getBabyId()));
            UserPrefs.setLastBabyName(info.getBabyName());
            Intent intent = new Intent(activity, BabyHomeActivity_.class);
            intent.putExtra(IntentKey.BABY_ID.key, info.getBabyId());
            intent.putExtra(IntentKey.IS_NEW_SHARE.key, true);
            activity.startActivity(intent);
        }
        // RESULT_OK is set for both branches, and the keyboard is closed before the activity
        // finishes.
        activity.setResult(Activity.RESULT_OK);
        SoftInputUtil.closeSoftInput(editView, activity);
        activity.finish();
    }
    /**
     * Returns the earliest dateAdded among the adapter's items, never later than the current time
     * in seconds; with no items it returns 0. Example: now is 1000 and the items carry 900, null
     * and 1200, so the result is 900; if every time is null or later than now, the result is 1000.
     */
    public long getEarliestTime(GridNoScrollAdapter adapter) {
        long earliestTime = 0l;
        long temp = new Date().getTime() / 1000;
        if(ValidationUtils.isNotEmpty(adapter.getItems())) {
            earliestTime = temp;
            for (MediaItem item : adapter.getItems()) {
                if(item.dateAdded != null && item.dateAdded <= earliestTime)
                    earliestTime = item.dateAdded;
            }
        }
        return earliestTime;
    }

    /**
     * Same minimum search over a list, except an empty list returns the current time in seconds
     * instead of 0; a null list throws NullPointerException in the loop.
     */
    public long getEarliestTime(ArrayList<MediaItem> imgs) {
        long earliestTime;
        long temp = new Date().getTime() / 1000;
        earliestTime = temp;
        for (MediaItem item : imgs) {
            if(item.dateAdded != null && item.dateAdded <= earliestTime)
                earliestTime = item.dateAdded;
        }
        return earliestTime;
    }

    /**
     * Builds a single-baby share from the view's fields and returns it to the view through
     * commitShare; nothing is sent here.
     */
    public void addShare() {
        AddShareParam param = new AddShareParam();
        param.setType(new NameHolder(view.getShareType()));
        param.setContent(new NameHolder(view.getContent()));
        param.setGeoaddr(new NameHolder(view.getGeoAddr()));
        param.setSync(new NameHolder(view.getSync()));
        param.setTags(new NameHolder(view.getTags()));
        param.setLat(new NameHolder(view.getLat()));
        param.setLng(new NameHolder(view.getLng()));
        param.setSharetime(new NameHolder(view.getShareTime()));
        param.setBabyid(new NameHolder(view.getBabyId()));
        view.commitShare(param);
    }

    /**
     * An edit carries only the new text and the share id, with the id turned into its decimal
     * string.
     */
    public void editShare(int sid) {
        AddShareEditParam param = new AddShareEditParam();
        param.setContent(new NameHolder(view.getContent()));
        param.setShareid(new NameHolder(String.valueOf(sid)));
        view.commitShare(param);
    }

    public void publishNewShare(Activity activity, GridNoScrollAdapter adapter,
                                BabyInfo info, String source, EditText editView, APIParam param) {

        if(taskManager == null) taskManager = TaskManager.getInstance(activity);
        List<String> items = new ArrayList<>();
        // Each adapter item becomes an upload entry: an http URL is marked as already uploaded and
        // keeps its index and time, while anything else is treated as a local path still to
        // upload. The item names also become the cache's picture list, in adapter order.
        if(ValidationUtils.isNotEmpty(adapter.getItems())) {
            for (MediaItem item : adapter.getItems()) {
                items.add(item.name);
                UploadEntity entity = new UploadEntity();
                if (BitmapUtils.isHttpUrl(item.name)) {
                    entity.setUrl(item.name);
                    entity.setResultId(item.getIndex());
                    entity.setTime(item.dateAdded);
                    entity.setUploaded(true);
                } else {
                    entity.setLocalPath(item.name);
                    entity.setUploaded(false);
                }
                uploadEntities.add(entity);
            }
        }

        itemCache.setAddr(view.getGeoAddr());
        itemCache.setTitle(view.getContent());
        itemCache.setShareId(-1); //新纪录
        // The user id, the share time and the sync value must be decimal integer strings, or
        // Integer.valueOf and Long.valueOf throw NumberFormatException before any task is queued.
        itemCache.setUserId(Integer.valueOf(UserPrefs.getUserId()));
        itemCache.setUserNick(UserPrefs.getUserNick());
        itemCache.setUserAvatar(UserPrefs.getAvatarUrl());
        itemCache.setTime("");
        itemCache.setTimestamp(Long.valueOf(view.getShareTime()));
        itemCache.setTimeKey(System.currentTimeMillis());
        itemCache.setDate(TimeUtil.formatDate(view.getShareDate()));
        itemCache.setLunar("");
        itemCache.setRelation("");
        itemCache.setPics(items);
        itemCache.setSync(Integer.valueOf(view.getSync()));
        // The baby id is set only when info is given.
        if(info != null)
            itemCache.setBabyid(info.getBabyId());

        // The task is queued first, and finishPublish then closes the screen; the upload itself is
        // left to the TaskManager.
        taskManager.addTask(createTask(param));
        finishPublish(activity, source, info, editView);
    }

    /**
     * Edit flow: like publishNewShare, but a local file keeps its dateAdded, or 0 when missing.
     * The title comes from the view, the share id from param, and most other cache fields are
     * copied from the existing feed entry.
     */
    public void publishShareEdit(Activity activity, GridNoScrollAdapter adapter,
                                 BabyInfo info, String source, EditText editView,
                                 AddShareEditParam param, GetBabyFeedReturn.Feed feed) {
        if(taskManager == null) taskManager = TaskManager.getInstance(activity);

        List<String> items = new ArrayList<>();

        if(ValidationUtils.isNotEmpty(adapter.getItems())) {
            for (MediaItem item : adapter.getItems()) {
                items.add(item.name);
                UploadEntity entity = new UploadEntity();
                if (BitmapUtils.isHttpUrl(item.name)) {
                    entity.setUrl(item.name);
                    entity.setResultId(item.getIndex());
                    entity.setTime(item.dateAdded);
                    entity.setUploaded(true);
                } else {
                    entity.setLocalPath(item.name);
                    entity.setTime( item.dateAdded == null ? 0l : item.dateAdded);
                    entity.setUploaded(false);
                }
                uploadEntities.add(entity);
            }
        }
        itemCache.setTitle(view.getContent());
        // The share id text in param must be a decimal integer, or Integer.valueOf throws.
        itemCache.setShareId(Integer.valueOf(param.getShareid().getValue()));
        itemCache.setAddr(feed.getShare().getAddr());
        itemCache.setUserId(feed.getShare().getUserId());
        itemCache.setUserNick(feed.getShare().getUserNick());
        itemCache.setUserAvatar(feed.getShare().getUserAvatar());
        itemCache.setTime(feed.getShare().getTime());
        itemCache.setTimestamp(feed.getShare().getTimestamp());
        itemCache.setTimeKey(feed.getShare().getTimeKey());
        itemCache.setDate(feed.getShare().getDate());
        itemCache.setLunar(feed.getShare().getLunar());
        itemCache.setRelation(feed.getShare().getRelation());
        itemCache.setPics(items);

        taskManager.addTask(createTask(param));
        // An edit opened from the share-detail screen only returns RESULT_OK. Any other source
        // records the baby as last used and calls BabyHomeActivity.launchForEdit with the baby id,
        // the share id and the view's launch extras.
        if(source.equals(ShareSource.SOURCE_BABY_SHARE_DETAIL.code))
            activity.setResult(Activity.RESULT_OK);
        else {

            UserPrefs.setLastBabyId(String.valueOf(info.getBabyId()));
            UserPrefs.setLastBabyName(info.getBabyName());
            BabyHomeActivity.launchForEdit(activity, info.getBabyId(),
                    Integer.valueOf(param.getShareid().getValue()), view.getLaunchExtra());
        }
        SoftInputUtil.closeSoftInput(editView, activity);
        activity.finish();
    }

    /**
     * Holds the same fields as addShare, but built as an AddMultiShareParam so that createTask
     * later picks the multi-baby task.
     */
    public void addMultiShare() {
        AddMultiShareParam param = new AddMultiShareParam();
        param.setType(new NameHolder(view.getShareType()));
        param.setContent(new NameHolder(view.getContent()));
        param.setGeoaddr(new NameHolder(view.getGeoAddr()));
        param.setSync(new NameHolder(view.getSync()));
        param.setTags(new NameHolder(view.getTags()));
        param.setLat(new NameHolder(view.getLat()));
        param.setLng(new NameHolder(view.getLng()));
        param.setBabyid(new NameHolder(view.getBabyId()));
        param.setSharetime(new NameHolder(view.getShareTime()));
        view.commitShare(param);
    }

    /**
     * Looks up the id of a fixed tag string; TagIdCallback shows the result on the view.
     */
    public void getTagId() {
        ShareGetTagIdParam param = new ShareGetTagIdParam();
        param.setTag(new UrlHolder("第一次"));
        ApiReqModel.center_share_getTagId(view, param, new TagIdCallback(this));
    }

    /**
     * Requests the logged-in user's babies, with the user id read from UserPrefs; results and
     * errors go to PublishBabyListCallback.
     */
    public void getMyBabyList() {
        GetMyBabyListParam param = new GetMyBabyListParam();
        param.setUserid(new UrlHolder(UserPrefs.getUserId()));
        ApiReqModel.center_baby_getMyBabyList(view, param, new PublishBabyListCallback(this));
    }

}
