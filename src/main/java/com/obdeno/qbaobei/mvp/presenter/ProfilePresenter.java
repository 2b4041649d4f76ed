/*
 * Sends profile edits for one ChoiceView: the user's nickname, a baby's name, a new relation name
 * and a friend's nickname. Each method wraps its strings in NameHolder, fills a parameter object
 * and passes it with the view and its own callback to the API model; every one of those callbacks
 * answers with onChoiceCancel then onChoiceConfirm.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddRelationParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyBabyNameParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ModifyUserNickParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetNickNameParam;
import com.obdeno.qbaobei.mvp.view.ChoiceView;

public class ProfilePresenter {
    final ChoiceView view;

    public ProfilePresenter(ChoiceView view) {
        this.view = view;
    }

    public void modifyUserNick(String nickName) {
        ModifyUserNickParam param = new ModifyUserNickParam();
        param.setName(new NameHolder(nickName));
        ApiReqModel.center_user_modifyUserNick(this.view, param, new ModifyUserNickCallback(this));
    }

    /**
     * id selects the baby and name is its new name; both are sent as given, with no trimming or
     * empty check here.
     */
    public void modifyBabyName(String id, String name) {
        ModifyBabyNameParam param = new ModifyBabyNameParam();
        param.setBabyid(new NameHolder(id));
        param.setName(new NameHolder(name));
        ApiReqModel.center_baby_modifyBabyName(this.view, param, new ModifyBabyNameCallback(this));
    }

    public void addRelation(String relName) {
        AddRelationParam param = new AddRelationParam();
        param.setRel_name(new NameHolder(relName));
        ApiReqModel.center_friend_addRelation(this.view, param, new AddRelationCallback(this));
    }

    /**
     * fId picks the friend whose nickname is set; as in the other methods, the strings are wrapped
     * without checks.
     */
    public void setNickName(String fId, String nickName) {
        SetNickNameParam param = new SetNickNameParam();
        param.setFid(new NameHolder(fId));
        param.setNick(new NameHolder(nickName));
        ApiReqModel.center_friend_setNickName(this.view, param, new SetNickNameCallback(this));
    }
}
