/*
 * Lists the babies of the user's relatives and friends. initTitleBar starts the presenter's
 * request, sets item clicks and wraps the list in a loading manager showing the loading view.
 * showFamilyBabies then switches to the list or to the empty layout.
 */
package com.obdeno.qbaobei.mvp.view;

import android.widget.ListView;

import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetMyFamilyBabyReturn;
import com.obdeno.qbaobei.mvp.presenter.MyFamilyBabyPresenter;
import com.obdeno.qbaobei.mvp.view.adapter.BabyInfoAdapter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

public class MemberBabyListActivity extends BaseActivity implements MemberBabyListView {
    ListView listView;
    GetMyFamilyBabyReturn familyBabyReturn;

    LoadingAndRetryManager loadingManager;

    private BabyInfoAdapter adapter;
    private MyFamilyBabyPresenter presenter;

    @Override
    public void showFamilyBabies(GetMyFamilyBabyReturn mFamilyBabyReturn) {
        familyBabyReturn = mFamilyBabyReturn;
        // A null return or an empty baby list shows the empty view. Otherwise a new adapter
        // replaces any earlier one.
        if (mFamilyBabyReturn != null
                && ValidationUtils.isNotEmpty((familyBabyReturn.getFamilyBaby()))) {
            loadingManager.showContent();
            adapter = new BabyInfoAdapter(this, familyBabyReturn.getFamilyBaby());
            listView.setAdapter(adapter);
        }else {
            loadingManager.showEmpty();
        }
    }

    public void initTitleBar() {
        titleBar.setCenterTitle("亲友的小孩");
        presenter = new MyFamilyBabyPresenter(this);
        presenter.getMyFamilyBaby();

        listView.setOnItemClickListener(new MemberBabyListItemClickListener(MemberBabyListActivity.this));

        // This static empty layout is set before generate, so this manager uses it.
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID=R.layout.view_member_baby_empty;
        loadingManager = LoadingAndRetryManager.generate(listView, new MemberBabyListLoadingListener(MemberBabyListActivity.this));
        loadingManager.showLoading();
    }
}
