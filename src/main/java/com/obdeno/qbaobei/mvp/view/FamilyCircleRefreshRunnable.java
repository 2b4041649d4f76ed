package com.obdeno.qbaobei.mvp.view;

/**
 * Wraps finishRefresh() in a Runnable for code that schedules it instead of calling it directly.
 */
class FamilyCircleRefreshRunnable implements Runnable{

    FamilyCircleActivity activity;

    FamilyCircleRefreshRunnable(FamilyCircleActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshRecyclerView.finishRefresh();
    }
}
