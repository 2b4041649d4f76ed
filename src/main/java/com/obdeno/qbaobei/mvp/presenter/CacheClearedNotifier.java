/*
 * Runnable posted to the main thread after the cache is cleared. It publishes a sticky TokenHolder
 * carrying a zero-size text.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.state.TokenHolder;

import de.greenrobot.event.EventBus;

class CacheClearedNotifier
    implements Runnable
{

    final CacheClearThread thread;

    @Override
    public void run()
    {
    	
        EventBus.getDefault().postSticky(new TokenHolder("0Kb"));
    }

    CacheClearedNotifier(CacheClearThread cacheclearthread)
    {
        super();
        thread = cacheclearthread;
    }
}
