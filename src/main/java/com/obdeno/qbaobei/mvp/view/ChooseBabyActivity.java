/*
 * Shows the user's own and family babies and lets the caller pick none, one or several of them,
 * returning the picks as the activity result. A caller enters through start, which packs the mode,
 * the preselected babies and optionally the baby list into the intent. initTitleBar reads these
 * back, seeds BabySelectProvider and wires the RecyclerView. fillContent then either renders the
 * passed list or asks BabyListPresenter to load it, and the presenter answers through
 * showMyBabies. checkedStates, indexed by list position, mirrors each item's visible flag and is
 * what collectSelected reads when the result is built.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyBabyListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.presenter.BabyListPresenter;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabySelectProvider;
import com.obdeno.qbaobei.view.recyclerview.adapter.ChooseBabyAdapter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ChooseBabyActivity extends BaseActivity implements MyBabyListView {

    private final String tag = ChooseBabyActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private LoadingAndRetryManager loadingManager;
    ChooseBabyAdapter adapter;//选择宝宝列表适配器

    BabySelectProvider babySelector; //选择宝宝列表内容管理
    private BabyListPresenter presenter;

    /**
     * Keyed by adapter position, not by baby. syncCheckedStates rebuilds it after every data load,
     * so a position always refers to the list currently shown.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();//记录选中状态
    private ArrayList<BabyInfo> selectedBabies = new ArrayList<>();  //传进来选中的孩子列表
    private boolean haveNoSelect = false;

    /**
     * Applies only in mode 2; the "checked_max" intent extra can replace this default in
     * initTitleBar.
     */
    private int maxChecked = 50; //最大选中项
    /**
     * Read from the CHECKED_MODE_KEY extra with a default of 0, so a caller that omits it gets a
     * list where taps do nothing.
     */
    private int mode = 0; //选择模式
    public static String CHECKED_MODE_KEY ="checked_mode";//选择模式的key

    /**
     * Starts at the number of preselected babies (set in initTitleBar), so preselected babies
     * count toward maxChecked.
     */
    int checkedCount = 0;
    private GetMyBabyListReturn babyListReturn = null;//传进来我和家人的孩子列表

    /**
     * 列表项点击事件
     * @param position 点击项的position
     */
    void onItemChecked(int position) {
        //mode为0,无效
        if (this.mode == 0)
            return;
        //mode为1,单选
        if (this.mode == 1){
            //先所有清空选中,将当前position处选中
            for (int i = 0; i <babySelector.getCount(); i++) {
                // Every position is cleared first so that exactly one item ends up marked after
                // the tap.
                checkedStates.put(i, false);
                // Only rows currently drawn as selected are redrawn, instead of notifying every
                // row.
                if(babySelector.getBabyItem(i).isVisible()){
                    adapter.getRecyclerDataProvider().get(i).setVisible(false);
                    adapter.notifyItemChanged(i);
                }
            }

            checkedStates.put(position, true);
            adapter.getRecyclerDataProvider().get(position).setVisible(true);
            adapter.notifyItemChanged(position);

            // In single mode one tap both selects and closes the screen; no separate confirm step
            // is needed.
            finishWithResult();
            return;
        }

        //mode为2,多选
        if (this.mode == 2) {
            //如果当前位置已经选中,取消选中
            if (checkedStates.get(position)) {
                // Deselecting always succeeds. For example, with maxChecked 50 and 50 counted,
                // tapping a selected row drops the count to 49, after which one new row may be
                // selected.
                checkedCount--;//选中计数器-1
                checkedStates.put(position, false);
                adapter.getRecyclerDataProvider().get(position).setVisible(false);
                adapter.notifyItemChanged(position);
                return;
            }

            //如果当前未选中,选中当前项
            if (this.checkedCount < this.maxChecked) {
                this.checkedCount++;//选中计数器+1
                checkedStates.put(position, true);
                adapter.getRecyclerDataProvider().get(position).setVisible(true);
                adapter.notifyItemChanged(position);

            }else{
                // At the limit the tap is only logged; the row stays unselected and nothing is
                // shown to the user.
                Logger.logError("标签,已选超过最大值!=" + maxChecked);
            }
        }
    }

    /**
     * 这个方法提供给外部调用,启动我的宝宝选择界面
     * @param activity
     * @param source  来源
     * @param selectedBaby 传进来已选的宝宝列表
     * @param babysList 列表内容数据源
     * @param mode 选择模式,0是不可点,1是单选,2是多选
     */
    public static void start(Context activity, String source, ArrayList<BabyInfo> selectedBaby, GetMyBabyListReturn babysList, int mode) {
        // Targets ChooseBabyActivity_, which sets the layout and calls initTitleBar; starting this
        // class directly would leave the views and presenter unset.
        Intent intent = new Intent(activity, ChooseBabyActivity_.class);

        // source must be non-null. The family-feed source also sets "is_have_no_select", which
        // makes initTitleBar add a "none" entry to the list.
        if(source.equals(ShareSource.SOURCE_FAMILY_FEED.code)){
            MobclickAgent.onEvent(activity, "Family_Baby_Select");
            intent.putExtra("is_have_no_select", true);
        }else{
            MobclickAgent.onEvent(activity, "Sendinfo_Baby_Select");
        }

        intent.putExtra(CHECKED_MODE_KEY, mode);
        intent.putExtra("selected_baby", selectedBaby);
        // When no list is passed, fillContent falls back to presenter.loadBabyList.
        if (babysList != null)
            intent.putExtra("babys", babysList);
        ((Activity) activity).startActivityForResult(intent, 801);
    }

    /**
     * Needs babySelector, adapter, loadingManager and presenter already built, which is why
     * initTitleBar calls it last.
     */
    private void fillContent() {
        if (this.babyListReturn != null) {
            this.loadingManager.showContent();
            this.babySelector.loadMyBabys(babyListReturn.getMyBaby());
            this.babySelector.loadFriendBabys(babyListReturn.getFamilyBaby());
            this.adapter.setRecyclerDataProvider(this.babySelector.getBabyItems());
            this.adapter.notifyDataSetChanged();

            // Called after the adapter gets its items, because the preselected and "none" states
            // live in those items and checkedStates must copy them.
            syncCheckedStates();
        } else {
            this.presenter.loadBabyList();
        }
    }

    /**
     * 点完成,返回已选宝宝列表
     */
    final void finishWithResult() {
        Intent data = new Intent();
        // Uses the same "selected_baby" key that start writes, so a caller can pass the result
        // straight back in on the next launch.
        data.putExtra("selected_baby", collectSelected());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 已选宝宝列表对象
     */
    private ArrayList  resultBabies = new ArrayList();

    /**
     * 整理已选中的选项
     *
     * @return
     */
    final ArrayList collectSelected() {
        resultBabies.clear();
        for (int i = 0; i < babySelector.getCount(); i++) {
            // Checked positions whose item carries no BabyInfo are left out, so the result can be
            // empty even when a row is checked.
            if (checkedStates.get(i)) {
                BabyInfo babyInfo = babySelector.getBabyItem(i).getBaby();
                if (babyInfo != null) {
                    resultBabies.add(babyInfo);
                }
            }
        }

        return resultBabies;

    }

    private void syncCheckedStates() {
        for (int i = 0; i < babySelector.getCount(); i++) {
            // Reads from the adapter's data, so it must run after setRecyclerDataProvider; that
            // data must hold at least babySelector.getCount() entries.
            checkedStates.put(i, adapter.getRecyclerDataProvider().get(i).isVisible());
        }

    }

    @Override
    public void showMyBabies(GetMyBabyListReturn myBabysList) {
        this.loadingManager.showContent();
        this.babySelector.loadMyBabys(myBabysList.getMyBaby());
        this.babySelector.loadFriendBabys(myBabysList.getFamilyBaby());
        this.adapter.setRecyclerDataProvider(this.babySelector.getBabyItems());
        this.adapter.notifyDataSetChanged();

        syncCheckedStates();
    }

    public void initTitleBar(){
        titleBar.setCenterTitle(getString(R.string.choose_baby));
        titleBar.setRightTextView(getString(R.string.title_create_finish));
        // The right title text acts as the finish button.
        titleBar.getRightRl().setOnClickListener(new ChooseBabyRetryClickListener(this));
        presenter = new BabyListPresenter(this);
        loadingManager = LoadingAndRetryManager.generate(getContentChild(), new ChooseBabyLoadingRetryListener(this));
        // The loading view stays until showContent runs in fillContent or showMyBabies.
        loadingManager.showLoading();

        babySelector = new BabySelectProvider();
        if(getIntent()!=null){
            mode = getIntent().getIntExtra(CHECKED_MODE_KEY, 0);
            haveNoSelect = getIntent().getBooleanExtra("is_have_no_select", false);
            selectedBabies = (ArrayList<BabyInfo>) getIntent().getSerializableExtra("selected_baby");
            babyListReturn = (GetMyBabyListReturn) getIntent().getSerializableExtra("babys");
            maxChecked = getIntent().getIntExtra("checked_max", maxChecked);
            // The "none" entry is added before any babies, and it starts checked only when nothing
            // was preselected.
            if(haveNoSelect){
                if(ValidationUtils.isNotEmpty(selectedBabies)){
                    babySelector.addNoneItem(false) ;
                }else{
                    babySelector.addNoneItem(true) ;
                }
            }
            if (ValidationUtils.isNotEmpty(selectedBabies)){
                this.checkedCount = selectedBabies.size();
                babySelector.setSelectedBabys(selectedBabies);
            }
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        layoutManager = new LinearLayoutManager(this);
        this.adapter = new ChooseBabyAdapter(this);
        this.adapter.setRecyclerAdapterListener(new ChooseBabyItemClickListener(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.sync_divider), true));
        fillContent();
    }
}
