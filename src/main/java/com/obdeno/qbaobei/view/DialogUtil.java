/*
 * Builds three kinds of centered dialog and returns each one as a QbbDialog, unshown. QbbDialog is
 * a Dialog subclass that holds references to the widgets it was built with. Each factory fills the
 * content view, looks up or creates its widgets and stores them on the QbbDialog through setters.
 * Callers then use setOkClickListener, setOtherClickListener or setContextText, which act only on
 * a view that a factory or the caller has already stored.
 */
package com.obdeno.qbaobei.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

/**
 *  提醒对话框工具类
 */
public final class DialogUtil {
	private DialogUtil() {
	}

	public static QbbDialog createAlertDialog(Context context, String titleText, String contentText) {
		final QbbDialog dialog = new QbbDialog(context, R.style.AlertDialog);
		dialog.setContentView(R.layout.alertdialog);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		dialog.setCancelable(true);
		TextView title = ((TextView) dialog.findViewById(R.id.title));
		title.setText(titleText);
		TextView content = ((TextView) dialog.findViewById(R.id.content));
		content.setText(contentText);
		// The ok button dismisses the dialog by default. A later setOkClickListener replaces that
		// listener, so a replacement must call dismiss itself if the dialog should close.
		Button ok = (Button) dialog.findViewById(R.id.ok);
		dialog.setOkButton(ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	public static QbbDialog createConfirmDialog(Context context, String titleText, String contentText,
												String okText, String otherText) {
		final QbbDialog dialog = new QbbDialog(context, R.style.ConfirmDialog);
		dialog.setContentView(R.layout.confirmdialog);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		// Not cancelable, so the back key does not close this dialog and closing is left to button
		// listeners.
		dialog.setCancelable(false);
		TextView title = ((TextView) dialog.findViewById(R.id.dialog_title));
		// TextUtils.isEmpty covers both null and "", so either one keeps the layout's default
		// title text.
		if (!TextUtils.isEmpty(titleText)) {
			title.setText(titleText);
		}
		TextView content = ((TextView) dialog.findViewById(R.id.dialog_content));
		if (!TextUtils.isEmpty(contentText)) {
			content.setText(contentText);
		}
		Button ok = (Button) dialog.findViewById(R.id.dialog_ok_btn);
		// An empty button label keeps the layout's default text for that button.
		if (okText.length() > 0) {
			ok.setText(okText);
		}
		// The ok button gets no listener here, so callers attach one with setOkClickListener. Only
		// the other button dismisses by default.
		dialog.setOkButton(ok);
		Button other = (Button) dialog.findViewById(R.id.dialog_other_btn);
		if (otherText.length() > 0) {
			other.setText(otherText);
		}
		dialog.setOtherButton(other);
		other.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return dialog;
	}

	/**
	 * A cancelable dialog with a spinner and a message; setContextText replaces the message.
	 */
	public static QbbDialog createProgressDialog(Context context, String contentText) {
		QbbDialog dialog = new QbbDialog(context, R.style.AlertDialog);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// Converts 20 dp to pixels. At density 2.0 this gives 40 px of padding on every side of
		// the layout and 20 px above the message.
		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		TextView content = new TextView(context);
		content.setGravity(Gravity.CENTER);
		content.setPadding(0, padding / 2, 0, 0);
		content.setText(contentText);
		layout.addView(content);
		dialog.setContentView(layout);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		dialog.setCancelable(true);
		// Keeps the message view so setContextText can replace the text after the dialog is built.
		dialog.setContextTextView(content);
		return dialog;
	}

	public static class QbbDialog extends Dialog{

		private Button okBtn;
		private Button otherBtn;	
		private Button[] allButtons;
		private EditText input;
		private TextView tv;
		private ListView lv;
		private GridView gv;
		private ImageView iv;
		
		public QbbDialog(Context context, int theme) {
			super(context, theme);
		}
		
		/**
		 * The factories use the two-argument constructor. This one also lets outside touches
		 * cancel the dialog and sets the gravity on the window directly.
		 */
		public QbbDialog(Context context, int theme, int gravity) {
			super(context, theme);
			setCanceledOnTouchOutside(true);
			getWindow().setGravity(gravity);
		}

		public Button getOtherButton() {
			return otherBtn;
		}
		
		public void setOtherButton(Button otherBtn) {
			this.otherBtn = otherBtn;
		}

		public Button getOkButton() {
			return okBtn;
		}
		
		public void setOkButton(Button okBtn) {
			this.okBtn = okBtn;
		}

		public Button[] getAllButtons() {
			return allButtons;
		}

		public void setAllButtons(Button[] allButtons) {
			this.allButtons = allButtons;
		}	

		public EditText getInput() {
			return this.input;
		}

		public void setInput(EditText input) {
			this.input = input;
		}
		
		public ListView getListView() {
			return lv;
		}

		public void setListView(ListView lv) {
			this.lv = lv;
		}

		public void setGridView(GridView gv) {
			this.gv = gv;
		}
		
		public void setImageView(ImageView iv) {
			this.iv = iv;
		}

		public ImageView getImageView() {
			return iv;
		}

		public void setContextTextView(TextView tv) {
			this.tv = tv;
		}
		
		/**
		 * Does nothing until setContextTextView has stored a view, as createProgressDialog does.
		 */
		public void setContextText(String text) {
			if(tv != null) {
				tv.setText(text);
			}
		}
		
		/**
		 * Null listeners and unset buttons are ignored, so an existing listener, such as the
		 * default dismiss, stays in place.
		 */
		public void setOkClickListener(View.OnClickListener listener){
			if(listener != null && okBtn !=null)okBtn.setOnClickListener(listener);
		}
		
		public void setOtherClickListener(View.OnClickListener listener){
			if(listener != null && otherBtn !=null)otherBtn.setOnClickListener(listener);
		}
		
		public void setLvItemClickListener(AdapterView.OnItemClickListener listener){
			if(listener != null && lv !=null)lv.setOnItemClickListener(listener);
		}
		
		public void setGvItemClickListener(AdapterView.OnItemClickListener listener){
			if(listener != null && gv !=null)gv.setOnItemClickListener(listener);
		}

		@Override
		public void setCanceledOnTouchOutside(boolean cancel) {
			super.setCanceledOnTouchOutside(cancel);
		}
		
		public void setGravity(int gravity) {
			getWindow().setGravity(gravity);
		}
	}

}
