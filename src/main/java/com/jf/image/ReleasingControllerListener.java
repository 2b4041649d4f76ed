package com.jf.image;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.b.g_2;
import com.facebook.imagepipeline.h.f_2;

/**
 * Controller listener that owns one data source and releases it with its result once the final
 * image arrives.
 */
final class ReleasingControllerListener extends g_2<f_2> {
    final com.facebook.c.f_2 reference;

    ReleasingControllerListener(com.facebook.c.f_2 ds) {
        this.reference = ds;
    }

    // Final image set: close the data source and release its result
    @Override
    public void a(String id, f_2 imageInfo, Animatable animatable) {
        com.facebook.common.i.a_2 image = null;
        // The fetch sits inside try so that the finally block closes the source and releases the
        // image even if the fetch throws.
        try {
            image = (com.facebook.common.i.a_2) this.reference.d();
        } finally {
            this.reference.h();
            com.facebook.common.i.a_2.c(image);
        }
    }

    @Override
    public void b(String id, Throwable throwable) {
        super.b(id, throwable);
    }
}
