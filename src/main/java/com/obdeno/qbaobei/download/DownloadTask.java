/*
 * Downloads one URL into one file as an AsyncTask and reports to an optional DownloadListener.
 * onPreExecute records the start time and calls onStart. doInBackground runs downloadFile, which
 * fetches the URL with OkHttp and streams the body to disk through writeBody, publishing bytes
 * written and total length after each chunk. onProgressUpdate turns each pair into a percentage
 * and an average speed on the UI thread. onPostExecute then calls onSuccess or onFailure according
 * to the boolean result.
 */
package com.obdeno.qbaobei.download;

import android.os.AsyncTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadTask extends AsyncTask<Void, Long, Boolean> {

    private String url;
    private OkHttpClient client;
    private DownloadListener listener;
    private File file;
    private long startTime;


    /**
     * Removes any existing file at the target path before the download starts. Exceptions inside
     * the try are printed rather than thrown.
     */
    public DownloadTask(String url, File f, DownloadListener listener) {
        this.url = url;
        this.client = new OkHttpClient();
        this.listener = listener;
        this.file = f;
        try {
            f.getParentFile().mkdirs();
            if (file.exists())
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        startTime = System.currentTimeMillis();
        if (listener != null)
            listener.onStart();
    }

    /**
     * progress[0] is bytes written and progress[1] is the total length. Example: 512000 of 1024000
     * bytes after 4 seconds gives 50 percent and 128000 bytes per second. An elapsed time of 0
     * whole seconds is raised to 1 so the speed division never divides by zero.
     */
    protected void updateProgress(Long... progress) {
        super.onProgressUpdate(progress);
        if (listener != null && progress != null && progress.length >= 2) {
            long d = progress[0];
            long count = progress[1];
            float val = d * 100.0f / count;
            long time = (System.currentTimeMillis() - startTime) / 1000;
            time = (time == 0 ? time + 1 : time);
            int original = (int) (val);
            long progressVal = d / time;
            listener.onProgress(original, progressVal);

        }

    }

    protected Boolean downloadFile(Void... params) {
        boolean result = false;
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            // A response with an unsuccessful status closes its body and reports failure without
            // writing the file.
            if (!response.isSuccessful()) {
                response.body().close();
                return result;
            }
            long fileLength = response.body().contentLength();
            writeBody(response);
            // The download counts as a success if the length read from the response before
            // writing is unknown (-1) or equals the bytes on disk.
            if (fileLength == -1 || fileLength == file.length()) {
                result = true;
            }

        } catch (Exception e) {
            // Any network or I/O exception leaves result false, so the listener receives
            // onFailure.
            e.printStackTrace();
        }


        return result;
    }

    public String writeBody(Response resp)
            throws IOException {
        InputStream input = null;
        // Copies in 2048-byte chunks. FileOutputStream truncates any existing file, and progress
        // is published after every chunk.
        byte[] buf = new byte[1024 * 2];
        FileOutputStream fos = null;
        try {
            input = resp.body().byteStream();
            long total = resp.body().contentLength();
            long progress = 0;
            file.getParentFile().mkdirs();
            fos = new FileOutputStream(file);
            while (true) {
                int read = input.read(buf);
                if (read == -1) {
                    break;
                }
                progress += read;
                fos.write(buf, 0, read);
                if (listener != null) publishProgress(progress, total);
            }
            fos.flush();
            return file.getAbsolutePath();
        } finally {
            // Both streams are closed even after a failed read or write. Errors while closing are
            // ignored so they cannot replace the original exception.
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignore) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignore) {
            }
        }

    }

    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            if (listener != null)
                listener.onSuccess();
        } else {
            if (listener != null)
                listener.onFailure();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return downloadFile(params);
    }

    @Override
    protected void onPostExecute(Boolean bodyFile) {
        handleResult(bodyFile);
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        updateProgress(values);
    }
}
