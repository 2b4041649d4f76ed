/*
 * Watches connectivity broadcasts and maps the active network to a NetworkType: wifi, 2G, 3G, 4G,
 * unknown mobile or no network. It posts a sticky NetworkHolder on EventBus only when the type
 * differs from the last one this receiver recorded. Because the event is sticky, subscribers that
 * register later still receive the latest state.
 */
package com.obdeno.qbaobei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.state.NetworkHolder;
import com.obdeno.qbaobei.state.NetworkType;

import de.greenrobot.event.EventBus;

public class NetworkBroadCast extends BroadcastReceiver {


    /**
     * Starts as unnetwork, so the first disconnected broadcast posts nothing, while the first
     * connected one always posts.
     */
    private NetworkType networkType = NetworkType.unnetwork;

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager myCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo myNT = myCM.getActiveNetworkInfo();
        // A network that is present but not yet connected counts as no network.
        if (myNT != null && myNT.isConnected()) {
            if (myNT.getType() == ConnectivityManager.TYPE_WIFI)//wifi
            {
                Logger.logInfo("wifi网络已连接");

                // Each branch checks before posting and then records the new type, so repeated
                // broadcasts on the same network cause no duplicate events.
                if (!networkType.equals(NetworkType.wifi)) {
                    EventBus.getDefault().postSticky(new NetworkHolder(NetworkType.wifi));
                    networkType = NetworkType.wifi;
                }

            }
            // A connected network that is neither wifi nor mobile matches no branch, so no event
            // is posted and the recorded type stays the same.
            if (myNT.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                Logger.logInfo("手机网络已连接");
                switch (myNT.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        if (!networkType.equals(NetworkType._3g)) {
                            EventBus.getDefault().postSticky(new NetworkHolder(NetworkType._3g));
                            networkType = NetworkType._3g;
                        }
                        break;

                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        if (!networkType.equals(NetworkType._2g)) {
                            EventBus.getDefault().postSticky(new NetworkHolder(NetworkType._2g));
                            networkType = NetworkType._2g;
                        }
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        if (!networkType.equals(NetworkType._4g)) {
                            EventBus.getDefault().postSticky(new NetworkHolder(NetworkType._4g));
                            networkType = NetworkType._4g;
                        }
                        break;

                    // Any mobile subtype not listed above, such as NETWORK_TYPE_1xRTT, is reported
                    // as unknown.
                    default:
                        if (!networkType.equals(NetworkType.unknown)) {
                            EventBus.getDefault().postSticky(new NetworkHolder(NetworkType.unknown));
                            networkType = NetworkType.unknown;
                        }
                        break;
                }
            }
        } else {
            Logger.logError("网络不可以用");
            // Losing the network after any connected type posts unnetwork once.
            if (!networkType.equals(NetworkType.unnetwork)) {
                EventBus.getDefault().postSticky(new NetworkHolder(NetworkType.unnetwork));
                networkType = NetworkType.unnetwork;
            }
        }
    }
}
