/*
 * Full-screen dialog with quick actions from the home screen. onCreate() sets the full-screen
 * style, onCreateView() gives the window a faint black backdrop, and onViewCreated() routes five
 * rows to onClick(). Each click dismisses the dialog first; the reset, record and add rows then
 * send users whose haveBaby pref is "0", written by HomeFragment.showBabys(), to
 * AddBabyRemindActivity_, and otherwise run their own action. The host activity must implement
 * VisibilityCallback, or onAttach() throws.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdeno.qbaobei.IntentHelper;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.view.AddBabyRemindActivity_;
import com.obdeno.qbaobei.mvp.view.RecordActivity;
import com.obdeno.qbaobei.mvp.view.RecordHeightWeightActivity_;
import com.umeng.analytics.MobclickAgent;

public class HomeFunFragment extends DialogFragment implements View.OnClickListener {

    private VisibilityCallback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An alpha of 10 out of 255 makes the backdrop about 4% black.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.argb(10,
                        0, 0, 0)));
        return inflater.inflate(R.layout.activity_home_fun2, container);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (VisibilityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnArticleSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate().
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogFragment);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.sign_layout).setOnClickListener(this);
        view.findViewById(R.id.reset_layout).setOnClickListener(this);
        view.findViewById(R.id.record_layout).setOnClickListener(this);
        view.findViewById(R.id.add_layout).setOnClickListener(this);
        view.findViewById(R.id.dismiss_layout).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onClick(View v) {
        // Dismissal happens before the switch, so the sign and dismiss rows, which fall to
        // default, just close the dialog.
        dismiss();
        switch (v.getId()) {
            case R.id.reset_layout:

                // getHaveBaby() has to return non-null here; showBabys() stores "1" or "0".
                if (UserPrefs.getHaveBaby().equals("0")) {
                    AddBabyRemindActivity_.fromFragment(this).start();
                } else {
                    if (listener != null) {
                        // Reset is delegated to the host activity through VisibilityCallback.
                        listener.reset();
                    }
                }
                break;
            case R.id.record_layout:
                if (UserPrefs.getHaveBaby().equals("0")) {
                    AddBabyRemindActivity_.fromFragment(this).start();
                } else {
                    RecordActivity.start(getActivity(), ShareSource.SOURCE_FIRST, null, null);
                }
                break;
            case R.id.add_layout:
                // The analytics event is logged before the baby check, so every tap on this row is
                // counted.
                MobclickAgent.onEvent(getActivity(), "Index_GrowBtn_Click");
                if (UserPrefs.getHaveBaby().equals("0")) {
                    AddBabyRemindActivity_.fromFragment(this).start();

                } else {
                    IntentHelper.startPage(getActivity(), RecordHeightWeightActivity_.class, false, null);
                }
                break;
            default:
                break;
        }
    }

}
