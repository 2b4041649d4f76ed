/*
 * Loads the discovery module list. loadModList sends an empty GetModListParam through ApiReqModel
 * and lets ModListCallback hand the result to the ModListView.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetModListParam;
import com.obdeno.qbaobei.mvp.v.fragment.ModListView;

public class ModListPresenter {
    ModListView view;

    public ModListPresenter(ModListView view) {
        this.view = view;
    }

    public void loadModList(){
        GetModListParam request = new GetModListParam();
        ApiReqModel.discover_index_getModList(view, request, new ModListCallback(this));
    }
}
