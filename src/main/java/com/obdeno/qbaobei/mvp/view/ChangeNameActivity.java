/*
 * Single-line editor shared by five flows chosen by the "change_type" extra: 0 the user's nick, 1
 * a child's name, 2 free text typed by hand, 3 a remark name for another user, 4 a relation label.
 * initTitleBar reads the extras and sets up the title and field for the type. The save button runs
 * clickListener, which either hands the text to ProfilePresenter or returns it at once as the
 * activity result. The ChoiceView callbacks then either set the result (onChoiceCancel) or close
 * the keyboard and finish (onChoiceConfirm).
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.common.util.SoftInputUtil;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.presenter.ProfilePresenter;
import com.obdeno.qbaobei.view.ContainsEmojiEditTextForComment;
import com.obdeno.qbaobei.view.QbbToast;

public class ChangeNameActivity extends BaseActivity implements ChoiceView {
	ContainsEmojiEditTextForComment nameInput;
	ImageView clearButton;
	TextView tipView;

	int changeType;

	ProfilePresenter namePresenter;

	int babyId = 0;

	Bundle arguments;

	Intent resultIntent;
	String inputText;

	String targetUserId;

	/**
	 * Only case 3 reads this. True, the default when the "local_result" extra is absent, sends the
	 * remark through the presenter; false returns the text as the result without a presenter call.
	 */
	private boolean localResult = true;

	/**
	 * 启动
	 * @param context 上下文
	 * @param inputText 输入的内容
	 * @param titleText 页面标题展示的内容
	 * @param babyId babyId
	 * @param changeType 修改的类型
	 * @param requestCode 标志码
	 */
	public static void start(Context context, String inputText, String titleText, int babyId, int changeType, int requestCode){
		// The context must be an Activity, since it is cast for startActivityForResult. No
		// "local_result" extra is put, so a case 3 launch from here goes through the presenter.
		Intent intent = new Intent(context, ChangeNameActivity_.class);
		Bundle bundle = new Bundle();
		bundle.putString("name", inputText);
		bundle.putInt(IntentKey.BABY_ID.key, babyId);
		bundle.putString("KEY_LEFT_TITLE",titleText);
		bundle.putInt("change_type", changeType);
		intent.putExtras(bundle);
		((Activity)context).startActivityForResult(intent, requestCode);
	}

	/**
	 * The field is made focusable and focused first because the input method only shows the
	 * keyboard for a focused view.
	 */
	final void showKeyboard() {
		nameInput.setFocusable(true);
		nameInput.setFocusableInTouchMode(true);
		nameInput.requestFocus();
		((InputMethodManager) nameInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(nameInput,
				0);
	}

	/**
	 * Only fully empty text is rejected; whitespace passes on. Unknown types do nothing.
	 */
	public void clickListener(){
		inputText = nameInput.getText().toString();
		if (inputText.isEmpty()) {
			QbbToast.showToast("输入内容为零，请重新输入或者返回");
			return;
		}
		switch (changeType) {
			case 0:
				namePresenter.modifyUserNick(inputText);
				break;
			case 1:
				// babyId is sent as a decimal string, so 12 becomes "12".
				namePresenter.modifyBabyName(babyId + "", inputText);
				break;
			case 2:
				// Case 2 has no presenter step: the text goes straight back to the caller under
				// "name".
				resultIntent = new Intent();
				resultIntent.putExtra("name", inputText);
				setResult(RESULT_OK, resultIntent);
				finish();
				break;
			case 3:
				if(localResult){
					namePresenter.setNickName(targetUserId, inputText);
				}else{
					resultIntent = new Intent();
					resultIntent.putExtra("name", inputText);
					setResult(RESULT_OK, resultIntent);
					finish();
				}
				break;

			case 4:
				namePresenter.addRelation(inputText);
				break;
			default:
				break;
		}
	}

	@Override
	public void initTitleBar() {
		namePresenter = new ProfilePresenter(this);
		// Extras are required. Without them arguments is null and getInt throws, so the screen
		// must be launched with a bundle as start builds it.
		arguments = getIntent().getExtras();
		localResult = getIntent().getBooleanExtra("local_result", true);

		changeType = arguments.getInt("change_type");
		switch (changeType) {
			case 0:
				titleBar.setCenterTitle("我的名字");
				titleBar.setRightTextView("保存");
				inputText = arguments.getString("name");

				nameInput.setText(inputText);
				// An empty prefill hides the clear button; otherwise the cursor is placed after
				// the last character.
				if (TextUtils.isEmpty(inputText)) {
					clearButton.setVisibility(View.GONE);
				} else {
					nameInput.setSelection(inputText.length());
				}
				break;
			case 1:
				titleBar.setCenterTitle("小孩名字");
				titleBar.setRightTextView("保存");

				inputText = arguments.getString("name");
				babyId = arguments.getInt(IntentKey.BABY_ID.key, 0);
				nameInput.setText(inputText);
				if (TextUtils.isEmpty(inputText)) {
					clearButton.setVisibility(View.GONE);
				} else {
					nameInput.setSelection(inputText.length());
				}
				break;
			case 2:
				titleBar.setCenterTitle("手动输入");
				titleBar.setRightTextView("完成");
				nameInput.setHint("请手动输入你的位置");

				inputText = arguments.getString("name");
				nameInput.setText(inputText);
				if (!TextUtils.isEmpty(inputText)) {
					nameInput.setSelection(inputText.length());
				}
				break;
			case 3:
				titleBar.setCenterTitle("修改备注名");
				titleBar.setRightTextView("保存");

				inputText = arguments.getString("name");
				// The user id is read as an int and turned into text. A missing key gives 0, so
				// targetUserId becomes "0".
				targetUserId = arguments.getInt(IntentKey.USER_ID.key)+"";

				nameInput.setText(inputText);
				if (TextUtils.isEmpty(inputText)) {
					clearButton.setVisibility(View.GONE);
				} else {
					nameInput.setSelection(inputText.length());
				}
				break;
			case 4:
				titleBar.setCenterTitle("添加关系");
				titleBar.setRightTextView("保存");
				titleBar.setLeftTitle("返回");
				nameInput.setHint("与我小孩的关系");
				clearButton.setVisibility(View.GONE);
				tipView.setVisibility(View.VISIBLE);
				// The relation field gets a custom length of 6 and a ChangeNameTextWatcher. The
				// clear button stays hidden and the tip is shown.
				nameInput.setEtCoustomLength(6);
				setTextChangeListener();
				break;
		}

		// Posted on clearButton so that ChangeNameSaveRunner runs on the UI thread 200 ms after
		// setup, for every type.
		clearButton.postDelayed(new ChangeNameSaveRunner(this), 200l);
	}

	public void setTextChangeListener() {
		nameInput.setTextChildChangeListener(new ChangeNameTextWatcher(this));
	}

	public void clearText() {
		nameInput.setText("");
		showKeyboard();
	}

	@Override
	public void onChoiceConfirm() {
		// The keyboard is closed before finish so it does not stay open over the previous screen.
		SoftInputUtil.closeSoftInput(nameInput, this);
		finish();
	}

	@Override
	public void onChoiceCancel(){
		switch (changeType) {
			case 0:
				resultIntent = new Intent();
				resultIntent.putExtra("name", inputText);
				setResult(RESULT_OK, resultIntent);
				UserPrefs.setUserNick(inputText);
				break;
			case 1:
				resultIntent = new Intent();
				resultIntent.putExtra("name", inputText);
				setResult(RESULT_OK, resultIntent);
				break;
			case 3:
				resultIntent = new Intent();
				resultIntent.putExtra("name", inputText);
				setResult(RESULT_OK, resultIntent);
				break;
			case 4:
				resultIntent = new Intent();
				setResult(RESULT_OK, resultIntent);
				break;
		}
	}
}
