package com.obdeno.qbaobei.mvp.v;

import android.os.AsyncTask;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendRecommendParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendRecommendReturn;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactItem;
import com.obdeno.qbaobei.mvp.view.phonecontacts.ContactsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's address book off the UI thread and sends it to the server, which answers with
 * the contacts to recommend to RecommendActivity. An empty address book shows no one.
 */
class LoadRecommendTask extends AsyncTask<Void, Void, List<ContactItem>> {

    final RecommendActivity activity;

    LoadRecommendTask(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.showProgress();
    }

    @Override
    protected List<ContactItem> doInBackground(Void... params) {
        // A copy, since the helper refills one shared list on every load.
        return new ArrayList<ContactItem>(ContactsHelper.loadContacts(activity));
    }

    @Override
    protected void onPostExecute(List<ContactItem> contacts) {
        if (contacts.isEmpty()) {
            activity.dismissProgress();
            activity.showRecommendations(new SendRecommendReturn());
            return;
        }
        // mobiles[i] and names[i] come from the same contact.
        NameHolder[] mobiles = new NameHolder[contacts.size()];
        NameHolder[] names = new NameHolder[contacts.size()];
        for (int i = 0; i < contacts.size(); i++) {
            mobiles[i] = new NameHolder(contacts.get(i).getPhone());
            names[i] = new NameHolder(contacts.get(i).getName());
        }
        SendRecommendParam param = new SendRecommendParam();
        param.setMobiles(mobiles);
        param.setNames(names);
        ApiReqModel.center_invite_sendAddressList2(activity, param, new UiCallback<SendRecommendReturn>() {
            @Override
            public void error(String code, String msg) {
                super.error(code, msg);
                activity.dismissProgress();
                activity.showLoadError(msg, code);
            }

            @Override
            public void success(SendRecommendReturn result) {
                // Closed here too, since an empty answer does not close it on the screen.
                activity.dismissProgress();
                activity.showRecommendations(result);
            }
        });
    }
}
