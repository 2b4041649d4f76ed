package com.obdeno.qbaobei.mvp.v.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.download.info.NameHolder;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.AddPraiseReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.BabyPraiseParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetTopParam;
import com.obdeno.qbaobei.view.recyclerview.item.FriendBabyVH;

/**
 * Actions on a baby row of the friend list: the like button praises the baby, a long press offers
 * to pin it to the top or take it off, as on the home page.
 */
class FriendActionListener implements FriendBabyVH.HomeItemClickListener {
    final FriendFragment fragment;

    FriendActionListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void diggClick(final int position) {
        BabyPraiseParam param = new BabyPraiseParam();
        param.setBabyid(new NameHolder(String.valueOf(fragment.items.get(position).getBabyItem().getBabyId())));
        ApiReqModel.common_favorite_babyPraise(fragment, param, new UiCallback<AddPraiseReturn>() {
            @Override
            public void success(AddPraiseReturn result) {
                fragment.updateHappiness(result.getHappinessNum(), position);
            }
        });
    }

    @Override
    public void longClick(int position) {
        final GetBabysReturn.BabyItem babyInfo = fragment.items.get(position).getBabyItem();
        // The single entry reads as cancel when the baby is on top, otherwise as set.
        String topTip = babyInfo.getIsTop() == 1 ? fragment.getResources().getString(R.string.cancel_fix) : fragment.getResources().getString(R.string.set_fix);
        new AlertDialog.Builder(fragment.getContext())
                .setItems(new String[]{topTip}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SetTopParam param = new SetTopParam();
                        param.setBabyid(new NameHolder(String.valueOf(babyInfo.getBabyId())));
                        ApiReqModel.home_index_setTop(fragment, param, new UiCallback<Void>() {
                            @Override
                            public void success(Void result) {
                                // The server orders the list, so it is loaded again.
                                fragment.friendPresenter.loadFriends(false);
                            }
                        });
                    }
                })
                .create()
                .show();
    }
}
