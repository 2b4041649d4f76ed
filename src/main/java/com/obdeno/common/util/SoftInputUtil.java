/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager. The
 * forced variant both requests and toggles the keyboard, the implicit variant reports whether the
 * request was accepted, and hiding uses the edit text's window token.
 */
package com.obdeno.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * android 软键盘的开关
 * 
 */
public class SoftInputUtil {
	private static int openSoftInput = 0;
	private static int hiddenCount = 0;
	private static int requestCount = 0;


	/**
	 * 打开软键盘
	 * @param et
	 * @param mContext
	 */
	public static void openSoftInput(EditText et,Context mContext){
	 Logger.logError("soft open");
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);  
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,   
		                       InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public static boolean showSoftInputView(Context ctx, View view) {
		// Returns false without acting when the context, view or input service is missing;
		// otherwise returns what showSoftInput reports.
		if (ctx == null || view == null)
			return false;
		InputMethodManager manager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager == null)
			return false;
		else
			return manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}



	public static void closeSoftInput(EditText et,Context mContext){
		 Logger.logError("soft close");
		InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding is keyed to the window that holds the edit text, so et must be attached to a
		// window.
		inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0);

	}

}
