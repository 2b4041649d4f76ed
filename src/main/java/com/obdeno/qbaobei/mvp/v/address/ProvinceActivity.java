/*
 * Activity with a RecyclerView field that its generated subclass binds.
 */
package com.obdeno.qbaobei.mvp.v.address;

import android.support.v7.widget.RecyclerView;

import com.obdeno.qbaobei.mvp.view.BaseActivity;

/**
 * 城/省
 */
public class ProvinceActivity extends BaseActivity {
	
	RecyclerView recyclerView;

}
