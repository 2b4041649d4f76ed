/*
 * A single callback through which baby list data reaches the view, plus TaskKeyProvider's key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;

public interface MyBabyListView extends TaskKeyProvider {
    void showMyBabies(GetMyBabyListReturn data);
}
