/*
 * Compound input row that inflates its own layout, holding an EditText and a delete icon, and
 * clears the field when the icon is tapped. Every constructor runs initView, so the child views
 * and the click listener exist before any other method is called. Callers reach the field through
 * getQbbValidatorEt, fill it with initPhone and toggle the icon with hideDelIv and showDelIv.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdeno.qbaobei.R;

/**
 * 带验证的et
 */

public class QbbValidatorEt extends RelativeLayout implements View.OnClickListener {

    private EditText qbbValidatorEt;
    private ImageView qbbValidatorDelIv;

    public QbbValidatorEt(Context context) {
        super(context);

        initView();
    }

    public QbbValidatorEt(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public QbbValidatorEt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views directly under this
        // RelativeLayout, which lets the findViewById calls below locate them.
        LayoutInflater.from(getContext()).inflate(R.layout.qbb_validator_et_layout, this);

        qbbValidatorEt = (EditText) findViewById(R.id.qbbValidatorEt);
        qbbValidatorDelIv = (ImageView) findViewById(R.id.qbbValidatorDelIv);

        qbbValidatorDelIv.setOnClickListener(this);
    }

    public EditText getQbbValidatorEt() {
        return qbbValidatorEt;
    }

    public void hideDelIv() {
        qbbValidatorDelIv.setVisibility(GONE);
    }

    public void showDelIv() {
        qbbValidatorDelIv.setVisibility(VISIBLE);
    }

    public void initPhone(String phone) {
        qbbValidatorEt.setText( phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qbbValidatorDelIv:
                // Clears the existing Editable in place rather than setting new text.
                qbbValidatorEt.getText().clear();
                break;
        }
    }
}
