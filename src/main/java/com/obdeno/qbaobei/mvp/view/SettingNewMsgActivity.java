/*
 * Shows the new-message notification settings as a list of section items. initTitleBar sets up the
 * list without swipe refresh or paging, installs an empty SectionItemAdapter and asks a
 * NoticeSettingPresenter, built with a SettingNewMsgCallback, to load the settings. bindMsgConfigs
 * replaces the list contents with the loaded configs.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetSettingNewMsgReturn;
import com.obdeno.qbaobei.mvp.presenter.NoticeSettingPresenter;
import com.obdeno.qbaobei.mvp.v.base.BaseListActivity;
import com.obdeno.qbaobei.mvp.v.babyfeed.SectionItem;
import com.obdeno.qbaobei.mvp.v.babyfeed.SectionItemAdapter;
import com.obdeno.qbaobei.view.recyclerview.adapter.SettingNewMsgSetAdapter;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.adapter.RecyclerAdapter;

public class SettingNewMsgActivity extends BaseListActivity  {

    PullRecycler pullRecycler;
    SectionItemAdapter dataProvider;
    NoticeSettingPresenter presenter;

    private SettingNewMsgView msgCallback;

    /**
     * Each MsgConfig becomes one SectionItem, with its id, its name as the label and its enable
     * value as the type. The provider is cleared first so repeated loads do not duplicate rows,
     * and the adapter is notified once after all items are added. dataProvider must already exist,
     * so initTitleBar has to run first.
     */
    void  bindMsgConfigs(GetSettingNewMsgReturn msgReturn){
        dataProvider.clear();
        for (int i=0; i<msgReturn.getList().size(); i++){
            GetSettingNewMsgReturn.MsgConfig config = msgReturn.getList().get(i);
            SectionItem sectionItem = new SectionItem();
            sectionItem.setId(config.getId());
            sectionItem.setLabel(config.getName());
            sectionItem.setType(config.getEnable());
            dataProvider.addItem(sectionItem);
        }
        adapter.notifyDataSetChanged();
    }

    public void initTitleBar() {
        titleBar.setCenterTitle(getString(R.string.setting_newmsg));
        initViews();
        adapter.setRecyclerAdapterListener(new SettingNewMsgItemClickListener(this));
        pullRecycler.setSwipeEnabled(false);
        pullRecycler.setLoadEnabled(false);
        // The provider is created before the load starts, so any result bound through
        // bindMsgConfigs finds it in place.
        dataProvider = new SectionItemAdapter();
        adapter.setRecyclerDataProvider(dataProvider);
        adapter.notifyDataSetChanged();
        msgCallback = new SettingNewMsgCallback(this);
        presenter = new NoticeSettingPresenter(msgCallback);
        presenter.loadNoticeConfig();
    }

    @Override
    protected PullRecycler getRecyclerView() {
        return pullRecycler;
    }

    @Override
    protected android.support.v7.widget.RecyclerView.ItemDecoration createDecoration() {
        return null;
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        return new SettingNewMsgSetAdapter(this);
    }

    @Override
    protected void loadData(int currentPage) {

    }
}
