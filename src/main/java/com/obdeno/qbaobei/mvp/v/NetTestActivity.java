/*
 * Runs a chain of network checks and appends each outcome to resultView, showing a progress dialog
 * for the current stage. startTests begins with a request to the API host. The download stage
 * writes a test image to testFilePath, and a successful download starts the upload stage, which
 * posts that same file. Each request is handed to a callback object built with this activity and a
 * start time. The package-private methods below put speeds and results on screen, some of them
 * through runOnUiThread.
 */
package com.obdeno.qbaobei.mvp.v;

import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import com.obdeno.common.util.NetworkUtils;
import com.obdeno.qbaobei.PathConfig;
import com.obdeno.qbaobei.callback.http.HttpClient;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.view.DialogUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络测试
 * <p>
 * 1.接口连通性测试 </p>
 * 2.下载测试 </p>
 * 3.上传测试 </p>
 */
public class NetTestActivity extends BaseActivity{

    private static final MediaType mediaTypePng = MediaType.parse("image/png");
    private static final MediaType formMediaType = MediaType.parse(
            "application/x-www-form-urlencoded; charset=utf-8");
    TextView resultView;

    /**
     * Holds only the latest dialog; each stage dismisses it before the next one creates a new one,
     * as showDownloadResult does before testUploadSpeed.
     */
    private DialogUtil.QbbDialog progressDialog;
    /**
     * Running average in bytes per second; zero or less means no sample yet.
     */
    private long averageDownloadSpeed;

    /**
     * Shared by every stage: the download target, the upload body, and the size used to compute
     * the upload speed.
     */
    String testFilePath =
            Environment.getExternalStorageDirectory()
                    + PathConfig.rootDir+"test_net.jpg";

    /**
     * Each new sample is averaged with the previous value, so recent samples weigh more: samples
     * 100, 300 and 500 give 100, then 200, then 350. The dialog shows the latest sample, not the
     * average, and is touched only while the activity is alive and the dialog is showing.
     */
    void updateAverageSpeed(long bytesPerSecond) {
        if (averageDownloadSpeed <= 0) {
            averageDownloadSpeed = bytesPerSecond;
        } else {
            averageDownloadSpeed = (averageDownloadSpeed + bytesPerSecond)/2;
        }

        if (!this.isFinishing() && progressDialog != null
                && progressDialog.isShowing()) {
            progressDialog.setContextText("当前下载速度" + NetworkUtils.formatSize(bytesPerSecond) + "/秒");
        }
    }

    private void showProgressDialog(String msg) {
        progressDialog = DialogUtil.createProgressDialog(this,
                msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    void showUploadResult(String errMsg, long costTimeInMs,
                                  boolean succeeded) {
        String errLog = resultView.getText().toString();
        if (succeeded) {
            String result;
            // Multiplying the byte length by 1000 before dividing by milliseconds gives bytes per
            // second: 200000 bytes in 400 ms gives 200000000 / 400 = 500000.
            long size = new File(testFilePath).length() * 1000;
            String speedPreSecond = NetworkUtils.formatSize(
                    size/costTimeInMs);
            String costTime;
            // Above one second the time is shown in whole seconds, truncated, so 2500 ms shows as
            // 2秒; exactly 1000 ms stays in milliseconds.
            if (costTimeInMs > 1000) {
                costTime = String.valueOf(
                        costTimeInMs/1000) + "秒";
            } else {
                costTime = String.valueOf(costTimeInMs) + "毫秒";
            }

            result = "网速测试, 图片上传成功:["
                    + "平均速度：" + speedPreSecond + "/秒" + "，耗时："
                    + costTime;
            errLog += result;
            // The text is built from resultView's current contents, then applied by a Runnable on
            // the UI thread.
            runOnUiThread(new UploadResultRunnable(this, errLog));
        } else {

            errLog += errMsg;
            runOnUiThread(new UploadErrorRunnable(this, errLog));
        }
        dismissProgressDialog();
    }

    /**
     * Appends the speed and elapsed time, then starts the upload stage, so the upload runs only
     * after a successful download.
     */
    void showDownloadResult(long costTimeInMs) {
        String errLog = resultView.getText().toString().trim();
        String costTime;
        if (costTimeInMs > 1000) {
            costTime = String.valueOf(costTimeInMs/1000) + "秒";
        } else {
            costTime = String.valueOf(costTimeInMs) + "毫秒";
        }
        // Uses the running average fed by updateAverageSpeed, not a value measured from the file
        // size.
        String speedPreSecond = NetworkUtils.formatSize(
                averageDownloadSpeed) + "/秒";
        String result = "\n网速测试, 图片下载成功: "
                + "平均速度：" + speedPreSecond
                + ", 耗时：" + costTime;
        errLog += result + "\n";

        resultView.setText(errLog);
        dismissProgressDialog();
        testUploadSpeed();

    }

    void updateDialogMessage(String message) {
        if (!this.isFinishing() && progressDialog != null
                && progressDialog.isShowing()) {
            progressDialog.setContextText(message);
        }
    }

    /**
     * Each call hands its value to a Runnable run on the UI thread.
     */
    void postDownloadSpeed(long speed) {
        runOnUiThread(new DownloadSpeedRunnable(this, speed));
    }

    final void postUploadSpeed(long uploadSpeed) {
        runOnUiThread(new UploadSpeedRunnable(this, uploadSpeed));
    }

    final void dismissProgressDialog() {
        // The guard keeps dismiss from running on a finishing activity or before any dialog
        // exists.
        if (!this.isFinishing() && progressDialog != null
                && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns three lines, each ending in a newline: the device model with its SDK level, the
     * network type, and the IP address.
     */
    final String buildDeviceInfo() {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;

        String connect = NetworkUtils.getNetworkType(this);
        int androidVersion = Build.VERSION.SDK_INT;

        String ipAddress = NetworkUtils.getIpAddress(this);

        StringBuffer sb = new StringBuffer();
        sb.append(
                "基本信息(UserAgent): " + model + "-- android " + androidVersion
                        + "\n");
        sb
                .append("网络类型: " + connect + "\n");
        sb
                .append("网络IP地址 :" + ipAddress + "\n");
        return sb.toString();


    }

    /**
     * Ends the chain, because no upload test follows a failed download.
     */
    final void showDownloadFailed() {
        String errLog = resultView.getText().toString().trim();
        String result = "网速测试, 图片下载失败";
        errLog += result;
        resultView.setText(errLog);
        dismissProgressDialog();
    }

    /**
     * Sends a GET to the API root through a client derived from a fresh OkHttpClient with a 30
     * second write timeout. The start time is taken just before enqueue and passed with this
     * activity to ConnectivityCallback.
     */
    private void testApiConnectivity() {
        showProgressDialog("开始测试接口连通性");

        OkHttpClient client = new OkHttpClient();
        Request requuest = new Request.Builder()
                .url("http://api.app.example/")
                .build();
        Call
                call = client.newBuilder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
                .newCall(requuest);
        long preTime = System.currentTimeMillis();
        call.enqueue(new ConnectivityCallback(this, preTime));
    }

    /**
     * Posts the test file as an image/png body, so the download stage must already have written
     * it.
     */
    private void testUploadSpeed() {
        showProgressDialog("开始测试上传速度");

        OkHttpClient client = new OkHttpClient();
        File file = new File(testFilePath);

        RequestBody requestBody = RequestBody
                .create(mediaTypePng, file);


        Request request = new Request.Builder()
                .url("http://api.app.example/")
                .post(requestBody)
                .build();

        Call
                call = client.newBuilder()
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
                .newCall(request);

        long preTime = System.currentTimeMillis();
        call.enqueue(new UploadTestCallback(this, preTime));
    }

    final void testDownloadSpeed() {
        showProgressDialog("开始测试下载");

        long preTime = System.currentTimeMillis();
        File file = new File(testFilePath);
        // If the folder cannot be created, the stage stops with the dialog dismissed and nothing
        // added to resultView.
        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                dismissProgressDialog();
                return;
            }
        }

        file.deleteOnExit();
        file = new File(testFilePath);
        HttpClient.upload("http://img.app.example/app_dl_debug.jpg", file,
                new DownloadTestCallback(this, file, preTime));
    }

    /**
     * Entry point; NetTestActivity_ calls it once resultView is bound.
     */
    public void startTests() {
        testApiConnectivity();
    }
}
