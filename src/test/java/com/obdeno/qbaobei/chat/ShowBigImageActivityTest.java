/*
 * Writes a 320x240 PNG into the cache directory and starts ShowBigImageActivity on its file Uri,
 * with a remote path and an empty secret as extras. The test then waits for photoView to hold a
 * BitmapDrawable and checks that bitmap's size. Last, it sends a down-up pair at the view's
 * centre, advances the main looper and expects the screen to be finishing.
 */
package com.obdeno.qbaobei.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.obdeno.qbaobei.JobTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * A tap on a picture sent in a chat opens ShowBigImageActivity on the local file: it shows that
 * picture (not the placeholder), and a tap on the picture closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowBigImageActivityTest {

    @Test
    public void showsTheLocalPictureAndClosesOnATap() throws Exception {
        // The 320x240 size is what the size checks below look for in the shown bitmap.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sent.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // as SendImageClickListener starts it for a sent picture
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class);
        intent.putExtra("uri", Uri.fromFile(picture));
        intent.putExtra("remotepath", "http://127.0.0.1/chatfiles/sent.png");
        intent.putExtra("secret", "");
        final ShowBigImageActivity big = Robolectric.buildActivity(ShowBigImageActivity.class, intent).setup().get();
        // idleUntil runs the main looper and sleeps 20 ms between checks, up to 1500 times. The
        // cast below only holds once this has passed.
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return big.photoView.getDrawable() instanceof BitmapDrawable;
            }
        });
        Bitmap shown = ((BitmapDrawable) big.photoView.getDrawable()).getBitmap();
        assertEquals(320, shown.getWidth());
        assertEquals(240, shown.getHeight());

        // Down and up at the same point, 50 ms apart, make a short tap rather than a press or a
        // drag.
        long now = SystemClock.uptimeMillis();
        float x = big.photoView.getWidth() / 2f;
        float y = big.photoView.getHeight() / 2f;
        big.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        big.photoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Moving the looper clock on by 500 ms lets callbacks posted with a delay of up to that
        // long run before the finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertTrue(big.isFinishing());
    }
}
