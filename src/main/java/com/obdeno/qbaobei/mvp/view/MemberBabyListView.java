/*
 * View for the member baby list. The presenter hands it the family-baby response to display.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyBabyReturn;

public interface MemberBabyListView extends TaskKeyProvider {
    void showFamilyBabies(GetMyFamilyBabyReturn returnInfo);
}
