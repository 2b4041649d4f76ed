/*
 * Contract for the family member info screen: it shows operation results with a tag, plain
 * messages and the loaded member info, and sets up its title bar.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn;

public interface FamilyMemberInfoView extends TaskKeyProvider {

    void showResult(String operate,String tag);

    void showMessage(String msg);

    void showFamilyFriendInfo(GetFamilyFriendInfoReturn result);

    void initTitleBar();
}
