/*
 * Screen for changing the bound phone number. The entered number is checked, and once the user
 * confirms in a dialog the flow moves on to VerifyPhoneActivity_ carrying that number.
 * BindPhoneNumberActivity_ binds phoneInput before it calls initTitleBar, so the field exists when
 * it is prefilled.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.widget.EditText;

import com.obdeno.common.util.PhoneValidator;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.presenter.BindPhonePresenter;
import com.obdeno.qbaobei.view.DialogUtil;
import com.obdeno.qbaobei.view.DialogUtil.QbbDialog;
import com.obdeno.qbaobei.view.QbbToast;

public class BindPhoneNumberActivity extends BaseActivity implements SimpleView {
	EditText phoneInput;
	BindPhonePresenter bindPresenter;
	String phoneNumber;

	/**
	 * Empty input stops with a toast. Input equal to the current number shows an alert. Any other
	 * input is trimmed and checked by PhoneValidator, which leads to either the confirm dialog or
	 * a format error alert.
	 */
	public void clickListener(){
		if (phoneInput.getText().toString().isEmpty()) {
			QbbToast.showToast("您输入的手机号码为空");
			return;
		}
		if (phoneInput.getText().toString().equals(phoneNumber)) {
			QbbDialog dialog = DialogUtil.createAlertDialog(this,"错误","您已绑定该手机号");
			dialog.getOkButton().setOnClickListener(new BindPhoneCancelListener(this,dialog));
			dialog.show();
		}else if (PhoneValidator.isValid(phoneInput.getText().toString().trim())) {
			QbbDialog dialog = DialogUtil.createConfirmDialog(this, "提示", "我们将发送验证短信到："+phoneInput.getText().toString().trim(), "确定", "取消");
			dialog.getOkButton().setOnClickListener(new BindPhoneConfirmListener(this,dialog));
			dialog.show();
		}else{
			DialogUtil.createAlertDialog(this,"错误","手机号码格式不正确").show();
		}
	}
	@Override
	public void initTitleBar() {
		titleBar.setCenterTitle(getResources().getString(R.string.bind_phone_title));
		// phoneNumber comes from the "phone" extra and is prefilled, so saving an unchanged field
		// takes the already-bound branch of clickListener.
		phoneNumber=getIntent().getStringExtra("phone");
		phoneInput.setText(phoneNumber);
		bindPresenter=new BindPhonePresenter(this);
	}
	@Override
	public void onShareMenuAction() {
		Intent intent=new Intent();
		intent.putExtra("bindPhone",phoneInput.getText().toString());
		intent.setClass(this, VerifyPhoneActivity_.class);
		startActivity(intent);
		finish();
	}
}
