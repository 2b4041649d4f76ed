/*
 * Backs an invite-by-mobile view with three requests: a contact lookup, sending the invite, and
 * fetching the smallest baby name. Each request has its own callback that reports to this
 * presenter's view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import android.text.TextUtils;

import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.download.info.UrlHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMobileInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSmallestBabyNameParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SendInviteByMobileParam;
import com.obdeno.qbaobei.mvp.view.MobileInfoView;

public class MobileInvitePresenter {

	MobileInfoView view;

	public MobileInvitePresenter(MobileInfoView view) {
		this.view = view;
	}

	public void getMobileInfo (String cutPhone, String name, int userId) {
		final GetMobileInfoParam param = new GetMobileInfoParam();
		// A blank phone is left out, while the name is sent in every case.
		if (ValidationUtils.isNotBlank(cutPhone)) {
            param.setMobile(new UrlHolder(cutPhone));
        }
        param.setName(new UrlHolder(name));
		// A user id of zero or below omits uid; for example, 0 sends no uid and 15 sends "15".
		if(userId>0){
			param.setUid(new UrlHolder(String.valueOf(userId)));
		}
		ApiReqModel.center_invite_getMobileInfo(view, param, new MobileInfoCallback(this));
	}

	public void sendInviteByMobile(String number, String userId, int indentity, String name, String inviteCode){
		final SendInviteByMobileParam param = new SendInviteByMobileParam();
		param.setMobile(new NameHolder(number));
		// Type and name are sent together only for a positive identity, and the identity is sent
		// as decimal text.
		if (indentity > 0) {
			param.setType(new NameHolder("" + indentity));
			param.setName(new NameHolder(name));
		}

		// A non-empty inviteCode is sent in the nick field.
		if (!TextUtils.isEmpty(inviteCode)) {
			param.setNick(new NameHolder(inviteCode));
		}
		// The userId string is sent as given, even when it is null or empty.
		param.setUid(new NameHolder(userId));
		ApiReqModel.center_invite_sendInviteByMobile(view,param, new SendInviteCallback(this));
	}

	public void getSmallestBabyName(boolean isMobile) {
		final GetSmallestBabyNameParam param = new GetSmallestBabyNameParam();
		ApiReqModel.center_invite_getSmallestBabyName(view, param, new SmallestBabyNameCallback(this, isMobile));
	}
}
