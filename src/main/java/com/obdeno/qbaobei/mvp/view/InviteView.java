/*
 * Callbacks an invite screen receives: the accept result, the invite details or an error message,
 * alongside the task key from TaskKeyProvider.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AcceptInviteReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetInviteInfoReturn;

public interface InviteView extends TaskKeyProvider {
    void onAcceptInvite(AcceptInviteReturn data);
    void onInviteInfo(GetInviteInfoReturn data);
    void onInviteError(String message);
}
