/*
 * Dispatches taps in the baby settings list by each item's view type: one type opens the comment
 * messages screen, and three others send setCare, setTop or setNoPush for the activity's baby. The
 * care and top cases ask for confirmation when the other one of settings items 1 and 2 is
 * selected. The dialog buttons are wired to small listener classes that either send the request or
 * turn the switch back off.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.view.View;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;

class BabyHomeSetItemListener implements zalmeno.refreshlayout.listener.OnItemActionListener {

    final BabyHomeSetActivity activity;

    BabyHomeSetItemListener(BabyHomeSetActivity a) {
        activity = a;
    }

    @Override
    public void onItemLongClick(View itemView, int position) {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        switch (activity.settingList.getItem(position).getViewType()) {
            case 1024: {
                Intent intent = new Intent(activity, CommentMsgActivity_.class);
                intent.putExtra(IntentKey.BABY_ID.key, activity.babyId);
                // The source type is sent as the string "2", not as an int.
                intent.putExtra(IntentKey.SOURCE_TYPE.key, "2");
                activity.startActivity(intent);
                break;
            }
            case 1025:
                // When item 1 is already selected, the care request goes out at once with no
                // dialog.
                if (activity.settingList.getItem2(1).isSelected()) {
                    activity.presenter.setCare(activity.babyId);
                } else if (activity.settingList.getItem2(2).isSelected()) {
                    // both switches would be on: ask before going on
                    final QbbDialog dialog = DialogUtil.createConfirmDialog(activity,activity.getString(R.string.set_delete_baby_tips), activity.getString(R.string.set_delete_baby_tips2),
                            activity.getString(R.string.cancel), activity.getString(R.string.delete));
                    // The other button confirms and sends setCare; the OK button only deselects
                    // item 1 and refreshes its row.
                    dialog.getOtherButton().setOnClickListener(new BabyHomeDeleteConfirmListener(this,dialog));
                    dialog.getOkButton().setOnClickListener(new BabyHomeResetItemListener(this,dialog));
                    dialog.show();
                } else {
                    activity.presenter.setCare(activity.babyId);
                }
                break;
            case 1026:
                // Mirrors the 1025 case with items 1 and 2 swapped: if item 2 is selected, setTop
                // is sent directly, and if item 1 is selected, the user is asked first.
                if (activity.settingList.getItem2(2).isSelected()) {
                    activity.presenter.setTop(activity.babyId);
                } else if (activity.settingList.getItem2(1).isSelected()) {
                    // both switches would be on: ask before going on
                    final QbbDialog dialog = DialogUtil.createConfirmDialog(activity,activity.getString(R.string.baby_unbind_tips), activity.getString(R.string.baby_unbind_tips2),
                            activity.getString(R.string.cancel), activity.getString(R.string.delete));
                    dialog.getOtherButton().setOnClickListener(new BabyHomeUnbindConfirmListener(this,dialog));
                    // OK here clears item 2 instead of item 1.
                    dialog.getOkButton().setOnClickListener(new BabyHomeClearItemListener(this,dialog));
                    dialog.show();
                } else {
                    activity.presenter.setTop(activity.babyId);
                }
                break;
            case 1027:
                // No-push is sent without confirmation, whatever the switch states.
                activity.presenter.setNoPush(activity.babyId);
                break;
            default:
                break;
        }
    }

}
