// Stand-in for the EaseMob chat SDK 2.x (com.easemob.EMCallBack), which no registry serves.
package com.easemob;

/**
 * Result of an asynchronous chat call: login, send, download.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
