/*
 * Base for fragments that show a titled pull-to-refresh list inside a shared layout. onCreateView
 * inflates that layout and pushes it below the status bar; onViewCreated then builds the subclass
 * adapter, finds the PullRecycler and attaches the refresh listener, layout manager, optional
 * divider and adapter. Subclasses supply createAdapter, and may override the layout manager or
 * return null from createDecoration to leave out the divider.
 */
package com.obdeno.qbaobei.mvp.v.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.fragment.BasePageFragment;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.PullStateListener;
import zalmeno.refreshlayout.adapter.RecyclerAdapter;
import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;
import zalmeno.refreshlayout.layoutmanager.ILayoutManager;

public abstract class BaseListFragment<T> extends BasePageFragment implements PullStateListener {
	private View rootView;
	protected PullRecycler recyclerView;
	public TextView titleView;
	protected RecyclerAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.base_list_fragment_layout, container, false);
		
		LinearLayout linear_root = (LinearLayout) rootView.findViewById(R.id.linear_root);
		titleView = (TextView) rootView.findViewById(R.id.title);
		// keep the content below the status bar on KitKat and later
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int statusBarHeight = AppUtils.getStatusBarHeight(this.getActivity());
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_root.getLayoutParams();
			// Only the top margin is set; left, right and bottom become zero, replacing any
			// margins the layout file gave.
			layoutParams.setMargins(0, statusBarHeight, 0, 0);
			linear_root.setLayoutParams(layoutParams);
		}
		return rootView;
	}

	@Override
	public void fetchData() {
		
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		
	}

	protected abstract RecyclerAdapter createAdapter();
	
	protected ILayoutManager createLayoutManager(){
		return new MyLinearLayoutManager(this.getContext());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A new adapter is created each time the view is created, so a recreated view does not
		// reuse the previous adapter.
		adapter = createAdapter();
		recyclerView = (PullRecycler) view.findViewById(R.id.pullRecycler);
        recyclerView.setOnRefreshListener(this);
        // Unlike BaseListActivity there is no null check here, so an override of
        // createLayoutManager must return a real manager.
        recyclerView.setLayoutManager(createLayoutManager());
        if(createDecoration() != null ){
        	recyclerView.addScrollListener(createDecoration());
        }
        
        recyclerView.setAdapter(adapter);
		
	}
	
	/**
	 * Works only after onCreateView has assigned titleView.
	 */
	public void setTitle(String title){
		titleView.setText(title);
	}

	protected RecyclerView.ItemDecoration createDecoration() {
		return new SimpleListDividerDecorator(ContextCompat.getDrawable(this.getContext(), R.drawable.divider), false);
	}
	
}
