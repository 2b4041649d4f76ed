/*
 * Handles a photo upload request: success parses the response into ShareUploadPhotoReturn with
 * Gson for the UI callback, and stop deletes the image file held in the upload parameters after
 * the base class's stop runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.obdeno.common.util.FileUtils;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareUploadPhotoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareUploadPhotoReturn;

final class ApiReqModel$49 extends CallbackAdapter {
    final UiCallback val$callBack;
    /**
     * Kept so that stop can locate the image file to delete.
     */
    final ShareUploadPhotoParam val$param;

    ApiReqModel$49( UiCallback adapterCallBack, UiCallback callBack, ShareUploadPhotoParam shareUploadPhotoParam) {
        super(adapterCallBack);
        this.val$callBack = callBack;
        this.val$param = shareUploadPhotoParam;
    }

    /**
     * Deletes the uploaded image file once the request has stopped.
     */
    @Override
    public void stop() {
        super.stop();
        try {
            FileUtils.deleteFile(this.val$param.getImage().getFileInfo().getFile().getCanonicalPath());
        } catch (Exception e) {
            // Errors from the file lookup or deletion are printed, not rethrown, so stop
            // completes.
            e.printStackTrace();
        }
    }

    @Override
    public void success(Object result) {
        ShareUploadPhotoReturn data = new Gson().fromJson(result.toString(), new ApiReqModel$49$1(this).getType());
        this.val$callBack.success(data);
    }
}
