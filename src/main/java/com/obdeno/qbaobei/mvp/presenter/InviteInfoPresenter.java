/*
 * Loads and accepts family invitations through ApiReqModel, keyed by the fuid value. The load uses
 * a UrlHolder and a callback built with hasCache false; the accept sends its values as NameHolder
 * fields.
 */
package com.obdeno.qbaobei.mvp.presenter;

import android.text.TextUtils;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteInfoParam;
import com.obdeno.qbaobei.mvp.view.InviteView;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;

public class InviteInfoPresenter {
    InviteView view;

    public InviteInfoPresenter(InviteView view) {
        this.view = view;
    }

    public void loadInviteInfo(String fuid) {
        GetInviteInfoParam param = new GetInviteInfoParam();
        param.setFuid(new UrlHolder(fuid));

        ApiReqModel.family_index_getInviteInfo(this.view, param, new GetInviteInfoCallback(this, false));
    }

    public void acceptInvite(String fuid, String handle, String username, String nick) {
        AcceptInviteParam param = new AcceptInviteParam();
        param.setFuid(new NameHolder(fuid));
        param.setType(new NameHolder(handle));
        param.setName(new NameHolder(username));

        // The nick field is added only for a non-empty value, so a null or empty nick is left out
        // of the request instead of being sent as an empty string.
        if (!TextUtils.isEmpty(nick)) {
            param.setNick(new NameHolder(nick));
        }

        ApiReqModel.family_index_acceptInvite(this.view, param, new AcceptInviteCallback(this));
    }

}
