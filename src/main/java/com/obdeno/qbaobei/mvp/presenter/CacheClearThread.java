/*
 * Worker thread that empties the cache directory under external storage off the main thread. It
 * then posts a CacheClearedNotifier to the main looper so the zero-size result is published from
 * the UI thread.
 */
package com.obdeno.qbaobei.mvp.presenter;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.obdeno.common.util.FileUtils;
import com.obdeno.qbaobei.PathConfig;

import java.io.IOException;

class CacheClearThread extends Thread
    {

        final SettingsPresenter presenter;

        CacheClearThread(SettingsPresenter settingsPresenter)
        {
            super();
            presenter = settingsPresenter;
        }

        @Override
        public void run()
        {
            super.run();
            try
            {
                // An IOException anywhere in this block skips the main-thread notification, so no
                // zero size is published.
                FileUtils.clearDirectory((new StringBuilder()).append(Environment.getExternalStorageDirectory().getCanonicalPath()).append(PathConfig.cacheDir).toString());
                (new Handler(Looper.getMainLooper())).post(new CacheClearedNotifier(this));
            } catch(IOException e) {
            	e.printStackTrace();
            }
            
        }
    }
