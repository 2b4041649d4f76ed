/*
 * Background task that decodes a local image, scaled to the given width and height, into a
 * PhotoView and swaps a progress bar for that view. onPreExecute shows the spinner only when the
 * file's rotation degree is non-zero. doInBackground then decodes through decodeImage off the main
 * thread. onPostExecute passes the result to showResult, which caches a successful bitmap under
 * the file path and falls back to the default drawable on null.
 */
package com.obdeno.qbaobei.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.util.ImageUtils;
import com.jf.gallery.ImageCache;
import com.obdeno.qbaobei.R;

import uk.co.senab.photoview.PhotoView;

public class ThumbnailLoadTask extends AsyncTask<Void, Void, Bitmap> {

    private Context context;

    private String path;

    private PhotoView photoView;

    private ProgressBar progressBar;

    private int width;

    private int height;

    public ThumbnailLoadTask(Context context, String path, PhotoView photoView, ProgressBar progressBar, int width, int height) {
        this.context = context;
        this.path = path;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.width = width;
        this.height = height;
    }

    protected Bitmap decodeImage(Void... params) {
        return ImageUtils.decodeScaleImage(path, width, height);
    }

    /**
     * Hides the bar and shows the view in every case, so a view hidden in onPreExecute becomes
     * visible again. The fallback bitmap is not cached, so a later open of the same path decodes
     * again.
     */
    protected void showResult(Bitmap resultBitmap) {
        super.onPostExecute(resultBitmap);
        progressBar.setVisibility(View.INVISIBLE);
        photoView.setVisibility(View.VISIBLE);

        final Bitmap bitmap;
        if (resultBitmap != null) {
            bitmap = resultBitmap;
            ImageCache.getInstance().putBitmap(path, bitmap);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
        }

        photoView.setImageBitmap(bitmap);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return decodeImage(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        showResult(bitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // For an unrotated image the view stays visible while decoding and no spinner is shown.
        if (ImageUtils.readPictureDegree(path) != 0) {
            progressBar.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            photoView.setVisibility(View.VISIBLE);
        }
    }
}
