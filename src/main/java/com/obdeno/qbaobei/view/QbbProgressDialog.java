/*
 * Shows a centred loading dialog with an animated image and an optional message. The self
 * reference that onWindowFocusChanged, setTitlePompt and dismiss check is set only by the
 * one-argument constructor, so with the themed constructor those steps do nothing. createDialog
 * must run before setTitlePompt or show, because the views they look up come from the layout it
 * sets. show and dismiss log failures instead of throwing them.
 */
package com.obdeno.qbaobei.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

/**
 * 自定义dialog
 */
public class QbbProgressDialog extends Dialog {
	
	private Context context = null;
	/**
	 * Stays null unless the one-argument constructor ran, and guards all view work below.
	 */
	private QbbProgressDialog customProgressDialog = null;
	/**
	 * Defaults to false, so the back key cannot cancel the dialog unless setProgressDialog(true)
	 * is called; createDialog reapplies the stored value.
	 */
	private boolean isCancelable = false;

	public QbbProgressDialog(Context context){
		super(context,R.style.CustomProgressDialog);
		this.context = context;
		customProgressDialog = this;
	}
	
	public QbbProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	
    public QbbProgressDialog createDialog(){
        this.setContentView(R.layout.common_progress_dialog);
        WindowManager.LayoutParams lp =this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        this.setCancelable(isCancelable);
        return this;
    }
 
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
    	
    	// Runs on every focus change, gaining or losing, and starts a freshly loaded animation
    	// each time.
    	if (customProgressDialog == null){
    		return;
    	}
        ImageView imageView = (ImageView) customProgressDialog.findViewById(R.id.loadingImageView);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
        		customProgressDialog.getContext(), R.anim.loading_animation);
        hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
        // 使用ImageView显示动画
        if(hyperspaceJumpAnimation != null){
        	imageView.startAnimation(hyperspaceJumpAnimation);
        }
    }
 
    /**
     * 设置是否可以通过返回键取消
     * @param isCancelable 
     */
    public void setProgressDialog(boolean isCancelable) {
    	this.isCancelable = isCancelable;
    	if(customProgressDialog != null){
    		customProgressDialog.setCancelable(isCancelable);
    	}
	}
 
    /**
     *  提示内容
     * @param strTitle
     */
    public void setTitlePompt(String strTitle){
    	
    	if (customProgressDialog == null){
    		return;
    	}
        TextView tvTitle= (TextView) customProgressDialog.findViewById(R.id.id_tv_loadingmsg);
        // A null or empty message leaves the layout's default text in place.
        if(!TextUtils.isEmpty(strTitle)){
        	tvTitle.setText(strTitle);
        }
    }
    
    @Override
    public void show() {
    	
    	// BadTokenException is thrown when the window token behind the context is no longer valid,
    	// such as after its activity has finished; the dialog is then simply not shown.
    	try {
    		super.show();
		} catch (WindowManager.BadTokenException e) {
			
			e.printStackTrace();
		} catch (Exception e) {
			
			e.printStackTrace();
		}
    }
    
    @Override
    public void dismiss() {

    	// The animation is cleared before the window is removed, and only when the view lookup is
    	// possible.
    	if (customProgressDialog != null) {
    		ImageView imageView = (ImageView) customProgressDialog.findViewById(R.id.loadingImageView);
    		imageView.clearAnimation();
    	}
    	try {
    		super.dismiss();
		} catch (Exception e) {

			e.printStackTrace();
		}catch (Error e) {
			e.printStackTrace();
		}
    }
}
