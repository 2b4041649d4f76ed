/*
 * Settings screen for one baby's home page, shown as a fixed six-row list. The rows are a heading,
 * a special-concern switch, a pin-to-top switch, a note, a no-disturb switch and a second note.
 * initTitleBar builds the rows, attaches them to the adapter and asks the presenter for the stored
 * state. Presenter callbacks then set or flip the switches by their row index (1, 2 or 4). Special
 * concern and pin-to-top exclude each other. Each change to either of them raises a RefreshFlags
 * entry so other screens can reload.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.SetBabyIndexReturn;
import com.obdeno.qbaobei.mvp.presenter.BabyHomeSetPresenter;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyHomeSetDataProvider;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyHomeSetItem;
import com.obdeno.qbaobei.mvp.v.base.BaseListActivity;
import com.obdeno.qbaobei.view.HomeHeadLayout;
import com.obdeno.qbaobei.view.recyclerview.adapter.BabyHomeSetAdapter;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.adapter.RecyclerAdapter;

public class BabyHomeSetActivity
  extends BaseListActivity
  implements SetBabyIndexView
{
  /**
   * Stays 0 when the starting intent has no baby id extra.
   */
  int babyId = 0;
  BabyHomeSetDataProvider settingList;
  PullRecycler recycler;
  BabyHomeSetPresenter presenter;
  
  /**
   * Only 1 counts as on; 0, 2 or any negative value is off.
   */
  private boolean isOn(int value)
  {
    return value == 1;
  }
  
  @Override
  protected void loadData(int action) {}
  
  @Override
  public void showSetBabyIndex(SetBabyIndexReturn setBabyIndex)
  {
    // Row indices follow the addItem order in initTitleBar: 1 is special concern, 2 is pin to top
    // and 4 is no disturb. For example, getCare() returning 1 selects row 1.
    settingList.getItem2(1).setSelected(isOn(setBabyIndex.getCare()));
    settingList.getItem2(2).setSelected(isOn(setBabyIndex.getTop()));
    settingList.getItem2(4).setSelected(isOn(setBabyIndex.getNoPush()));
    adapter.notifyDataSetChanged();
  }
  
  @Override
  public void onNoDisturbChanged()
  {
    // Flips the local state without reading a server value, and redraws only row 4.
    settingList.getItem2(4).setSelected(!settingList.getItem2(4).isSelected());
    adapter.notifyItemChanged(4);
  }
  
  public void initTitleBar()
  {
    titleBar.setCenterTitle("主页设置");
    presenter = new BabyHomeSetPresenter(this);
    initViews();
    if (getIntent() != null) {
      // Passing the current babyId as the default keeps 0 when the extra is absent.
      babyId = getIntent().getIntExtra(IntentKey.BABY_ID.key, babyId);
    }
    adapter.setRecyclerAdapterListener(new BabyHomeSetItemListener(this));
    // Both gestures are off because the list is fixed and has nothing further to fetch.
    recycler.setSwipeEnabled(false);
    recycler.setLoadEnabled(false);
    // The order of the addItem calls below fixes the indices 1, 2 and 4 used by every callback;
    // inserting a row would shift them.
    settingList = new BabyHomeSetDataProvider();
    BabyHomeSetItem item = new BabyHomeSetItem();
    item.setTitle("消息");
    item.setViewType(1024);
    settingList.addItem(item);
    item = new BabyHomeSetItem();
    item.setTitle("特别关心");
    item.setSelected(false);
    item.setViewType(1025);
    settingList.addItem(item);
    item = new BabyHomeSetItem();
    item.setTitle("置顶");
    item.setSelected(false);
    item.setViewType(1026);
    settingList.addItem(item);
    item = new BabyHomeSetItem();
    item.setTitle("设为特别关心，小孩信息将在首页封面显示。\n设为置顶，小孩信息将在首页列表最上方显示。");
    item.setViewType(1028);
    settingList.addItem(item);
    item = new BabyHomeSetItem();
    item.setTitle("免打扰");
    item.setSelected(false);
    item.setViewType(1027);
    settingList.addItem(item);
    item = new BabyHomeSetItem();
    item.setTitle("设为免打扰，该小孩主页有更新时亲信不推送提醒，但仍然会以红点的方式告知你。");
    item.setViewType(1028);
    settingList.addItem(item);
    adapter.setRecyclerDataProvider(settingList);
    adapter.notifyDataSetChanged();
    // Requested only after the provider is attached, so showSetBabyIndex can find rows 1, 2 and 4
    // when the reply arrives.
    presenter.setBabyIndex(babyId);
  }
  
  // Rebinds the item so its switch shows the stored state again.
  @Override
  public void resetSpecialConcern()
  {
    settingList.getItem2(1).setSelected(settingList.getItem2(1).isSelected());
    adapter.notifyItemChanged(1);
  }
  
  @Override
  public void onSpecialConcernChanged()
  {
    // Records this baby on the static HomeHeadLayout field before the switch is toggled.
    HomeHeadLayout.mLastBabyId = babyId;
    settingList.getItem2(1).setSelected(!settingList.getItem2(1).isSelected());
    adapter.notifyItemChanged(1);
    // When special concern turns on, pin-to-top is cleared; turning it off leaves pin-to-top
    // unchanged.
    if (settingList.getItem2(1).isSelected())
    {
      settingList.getItem2(2).setSelected(false);
      adapter.notifyItemChanged(2);
    }
    // Marked on every toggle, whether the switch went on or off.
    RefreshFlags.getInstance().markChanged(RefreshType.SPECIAL_CONCERN);
  }
  
  @Override
  public void onTopChanged()
  {
    settingList.getItem2(2).setSelected(!settingList.getItem2(2).isSelected());
    adapter.notifyItemChanged(2);
    // The mirror of the rule in onSpecialConcernChanged: turning pin-to-top on clears special
    // concern.
    if (settingList.getItem2(2).isSelected())
    {
      settingList.getItem2(1).setSelected(false);
      adapter.notifyItemChanged(1);
    }
    RefreshFlags.getInstance().markChanged(RefreshType.TOP);
  }
  
  @Override
  protected android.support.v7.widget.RecyclerView.ItemDecoration createDecoration()
  {
    return null;
  }
  
  protected BabyHomeSetAdapter createSetAdapter()
  {
    return new BabyHomeSetAdapter(this);
  }
  
  @Override
  protected RecyclerAdapter createAdapter()
  {
    // Routes through createSetAdapter so the adapter built is always a BabyHomeSetAdapter.
    return createSetAdapter();
  }
  
  @Override
  protected PullRecycler getRecyclerView()
  {
    // This is the recycler bound in onViewChanged of the subclass; it is null until that has run.
    return recycler;
  }
}
