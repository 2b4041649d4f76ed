/*
 * Worker thread that measures the size of the cache directory under external storage. It publishes
 * the formatted size as a sticky TokenHolder event on the default EventBus, so subscribers that
 * register later still receive the latest value.
 */
package com.obdeno.qbaobei.mvp.presenter;

import android.os.Environment;

import com.obdeno.common.util.FileUtils;
import com.obdeno.qbaobei.PathConfig;
import com.obdeno.qbaobei.state.TokenHolder;

import de.greenrobot.event.EventBus;

import java.io.IOException;

class CacheCalcThread extends Thread
    {

        final SettingsPresenter presenter;

        CacheCalcThread(SettingsPresenter settingsPresenter)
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
                // The path is the canonical external storage root with PathConfig.cacheDir
                // appended. If getCanonicalPath throws IOException, nothing is posted.
                String content = FileUtils.getFormattedSize((new StringBuilder()).append(Environment.getExternalStorageDirectory().getCanonicalPath()).append(PathConfig.cacheDir).toString());
                EventBus.getDefault().postSticky(new TokenHolder(content));
            } catch(IOException e) {
            	e.printStackTrace();
            }
        }
    }
