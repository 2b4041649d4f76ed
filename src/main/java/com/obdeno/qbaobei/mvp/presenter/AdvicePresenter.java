/*
 * Sends a user's feedback text to the server. submitAdvice wraps the text in an AddAdviceParam and
 * hands it to ApiReqModel along with the RefreshableView and an AdviceCallback that reports back
 * to that view.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddAdviceParam;
import com.obdeno.qbaobei.mvp.view.RefreshableView;

public class AdvicePresenter {
    RefreshableView view;
    public AdvicePresenter(RefreshableView view) {
        this.view = view;
    }
    public void submitAdvice(String contents) {
        AddAdviceParam param=new AddAdviceParam();
        param.setContents(new NameHolder(contents));
        ApiReqModel.center_report_addAdvice(view, param, new AdviceCallback(this));
    }
}
