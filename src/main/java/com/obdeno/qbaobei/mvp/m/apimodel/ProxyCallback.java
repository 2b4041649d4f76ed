package com.obdeno.qbaobei.mvp.m.apimodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdeno.common.util.FileUtils;
import com.obdeno.qbaobei.callback.CallbackAdapter;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareUploadPhotoParam;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The generic form of the per-endpoint adapters (BabyInfoCallback, DelShareCallback, the
 * ApiReqModel$N classes): the first UiCallback goes to CallbackAdapter, the second receives the
 * reply parsed with Gson into T, on the network path through success and on the cache path
 * through cache. T is the result type of the UiCallback parameter of the ApiReqModel method that
 * creates this adapter, so every endpoint is parsed into the type its method names.
 */
public class ProxyCallback<T> extends CallbackAdapter {

    final UiCallback<T> callBack;
    /**
     * Only the photo upload passes its param, so the uploaded image file can be removed on stop.
     */
    final ShareUploadPhotoParam param;
    final TypeToken<T> typeToken;

    public ProxyCallback(UiCallback uiCallback, UiCallback<T> callBack) {
        this(uiCallback, callBack, null);
    }

    public ProxyCallback(UiCallback uiCallback, UiCallback<T> callBack, ShareUploadPhotoParam param) {
        super(uiCallback);
        this.callBack = callBack;
        this.param = param;
        this.typeToken = (TypeToken<T>) TypeToken.get(endpointType());
    }

    /**
     * Reads T from the calling ApiReqModel method's UiCallback parameter, e.g. GetUserInfoReturn
     * for center_user_getUserInfo(provider, param, UiCallback<GetUserInfoReturn>) and
     * List<GetHotTagsReturn> for center_baby_getHotTags. The compiler makes that type equal to
     * the type argument given to this class.
     */
    private static Type endpointType() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (!ApiReqModel.class.getName().equals(frame.getClassName())) {
                continue;
            }
            for (Method method : ApiReqModel.class.getDeclaredMethods()) {
                if (!method.getName().equals(frame.getMethodName())) {
                    continue;
                }
                for (Type type : method.getGenericParameterTypes()) {
                    if (type instanceof ParameterizedType
                            && ((ParameterizedType) type).getRawType() == UiCallback.class) {
                        return ((ParameterizedType) type).getActualTypeArguments()[0];
                    }
                }
            }
        }
        throw new IllegalStateException("ProxyCallback must be created in an ApiReqModel method");
    }

    /**
     * A Void reply carries no data, so it is handed on as null without parsing.
     */
    private T parse(Object result) {
        if (typeToken.getRawType() == Void.class) {
            return null;
        }
        return new Gson().fromJson(result.toString(), typeToken.getType());
    }

    @Override
    public void cache(Object result) {
        callBack.cache(parse(result));
    }

    @Override
    public void success(Object result) {
        // A null result or malformed JSON throws here before the listener sees anything.
        callBack.success(parse(result));
    }

    /**
     * With a param, the uploaded image file is deleted once the request has stopped; a failure
     * there is only printed.
     */
    @Override
    public void stop() {
        super.stop();
        if (param != null) {
            try {
                FileUtils.deleteFile(param.getImage().getFileInfo().getFile().getCanonicalPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
