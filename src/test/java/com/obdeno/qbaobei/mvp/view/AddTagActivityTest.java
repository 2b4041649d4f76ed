/*
 * Takes a photo share through tagging to the server. The test first makes 爬行 a hot tag by creating
 * it and attaching it to an earlier share through the API. It then opens RecordActivity through
 * RecordJobs with one photo, taps the tag field and builds AddTagActivity_ from the intent started
 * for a result. On the tag screen it taps the hot tag, checks the toast for a tag with a space,
 * and saves a valid tag. It then hands the result back to the record, sends the share, waits for
 * the upload queue and reads the baby's feed to check the title and both tags.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddShareReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * A mother tags a photo share in AddTagActivity_ (opened from RecordActivity): she picks a hot
 * tag, a tag with a space is refused, she types a new one and saves; the share reaches the server
 * with both tags.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTagActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void tagsAShareWithAHotTagAndANewOne() throws Exception {
        JobTestSupport.logIn("13900030005", "安安妈妈", "0");
        BabyInfo baby = RecordJobs.addBaby("安安");
        // an earlier share made "爬行" a hot tag
        ShareAddTagParam tag = new ShareAddTagParam();
        tag.setTag(new NameHolder("爬行"));
        JobTestSupport.Reply<ShareAddTagReturn> tagged = new JobTestSupport.Reply<ShareAddTagReturn>();
        ApiReqModel.center_share_addTag(PROVIDER, tag, tagged);
        tagged.await();
        AddShareParam earlier = new AddShareParam();
        earlier.setBabyid(new NameHolder(String.valueOf(baby.getBabyId())));
        earlier.setContent(new NameHolder("会爬了"));
        // The earlier share names its tag by the id from the addTag reply, which is what links
        // that tag to a share.
        earlier.setTags(new NameHolder(String.valueOf(tagged.value.getTagId())));
        JobTestSupport.Reply<AddShareReturn> shared = new JobTestSupport.Reply<AddShareReturn>();
        ApiReqModel.center_share_addShare(PROVIDER, earlier, shared);
        shared.await();

        RecordActivity record = RecordJobs.openRecord(ShareSource.SOURCE_PHOTO, baby, RecordJobs.photo("steps.png", 1500000000L));
        record.contentEdit.setText("扶着走了三步");
        record.findViewById(R.id.tv_share_tag).performClick();
        // The intent started for a result is kept and used twice: to build the tag screen and to
        // route its result back.
        Intent tagsIntent = shadowOf(record).getNextStartedActivityForResult().intent;
        final AddTagActivity tags = Robolectric.buildActivity(AddTagActivity_.class, tagsIntent).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The hot tags load asynchronously, so the tap waits until the tag's text is
                // visible.
                return JobTestSupport.shownText("爬行") != null;
            }
        });
        JobTestSupport.shownText("爬行").performClick();

        tags.tagInput.setText("学 走路");
        tags.titleBar.getRightRl().performClick();
        // A tag with a space is refused with a toast, and the screen stays open for the corrected
        // input.
        assertEquals("您输入的标签包含非法字符，请输入正确的标签", ShadowToast.getTextOfLatestToast());
        tags.tagInput.setText("学走路");
        tags.titleBar.getRightRl().performClick();
        // The screen finishing is the sign that its result has been set.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tags.isFinishing();
            }
        });

        // The tag screen's result goes back to the record through the same intent that started it.
        RecordJobs.returnResult(record, tagsIntent, tags);
        // The typed tag comes first, then the hot tag, each wrapped in # marks, and the feed below
        // keeps the same order.
        assertEquals("#学走路#爬行#", record.tagText.getText().toString());
        RecordJobs.send(record);
        // The share is uploaded through a queue, so the feed is read only after awaitQueue reports
        // the queue drained.
        RecordJobs.awaitQueue();
        // Index 0 must be the new share and not the earlier one, so the feed has to list the
        // newest share first.
        GetBabyFeedReturn.Share share = RecordJobs.babyFeed(baby.getBabyId()).getFeed().get(0).getShare();
        assertEquals("扶着走了三步", share.getTitle());
        assertEquals(2, share.getTags().size());
        assertEquals("学走路", share.getTags().get(0).getTagName());
        assertEquals("爬行", share.getTags().get(1).getTagName());
    }
}
