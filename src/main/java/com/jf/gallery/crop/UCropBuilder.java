/*
 * Collects crop settings into a Bundle under the same keys UCropActivity reads, then builds an
 * Intent for that activity and starts it for a result. of stores the source and destination Uris,
 * and the with methods add settings and return the builder for chaining. start resolves the Intent
 * and launches it from an Activity or Fragment, using request code 69 unless another is given.
 */
package com.jf.gallery.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * uCrop的裁剪参数配置，和图片路径的构造功能
 * Builder used to create a properly formatted Intent to start {@link UCropActivity}
 */
public class UCropBuilder {

    private Intent intent;
    private Bundle extras;

    private UCropBuilder(Uri source, Uri destination) {
        intent = new Intent();
        extras = new Bundle();
        extras.putParcelable("android.support.v4.InputUri", source);
        extras.putParcelable("android.support.v4.OutputUri", destination);
    }

    public static UCropBuilder of(Uri source, Uri destination) {
        return new UCropBuilder(source, destination);
    }

    /**
     * Each call copies the current extras into the same Intent, so settings added after a call
     * need another call before launching.
     */
    public Intent getIntent(Context context) {
        intent.setClass(context, UCropActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * The activity turns these zero values into a target aspect ratio of 0.
     */
    public UCropBuilder withFreeAspectRatio() {
        extras.putBoolean("android.support.v4.AspectRatioSet", true);
        extras.putInt("android.support.v4.AspectRatioX", 0);
        extras.putInt("android.support.v4.AspectRatioY", 0);
        return this;
    }

    public UCropBuilder withAspectRatio(float ratio_x, float ratio_y) {
        extras.putBoolean("android.support.v4.AspectRatioSet", true);
        extras.putFloat("android.support.v4.AspectRatioX", ratio_x);
        extras.putFloat("android.support.v4.AspectRatioY", ratio_y);
        return this;
    }

    /**
     * UCropActivity applies these only when both exceed 1.
     */
    public UCropBuilder withMinResultSize(int min_width, int min_height) {
        extras.putBoolean("android.support.v4.MixSizeSet", true);
        extras.putInt("android.support.v4.MixSizeX", min_width);
        extras.putInt("android.support.v4.MixSizeY", min_height);
        return this;
    }

    /**
     * Later keys replace earlier ones, so these options override any equal key set before.
     */
    public UCropBuilder withOptions(UCropOptions options) {
        extras.putAll(options.getOptions());
        return this;
    }

    public void start(Activity activity) {
        start(activity, 69);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent((Context) activity), requestCode);
    }

    public void start(Context context, Fragment fragment) {
        start(context, fragment, 69);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }
}
