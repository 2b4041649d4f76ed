package com.obdeno.qbaobei.mvp.v;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Result of NetTestActivity's first test, a plain request to the API host. The device info and the
 * outcome are written to the result view; only a reply starts the download test.
 */
class ConnectivityCallback implements Callback {

    final NetTestActivity activity;
    final long preTime;

    ConnectivityCallback(NetTestActivity activity, long preTime) {
        this.activity = activity;
        this.preTime = preTime;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        final String result = activity.buildDeviceInfo() + "接口连通性测试失败: " + e.getMessage() + "\n";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.resultView.setText(result);
                activity.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        long costTimeInMs = System.currentTimeMillis() - preTime;
        final String result = activity.buildDeviceInfo() + "接口连通性测试成功, 状态码：" + response.code()
                + ", 耗时：" + costTimeInMs + "毫秒\n";
        response.close();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.resultView.setText(result);
                activity.dismissProgressDialog();
                activity.testDownloadSpeed();
            }
        });
    }
}
