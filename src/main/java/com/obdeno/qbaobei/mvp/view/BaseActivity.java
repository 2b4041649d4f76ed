/*
 * Base for the app's screens. It builds a shared frame with a title bar above a content container,
 * and redirects every setContentView call into that container. The title bar's left label comes
 * from the previous screen's centre title, which startActivity and startActivityForResult attach
 * as the KEY_LEFT_TITLE extra; slide animations run on open and finish. onStop clears
 * QbaobeiApp.redirectEnabled when the app has left the foreground, and the next onResume sets it
 * back and requests the home counts. Each instance registers with QbaobeiApp in onCreate and
 * removes itself in onDestroy.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SelectionResult;
import com.jf.gallery.ui.GalleryBaseActivity;
import com.jf.gallery.ui.SimplePreviewActivity;
import com.jf.image.MediaFileHelper;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.PathConfig;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.callback.http.TaskKeyProvider;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumParam;
import com.obdeno.qbaobei.view.QbbProgressDialog;
import com.obdeno.qbaobei.view.titbar.CustomTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * activity的基类
 */
public abstract class BaseActivity extends GalleryBaseActivity implements TaskKeyProvider {
	public  CustomTitleBar titleBar;
	public  QbbProgressDialog progressDialog; // 进度提醒对话框


	/**
	 * Holds the screen's own content; the setContentView and addContentView calls of subclasses
	 * add to it.
	 */
	private  LinearLayout contentContainer;
	private FrameLayout titleBarContainer;


	/**
	 * Does nothing when the base layout has no title bar container, in which case titleBar stays
	 * null.
	 */
	private void initTitleBar() {
		if(titleBarContainer!=null) {
			titleBar = new CustomTitleBar(this, titleBarContainer);

			// 获取上个页面中的标题
			titleBar.preTitle = getIntent().getStringExtra("KEY_LEFT_TITLE");
			String leftTitle = StringUtils.nullToEmpty(titleBar.preTitle);
			// Label rules: a title ending in "的主页" becomes "主页", and "事件提醒" becomes "提醒". An empty
			// or missing title, or any title over three characters, becomes "返回". A title such as
			// "设置" stays as it is.
			if (leftTitle.endsWith("的主页")) {
				titleBar.setLeftTitle("主页");
			} else if (leftTitle.equals("事件提醒")) {
				titleBar.setLeftTitle("提醒");
			} else if (leftTitle.length() == 0 || leftTitle.length() > 3) {
				titleBar.setLeftTitle("返回");
			} else {
				titleBar.setLeftTitle(titleBar.preTitle);
			}
			titleBar.getLeftBackRl().setOnClickListener(new BaseActivityFinishListener(this));
		}
	}

	@Override
	public void startActivity(Intent intent) {
		intent.putExtra("KEY_LEFT_TITLE", titleBar.getCenterTitleString());
		super.startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		intent.putExtra("KEY_LEFT_TITLE", titleBar.getCenterTitleString());
		super.startActivityForResult(intent, requestCode, options);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void finish() {
		// The right-push animations mirror the left-push ones used when a screen is opened.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		super.finish();
	}


	public void showProgress() {
		// A new dialog is created only when none is showing, so repeated calls don't stack
		// dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new QbbProgressDialog(this).createDialog();
			progressDialog.show();
		}
	}

	public void showProgressWithTitle(String title) {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new QbbProgressDialog(this).createDialog();
			progressDialog.setTitlePompt(title);
			progressDialog.show();
		}
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Returns true only when a running process named after this package reports
	 * IMPORTANCE_FOREGROUND; a null process list gives false.
	 */
	public boolean isAppInForeground() {
		ActivityManager acm = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);

		String pkg = getApplicationContext().getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appInfos = acm
				.getRunningAppProcesses();

		if (appInfos != null) {
			for (ActivityManager.RunningAppProcessInfo appInfo : appInfos) {
				if (appInfo.processName.equals(pkg)) {
					if (appInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public String getHttpTaskKey() {
		return null;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the foreground clears the flag, which the next onResume of any screen uses to
		// detect a return to the app.
		if (!isAppInForeground()) {
			QbaobeiApp.redirectEnabled = false;
		}
	}

	public void openPhotoAlbum(int compress,int cameraOrAlbum){
        PhotoAlbumActivity.startSingleSelect(this, null,compress,cameraOrAlbum,5);
	}
	protected void openPhotoAlbumWithLimit(int compress,int cameraOrAlbum,int limit){
		PhotoAlbumActivity.startMultiSelect(this,null,compress,cameraOrAlbum,limit,5);
	}

	protected void openPhotoAlbumWithItems(List<MediaItem> items,int compress,int cameraOrAlbum,int limit){
		PhotoAlbumActivity.startMultiSelect(this,items,compress,cameraOrAlbum,limit,5);
	}

	@Override
	protected void openPreview(List<MediaItem> paths, int index, boolean isEdit, boolean isPreview) {
		Intent intent = new Intent(this, SimplePreviewActivity.class);
		SelectionResult itemImages = new SelectionResult();
		itemImages.setItems(paths);
		itemImages.setFinished(isEdit);
		itemImages.setIndex(index);
		intent.putExtra("paths", itemImages);
		if(isPreview) {

			startActivityForResult(intent, 8);

		} else {

			startActivity(intent);
		}
	}
	/**
	 * Opens the login screen, e.g. when the server says the session is no longer valid.
	 */
	public void jump2Login() {
		LoginActivity_.intentBuilder(this).start();
	}

	public void hideBackButton() {
		titleBar.getLeftBackRl().setVisibility(View.GONE);
	}
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
		contentContainer.addView(view, params);
	}

	public View getContentChild() {
		// Index 1 is the second child of the content container; getChildAt returns null when the
		// container has fewer children.
		return contentContainer.getChildAt(1);
	}

	/**
	 * The plain View form, which the generated X_ subclasses implement for HasViews.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public void hideTitleBar() {
		if(titleBarContainer!=null) {
			titleBarContainer.setVisibility(View.GONE);
		}
	}

	public void setTitleBarTopMargin(int top) {
		if(titleBarContainer!=null) {
			// The cast assumes the title bar container sits inside a LinearLayout.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBarContainer.getLayoutParams();
			layoutParams.setMargins(0, top, 0, 0);
			titleBarContainer.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void setContentView(int layoutResID) {

		// Inflated against the container but not attached, so the layout's root params are
		// resolved for the container before it is added. These overrides need contentContainer, so
		// they work only after onCreate has run.
		LayoutInflater inflater = LayoutInflater.from(this);
			contentContainer.addView(inflater.inflate(layoutResID, contentContainer,false));
	}

	@Override
	public void setContentView(View view) {

		contentContainer.addView(view);

	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		contentContainer.addView(view, params);
	}

	@Override
	protected Uri createCameraUri() {
		// The camera output goes under the external storage root plus PathConfig.imageCacheDir.
		Uri outPutUri = MediaFileHelper.getMediaUriForPath(this, 1, "", Environment.getExternalStorageDirectory().getAbsolutePath()+ PathConfig.imageCacheDir);
		return outPutUri;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in onCreate.
		QbaobeiApp.getInstance().removeActivity(this);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode,resultCode,data);

	}



	@Override
	public void onPause() {
		super.onPause();
		dismissProgress();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// A false flag means onStop saw the app leave the foreground. Resetting the flag first
		// means only the first resume after returning fetches the counts. Screens whose class
		// names contain LancherActivity or LoginActivity_ skip the request.
		if (!QbaobeiApp.redirectEnabled) {
			Logger.logError("baseActivity onResume = " + QbaobeiApp.redirectEnabled);
			QbaobeiApp.redirectEnabled = true;
			if (!this.getClass().getName().contains("LancherActivity")&&!this.getClass().getName().contains("LoginActivity_")) {
				ApiReqModel.home_index_getAllNum(new BaseActivityHttpKeyProvider(this),new GetAllNumParam(),new AllNumResponseCallback(this,false));
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base layout goes in through super.setContentView, because this class's own override
		// adds into contentContainer, which is only found after this call.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.setContentView(R.layout.activity_base);
		contentContainer = (LinearLayout) findViewById(R.id.layout_container);
		titleBarContainer = (FrameLayout) findViewById(R.id.titleBar);
		// Needs titleBarContainer, so it follows the lookups; the activity is then registered with
		// the app.
		initTitleBar();
		QbaobeiApp.getInstance().addActivity(this);
	}


	public static class bbasePhoneActivity extends GalleryBaseActivity{

	}

}
