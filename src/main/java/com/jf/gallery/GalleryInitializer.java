/*
 * Prepares what the picker needs before any image is shown: it resolves a disk cache directory,
 * builds Fresco's image pipeline on it with downsampling and progressive JPEG, then creates the
 * SeenIdStore singleton and fills ImageRepository. initialize has to run before any code here
 * loads images, because BitmapUtils goes through the pipeline that Fresco sets up in this call.
 */
package com.jf.gallery;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.jf.gallery.data.ImageRepository;
import com.jf.gallery.data.SeenIdStore;

import java.io.File;

public class GalleryInitializer {

    /*
        初始化picker需要的资源
     */
    public static void initialize(Application context, String cacheDir) {
        File directory = null;
        // A null or empty cacheDir falls back to a folder named after the package at the root of
        // external storage.
        if (TextUtils.isEmpty(cacheDir)) {
            directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName());
        } else {
            directory = new File(cacheDir);
        }
        // Missing directories are created before the disk cache config points at them; the result
        // of mkdirs is not checked.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // Fresco's main disk cache is stored under this directory.
        DiskCacheConfig config = DiskCacheConfig.newBuilder(context).setBaseDirectoryPath(directory).build();

        // The registry gets EmptyRequestListener, whose trim is empty; the same registry instance
        // is handed to the pipeline config below.
        com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable(new EmptyRequestListener());
        //初始化加载图片框架
        com.facebook.drawee.backends.pipeline.Fresco.initialize(context, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(config)
                .setMemoryTrimmableRegistry(com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance())
                .setResizeAndRotateEnabledForNetwork(false)
                .build());

        //初始化浏览过的媒体持久化
        SeenIdStore.getInstance(context);

        //初始化内存媒体
        ImageRepository.getInstance().init(context);
    }
}
