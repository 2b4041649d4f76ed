// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), which no registry
// serves. The fix comes from a setting (see BDLocation.fromSettings), not from a device.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() takes one fix and hands it, on the main thread, to every registered listener.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private BDLocation lastKnownLocation;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                lastKnownLocation = BDLocation.fromSettings();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(lastKnownLocation);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    /**
     * The last fix taken, null before the first.
     */
    public BDLocation getLastKnownLocation() {
        return lastKnownLocation;
    }
}
