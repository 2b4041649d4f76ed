/*
 * Shows the signed-in user's family list in a vertical RecyclerView with dotted dividers, with
 * babies first and then friends. initTitleBar sets up the presenter, the list and the loading
 * view, shows the loading state and requests the family for the stored user id. showFamily then
 * receives the result and rebuilds the rows. onResume repeats the request when the shared refresh
 * flags report a deleted item, so the list catches up after the user comes back from another
 * screen.
 */
package com.obdeno.qbaobei.mvp.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyReturn;
import com.obdeno.qbaobei.mvp.presenter.FamilyPresenter;
import com.obdeno.qbaobei.mvp.v.babyfeed.HappinessDataProvider;
import com.obdeno.qbaobei.view.recyclerview.adapter.MyFamilyAdapter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

public class MyFamilyActivity extends BaseActivity implements MyFamilyView {

    LoadingAndRetryManager loadingManager;

    private RecyclerView.LayoutManager layoutManager;//recyclerView的布局管理器
    MyFamilyAdapter adapter;//RecyclerView的数据适配器

    private HappinessDataProvider dataProvider;
    public RecyclerView recyclerView;

    private FamilyPresenter presenter;


    @Override
    public void showFamily(GetMyFamilyReturn familyReturn) {

        // Swaps the loading view for the content before filling the list, so an empty result still
        // shows its placeholder rows.
        loadingManager.showContent();

        // A fresh provider for each call means each result replaces the rows rather than adding to
        // those from an earlier load.
        dataProvider = new HappinessDataProvider();

        if (ValidationUtils.isNotEmpty(familyReturn.getMyBaby())) {

            dataProvider.addBabyItems(familyReturn.getMyBaby());
        } else {
            // With no babies the section still gets one add-baby row instead of staying empty, and
            // the friends section below follows the same rule.
            dataProvider.addBabyAddItem();
        }

        if (ValidationUtils.isNotEmpty(familyReturn.getMyFriend())) {

            dataProvider.addFriendItems(familyReturn.getMyFriend());
        } else {
            dataProvider.addFriendAddItem();
        }
        adapter.setRecyclerDataProvider(dataProvider.getItems());
        adapter.notifyDataSetChanged();

    }

    public void initTitleBar() {

        presenter = new FamilyPresenter(this);

        titleBar.setCenterTitle("亲友");

        dataProvider = new HappinessDataProvider();
        layoutManager = new LinearLayoutManager(this);
        adapter = new MyFamilyAdapter(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        final SimpleListDividerDecorator drawableDecoration = new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.recyclerview_dots_decoration), true);
        recyclerView.addItemDecoration(drawableDecoration);

        loadingManager = LoadingAndRetryManager.generate(getContentChild(), new MyFamilyLoadingListener(this));

        loadingManager.showLoading();

        presenter.getMyFamily(UserPrefs.getUserId());
    }

    @Override
    public void onResume() {

        super.onResume();

        // presenter is set in initTitleBar, which runs during onCreate, so it already exists when
        // onResume is reached.
        if (RefreshFlags.getInstance().isItemDeleted()) {

            presenter.getMyFamily(UserPrefs.getUserId());
        }
    }
}
