package com.obdeno.qbaobei.view.recyclerview.listener;

import android.content.Context;
import android.view.View;

import com.obdeno.qbaobei.AppUtils;

/**
 * Every click opens the same user, fixed at construction, through the context captured then.
 */
public class OnUserClickListener implements View.OnClickListener {

    private Context context;
    private int userId = 0;

    public OnUserClickListener(Context context, int userId) {
        this.userId = userId;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUserHome(context, userId);
    }
}
