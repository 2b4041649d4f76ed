/*
 * Times the upload test request and reports its outcome to NetTestActivity: a network failure or a
 * non-success status is shown as a failure with the message or status code, while a success first
 * posts the speed and then the elapsed time.
 */
package com.obdeno.qbaobei.mvp.v;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of NetTestActivity's upload test, which posts the downloaded test image.
 */
class UploadTestCallback implements Callback {

    final NetTestActivity activity;
    final long preTime;

    UploadTestCallback(NetTestActivity activity, long preTime) {
        this.activity = activity;
        this.preTime = preTime;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.showUploadResult("网速测试, 图片上传失败: " + e.getMessage(), 0, false);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // At least 1 ms, so the speed below never divides by zero.
        long costTimeInMs = Math.max(1, System.currentTimeMillis() - preTime);
        boolean succeeded = response.isSuccessful();
        int code = response.code();
        response.close();
        if (succeeded) {
            // Bytes per second in integer math, multiplying before dividing: a 500000-byte file
            // sent in 250 ms gives 500000 * 1000 / 250 = 2000000.
            activity.postUploadSpeed(new File(activity.testFilePath).length() * 1000 / costTimeInMs);
            activity.showUploadResult("", costTimeInMs, true);
        } else {
            activity.showUploadResult("网速测试, 图片上传失败: 状态码" + code, costTimeInMs, false);
        }
    }
}
