/*
 * View for the family screen, which receives the family response to display.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;

public interface MyFamilyView extends TaskKeyProvider {
    void showFamily(GetMyFamilyReturn returnInfo);
}
