/*
 * Base fragment that defers its first data load until the view exists and the page is visible, and
 * adds slide transitions plus an image-crop helper. onActivityCreated and setUserVisibleHint each
 * set one flag and call tryFetchData; prepareFetchData calls the subclass fetchData once both
 * flags hold, then marks data as loaded so later calls do nothing unless forced. cropImage writes
 * its result to one fixed cache file whose Uri is kept in cropOutputUri.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.jf.gallery.crop.UCropBuilder;
import com.jf.gallery.crop.UCropOptions;
import com.obdeno.qbaobei.R;

import java.io.File;

public abstract class BasePageFragment extends Fragment {
	protected boolean viewCreated = false;
	protected boolean userVisible = false;
	protected boolean dataLoaded = false;
	protected Uri cropOutputUri;
	
	private UCropBuilder applyCropDefaults(UCropBuilder uCropBuilder) {
		UCropOptions options = new UCropOptions();
		options.setCompressionQuality(99);
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		options.setAllowedGestures(1, 0, 0);
		options.setMaxScaleMultiplier(2);
		return uCropBuilder.withOptions(options);
	}
	
	private UCropBuilder applyCropSize(UCropBuilder uCropBuilder,float aspectX,float aspectY) {
		uCropBuilder.withFreeAspectRatio();
		uCropBuilder.withAspectRatio(aspectX, aspectY);
		// A square 1:1 request gets a 300x300 minimum result; any other ratio, such as 4:3 or
		// 16:9, gets 800x600.
		if (aspectX == aspectY && aspectX == 1) {
			uCropBuilder.withMinResultSize(300, 300);
		} else {
			uCropBuilder.withMinResultSize(800, 600);
		}
		return uCropBuilder;
	}

	public abstract void fetchData();

	public boolean tryFetchData() {
		return prepareFetchData(false);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_right_hold,
				R.anim.slide_out_left_hold);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		getActivity().overridePendingTransition(R.anim.slide_in_right_hold,
				R.anim.slide_out_left_hold);
	}
	
	public void cropImage(Uri sourceUri, float aspectX, float aspectY) {
		File cacheFile = new File(getActivity().getCacheDir(),"qbb_crop.jpeg");
		if (cacheFile != null && cacheFile.exists()) {
			// Removes a file left by an earlier crop before a new one is written to the same path.
			cacheFile.delete();
		}
		cropOutputUri =Uri.fromFile(new File(getActivity().getCacheDir(),"qbb_crop.jpeg"));
        // applyCropSize runs first and applyCropDefaults then adds the options; the crop is
        // started with this fragment as the result target.
        applyCropDefaults(applyCropSize(UCropBuilder.of(sourceUri, cropOutputUri), aspectX, aspectY)).start(this.getContext(), this);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	// loads once the view exists and the page is visible; forceUpdate loads again
	public boolean prepareFetchData(boolean forceUpdate) {
		Log.d("prepareFetchData=" + getTag(), userVisible + "=" + forceUpdate + "=" + viewCreated + "=" + dataLoaded);
		// Returns true only when fetchData ran. dataLoaded is set after fetchData returns, so if
		// fetchData throws, a later call tries again.
		if (userVisible && viewCreated
				&& (!dataLoaded || forceUpdate)) {
			fetchData();
			dataLoaded = true;
			return true;
		}
		return false;
	}

	public abstract void initData(Bundle bundle);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Visibility can be reported before the view exists; calling here as well means the load
		// runs once both flags hold, whichever order they arrive in.
		viewCreated = true;
		tryFetchData();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming invisible only clears this flag and leaves dataLoaded set, so returning to the
		// page does not fetch again.
		this.userVisible = isVisibleToUser;
		tryFetchData();
	}

}
