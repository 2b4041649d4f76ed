/*
 * Full-screen image viewer that picks its source from the launching intent. It uses a local file
 * uri if that file exists, otherwise a remote path downloaded through the chat SDK, otherwise a
 * default drawable. A local file is taken from the shared image cache or decoded in the background
 * by ThumbnailLoadTask. A download shows a progress dialog and hands completion to a
 * BigImageLoader holding this activity. Taps go to PhotoViewTapListener, and on back the activity
 * returns RESULT_OK only when hasChanged is true.
 */
package com.obdeno.qbaobei.chat;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;

import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.jf.gallery.ImageCache;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.view.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class ShowBigImageActivity extends BaseActivity {

    private ProgressBar progressBar;
    PhotoView photoView;
    Bitmap bitmap;

    ProgressDialog progressDialog2;
    int defaultImageRes = R.drawable.default_image;
    String imageUrl;
    boolean hasChanged;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_big_image);
        hideTitleBar();

        photoView = (PhotoView) findViewById(R.id.image);
        progressBar = (ProgressBar) findViewById(R.id.pb_load_local);
        // The int extra default_image replaces the fallback drawable shown when neither source can
        // be used.
        defaultImageRes = getIntent().getIntExtra("default_image", R.drawable.default_image);
        Uri uri = getIntent().getParcelableExtra("uri");
        // The launching intent must carry extras, because getExtras() returns null otherwise.
        String remotePath = getIntent().getExtras().getString("remotepath");
        String secret = getIntent().getExtras().getString("secret");
        EMLog.d("ShowBigImage", "show big image uri:" + uri + " remotepath:" + remotePath);


        // 本地存在，直接显示本地的图片
        if (uri != null && new File(uri.getPath()).exists()) {
            EMLog.d("ShowBigImage", "showbigimage file exists. directly show it");

            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The cache key is the file path, the same key ThumbnailLoadTask stores under, so
            // opening the same image again skips the decode.
            bitmap = ImageCache.getInstance().getBitmap(uri.getPath());
            if (bitmap == null) {
                // Requests a decode scaled to 640 by 960 rather than the full image size.
                ThumbnailLoadTask task = new ThumbnailLoadTask(this, uri.getPath(), photoView, progressBar, 640, 960);
                // From API 11, execute() runs AsyncTasks one at a time on a single thread, so the
                // thread pool lets this decode run alongside other tasks; older levels keep
                // execute().
                if (Build.VERSION.SDK_INT > 10) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    task.execute();
                }
            } else {
                photoView.setImageBitmap(bitmap);
            }
        } else if (remotePath != null) { // 去服务器下载图片
            EMLog.d("ShowBigImage", "download remote image");
            // Download request headers; share-secret is added only when the intent supplied a
            // non-empty secret.
            Map<String, String> maps = new HashMap<String, String>();
            if (!TextUtils.isEmpty(secret)) {
                maps.put("share-secret", secret);
            }
            downloadImage(remotePath, maps);
        } else {
            photoView.setImageResource(defaultImageRes);
        }

        photoView.setOnPhotoTapListener(new PhotoViewTapListener(this));
    }

    private void downloadImage(final String remoteFilePath, Map<String, String> maps) {
        progressDialog2 = new ProgressDialog(this);
        String st2 = "下载图片";
        progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog2.setCanceledOnTouchOutside(false);
        progressDialog2.setMessage(st2);
        progressDialog2.show();
        // imageUrl holds the local file path the download is written to, not a URL.
        imageUrl = getLocalPath(remoteFilePath);


        BigImageLoader bigImageLoader = new BigImageLoader(this);

        EMChatManager.getInstance().downloadFile(remoteFilePath, imageUrl, maps, bigImageLoader);
    }

    /**
     * Keeps only the last path segment under the SDK image folder; for example, a/b/abc123 becomes
     * the image folder plus /abc123, and a path with no slash is used whole. Two remote files with
     * the same last segment map to one local file.
     */
    public String getLocalPath(String remoteFilePath) {
        String localPath;
        if (remoteFilePath.contains("/")) {
            localPath = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + remoteFilePath.substring(remoteFilePath.lastIndexOf("/") + 1);
        } else {
            localPath = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + remoteFilePath;
        }

        return localPath;
    }

    @Override
    public void onBackPressed() {
        // With hasChanged false no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (hasChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }


}
