/*
 * Callbacks a choice screen implements for confirm and cancel, plus title bar setup and a task
 * key.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface ChoiceView extends TaskKeyProvider{
    /**
     * 确认
     */
    void onChoiceConfirm();
    /**
     * 取消
     */
    void onChoiceCancel();

    void initTitleBar();
}
