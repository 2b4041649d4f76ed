/*
 * Base for activities that show a paged pull-to-refresh list: subclasses supply the PullRecycler,
 * adapter and loadData, and call initViews once the view exists to wire the refresh listener,
 * layout manager, divider decoration and adapter. Refresh callbacks keep a pageIndex offset that
 * loadData reads: pulling resets it to zero, and loading more advances it by pageSize unless
 * hasMore returns false.
 */
package com.obdeno.qbaobei.mvp.v.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.view.BaseActivity;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.PullStateListener;
import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;
import zalmeno.refreshlayout.layoutmanager.ILayoutManager;

public abstract class BaseListActivity <T>extends BaseActivity implements PullStateListener{
	private String tag = "BaseListActivity";
	protected PullRecycler recyclerView;
	public RecyclerAdapter adapter = null;
	
	protected int pageIndex = 0;
	protected int pageSize = 10;
	
	/**
	 * getRecyclerView must return a non-null view by this point; an adapter assigned before this
	 * call is kept rather than recreated.
	 */
	protected void initViews() {
		recyclerView = getRecyclerView();
		if(adapter == null){
			adapter = createAdapter();
		}
        recyclerView.setOnRefreshListener(this);
		// Each factory is called once for the null check and again for the value, so an override
		// should return an equivalent object on each call, or null to skip the step.
		if(createLayoutManager()!=null){
			recyclerView.setLayoutManager(createLayoutManager());
		}
		if(createDecoration() != null){
			recyclerView.addScrollListener(createDecoration());
		}
		if(adapter != null){
			recyclerView.setAdapter(adapter);
		}
	}
	
	protected ILayoutManager createLayoutManager(){
		return new MyLinearLayoutManager(this.getApplicationContext());
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		
	}
	
	protected boolean hasMore(){
		return true;
	}
	
	@Override
	public void onRefreshStateChanged(int action) {
		Logger.logDebug(tag + "onPullChildRefresh----action="+action);
		// 1: pull to refresh, 2: load more
		if (action == 1) {
			pageIndex = 0;
		} else if (action == 2) {
			// When hasMore is false the spinner is stopped and the method returns before loadData,
			// so pageIndex does not advance.
			if(!hasMore()){
				if(getRecyclerView() != null)
					getRecyclerView().finishRefreshing();
				return;
			}
			pageIndex += pageSize;
		}
		loadData(action);
	}
	
	protected abstract void loadData(int action);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	protected abstract PullRecycler getRecyclerView();
	protected abstract RecyclerAdapter createAdapter();
	
	protected RecyclerView.ItemDecoration createDecoration() {
		return new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.divider), true);
	}
	
}
