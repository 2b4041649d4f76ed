/*
 * Follows a photo pick across two gallery screens and into a posted share. Three photos are put
 * into the Pictures provider, and then RecordActivity opens with one of them already picked. The
 * album hands off to the folder list, whose chosen folder comes back as a result. The album's own
 * result is then handed to RecordActivity. After sending and draining the queue, the test reads
 * the baby's feed from the server.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.jf.gallery.adapter.PhotoViewHolder;
import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.PhoneContent.Pictures;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabyFeedReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.Callable;

/**
 * A mother adds a photo to a share: from RecordActivity's add tile the album (PhotoAlbumActivity)
 * opens with the photo already chosen, she switches to the WeiXin folder in the folder list
 * (PhotoAtlasActivity), ticks its photo and finishes; the share goes out with both photos.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void addsAPhotoFromAnotherFolder() throws Exception {
        JobTestSupport.logIn("13900030007", "多多妈妈", "0");
        BabyInfo baby = RecordJobs.addBaby("多多");
        // The photo times differ: park is newest, zoo is in the middle and old is oldest.
        MediaItem park = RecordJobs.photo("DCIM/Camera/park.png", 1500000300L);
        MediaItem zoo = RecordJobs.photo("Pictures/WeiXin/zoo.png", 1500000200L);
        // Clearing first leaves the list holding only the three photos below.
        Pictures.PHOTOS.clear();
        Pictures.PHOTOS.add(park);
        Pictures.PHOTOS.add(zoo);
        Pictures.PHOTOS.add(RecordJobs.photo("DCIM/Camera/old.png", 1500000100L));
        // Registers the Pictures provider under the "media" authority.
        Robolectric.buildContentProvider(Pictures.class).create("media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RecordActivity record = RecordJobs.openRecord(ShareSource.SOURCE_PHOTO, baby, park);
        record.contentEdit.setText("动物园和公园");

        // Position 1 is the add tile that follows the one photo already picked.
        record.photoGrid.performItemClick(record.photoGrid.getChildAt(1), 1, 1);
        Intent albumIntent = shadowOf(record).getNextStartedActivity();
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, albumIntent).setup().get();
        // 1/20 counts the photo carried over from RecordActivity against the 20 shown as the
        // limit.
        assertEquals("完成(1/20)", ((Button) album.findViewById(R.id.btn_right)).getText().toString());
        assertTrue(album.findViewById(R.id.btn_right).isEnabled());
        // This control starts the folder list, as the intent built below shows.
        album.findViewById(R.id.album_take_photo).performClick();
        Intent foldersIntent = shadowOf(album).getNextStartedActivity();
        PhotoAtlasActivity folders = Robolectric.buildActivity(PhotoAtlasActivity.class, foldersIntent).setup().get();
        RecyclerView folderList = (RecyclerView) folders.findViewById(R.id.galleryRecyclerView);
        // Two folders: Camera holds park and old, and WeiXin holds zoo.
        assertEquals(2, folderList.getAdapter().getItemCount());
        JobTestSupport.rowWithText(folderList, "WeiXin").performClick();
        // The folder screen's result tells the album which folder to show.
        RecordJobs.returnResult(album, foldersIntent, folders);

        final RecyclerView grid = (RecyclerView) album.findViewById(R.id.gallery_recy_view);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One item and one child view mean the WeiXin folder is loaded and its only photo,
                // zoo, is laid out, so its view holder can be reached.
                return grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1;
            }
        });
        ((PhotoViewHolder) grid.getChildViewHolder(grid.getChildAt(0))).checkBox.performClick();
        // Ticking zoo brings the count to 2, with park still chosen from the start.
        assertEquals("完成(2/20)", ((Button) album.findViewById(R.id.btn_right)).getText().toString());
        album.findViewById(R.id.btn_right).performClick();
        RecordJobs.returnResult(record, albumIntent, album);
        // Both photos reached RecordActivity.
        assertEquals(2, record.photoGrid.getDatas().size());

        RecordJobs.send(record);
        RecordJobs.awaitQueue();
        GetBabyFeedReturn.Share share = RecordJobs.babyFeed(baby.getBabyId()).getFeed().get(0).getShare();
        assertEquals("动物园和公园", share.getTitle());
        assertEquals(2, share.getPics().size());
        // The expected time is zoo's 1500000200, the smaller of the two photos' times, not park's
        // 1500000300.
        assertEquals(1500000200L, share.getTimestamp());
    }
}
