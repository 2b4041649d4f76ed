package com.obdeno.qbaobei.mvp.v;

import android.view.View;

/**
 * A tap on RecommendActivity's failed-load view asks for the recommendations again.
 */
class RetryLoadListener implements View.OnClickListener {

    final RecommendActivity activity;

    RetryLoadListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.setVisibility(View.GONE);
        new LoadRecommendTask(activity).execute();
    }
}
