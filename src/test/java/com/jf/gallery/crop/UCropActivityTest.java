/*
 * Drives the avatar flow through real activity objects under Robolectric. Each activity the page
 * starts is read back from its shadow instead of being launched, and results are fed in by hand
 * with receiveResult. The album request is answered with a JPEG the test writes to the cache
 * directory. The crop request that follows is built as its own activity, and the file it names is
 * checked by decoding only its bounds.
 */
package com.jf.gallery.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.jf.gallery.R;
import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.mvp.view.SetMyInfoActivity_;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * A new user picks a 640x480 photo as her avatar on SetMyInfoActivity_: the crop screen
 * (UCropActivity) opens on it with a square frame, and "done" writes the square it cuts, at least
 * 300x300, to the file the page named and hands that file back.
 */
@RunWith(RobolectricTestRunner.class)
public class UCropActivityTest {

    /**
     * Runs once for the class, before the login in the test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void cropsThePickedPhotoToASquareFile() throws Exception {
        JobTestSupport.logIn("13900030008", null, null);
        SetMyInfoActivity_ info = Robolectric.buildActivity(SetMyInfoActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), SetMyInfoActivity_.class)).setup().get();
        // Set before the avatar click, so the page sees mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        info.findViewById(com.obdeno.qbaobei.R.id.avatarView).performClick();
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = new File(info.getCacheDir(), "me.jpeg");
        FileOutputStream out = new FileOutputStream(photo);
        // A blank 640x480 bitmap. It is wider than tall, so equal sides in the output show that
        // the crop cut a square.
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        MediaItem picked = new MediaItem();
        picked.name = photo.getPath();
        ArrayList<MediaItem> items = new ArrayList<MediaItem>();
        items.add(picked);
        // The extra holds a list of one MediaItem whose name is the photo's path, and it answers
        // the album request captured above.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("SELECT_IMAGES", items));

        // The page answers the pick by starting the crop screen for a result. Its output Uri is
        // kept to compare with the one the crop hands back.
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri target = cropIntent.getParcelableExtra("android.support.v4.OutputUri");
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        assertTrue(crop.cropImageView.getDrawable() != null);
        crop.findViewById(R.id.right_control).performClick();
        assertTrue(crop.isFinishing());
        ShadowActivity result = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(target, result.getResultIntent().getParcelableExtra("android.support.v4.OutputUri"));
        // inJustDecodeBounds reads only the width and height of the written file, without decoding
        // its pixels.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getPath(), size);
        assertEquals(size.outWidth, size.outHeight);
        assertTrue(size.outWidth >= 300);
    }
}
