/*
 * Guide dialog that records in preferences that the guide was seen, then closes, when its go
 * button is tapped. onCreate applies the dialog style before the dialog exists, and onCreateView
 * gives the window a nearly transparent dark backdrop.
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

import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.qbaobei.R;

public class HappinessDialogFragment extends DialogFragment implements View.OnClickListener{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An alpha of 10 out of 255 leaves the black backdrop almost fully transparent.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(10, 0, 0, 0)));
        return inflater.inflate(R.layout.dialog_fragment_happiness_golive,
                container);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dl_go).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        // Every tap on the go button writes true under happiness_guide_key, then closes the
        // dialog.
        PreferenceHelper.getInstance().putBoolean("happiness_guide_key",true);
        dismiss();
    }
}
