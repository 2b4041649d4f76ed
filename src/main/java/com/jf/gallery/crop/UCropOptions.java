/*
 * Gathers optional crop settings in a Bundle that UCropBuilder.withOptions merges into the launch
 * extras, using the keys UCropActivity reads.
 */
package com.jf.gallery.crop;

import android.graphics.Bitmap;
import android.os.Bundle;

public class UCropOptions {

    private final Bundle options = new Bundle();


    public Bundle getOptions() {
        return options;
    }


    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        options.putFloat("android.support.v4.MaxScaleMultiplier", maxScaleMultiplier);
    }

    public void setCompressionQuality(int compressQuality) {
        options.putInt("android.support.v4.CompressionQuality", compressQuality);
    }

    public void setAllowedGestures(int tabScale,
                                   int tabRotate,
                                   int tabAll) {
        // Order matters: UCropActivity reads index 0 and index 2 to enable scaling and rotation.
        options.putIntArray("android.support.v4.AllowedGestures", new int[]{tabScale, tabRotate, tabAll});

    }

    public void setCompressionFormat(Bitmap.CompressFormat format) {
        // Stored as the enum name, which the activity turns back into a format with valueOf.
        options.putString("android.support.v4.CompressionFormatName", format.name());
    }


}
