/*
 * Home screen that lists the family's babies in a pull-to-refresh list under a header that fades
 * as the list scrolls. A pull on the recycler calls onRefreshStateChanged(), since this fragment
 * is its refresh listener, and a Home PageHolder event calls it directly; it asks BabyPresenter to
 * load, and results come back through the BabysView callbacks such as showBabys() and showError().
 * showBabys() refills the shared BabyDataProvider that the HomeAdapter is bound to, and the
 * position-based callbacks edit its rows in place before notifying the adapter. initView() must
 * run after the view fields are assigned, because it reads them to wire the adapter, presenter,
 * scroll listener and loading manager.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.common.provider.ListItem;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.mvp.presenter.BabyPresenter;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity_;
import com.obdeno.qbaobei.mvp.view.EventsActivity_;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyDataProvider;
import com.obdeno.qbaobei.mvp.v.babyfeed.BabyItemRow;
import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.BadgeView;
import com.obdeno.qbaobei.view.HomeHeadLayout;
import com.obdeno.qbaobei.view.recyclerview.adapter.HomeAdapter;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zalmeno.refreshlayout.PullRecycler;
import zalmeno.refreshlayout.PullStateListener;
import zalmeno.refreshlayout.layoutmanager.ILayoutManager;
import zalmeno.refreshlayout.layoutmanager.MyLinearLayoutManager;

public class HomeFragment extends BasePageFragment implements BabysView, PullStateListener {

    TextView titleView;
    ImageView addButton;
    PullRecycler recycler;
    BadgeView badgeView;
    RelativeLayout headerLayout;
    RelativeLayout funLayout;
    ImageView babyAvatarView;
    protected HomeAdapter adapter;
    private String logTag = "HomeFragment";
    /**
     * Rows shown by the adapter; showBabys() reloads it and updateBabyCount(), showBabyCount() and
     * setSelectedBaby() index into it by adapter position.
     */
    BabyDataProvider homeData = new BabyDataProvider();
    LoadingAndRetryManager loadingManager;
    BabyPresenter presenter;
    /**
     * Baby name from the last showBabys(); applyScrollAlpha() shows it only when the scroll
     * fraction is zero or less, and the app name otherwise.
     */
    String titleText;
    /**
     * Header background, avatar and add-button drawables gathered in initView();
     * applyScrollAlpha() fades only what is in this list.
     */
    private List<Drawable> drawables = new ArrayList<>();
    /**
     * True until the first applyScrollAlpha() call, which only sets the header background alpha
     * and changes nothing else.
     */
    private boolean firstScroll = true;
    /**
     * showLoadingDone() dereferences this, so it must be assigned before that callback arrives.
     */
    GetBabysReturn.BabyItem currentBaby;
    /**
     * Host activity cast in onAttach(); showBabys() uses it to toggle two views on the host.
     */
    private VisibilityCallback listener;
    /**
     * A positive remind count gives the badge empty text, otherwise its count is set to 0;
     * showLoading() and the fun_layout click both call this.
     */
    private void updateBadge() {
        if (UnreadCountManager.getInstance().getRemind().getNum() > 0) {
            badgeView.setText("");
        } else {
            badgeView.setBadgeCount(0);
        }
    }

    /**
     * Fails fast with ClassCastException when the host activity does not implement
     * VisibilityCallback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (VisibilityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnArticleSelectedListener");
        }
    }

    /**
     * Maps a scroll fraction to alphas: layers get round(alphaScroll*255) and the title gray is
     * round((1-alphaScroll)*255). For alphaScroll 0.4 the layers get 102, the title becomes
     * rgb(153,153,153), and the status bar view gets 0.5, because its alpha is never set below
     * 0.5.
     */
    void applyScrollAlpha(float alphaScroll) {
        int headerAlpha = Math.round(alphaScroll * 255);
        int alpha;
        if (firstScroll) {
            alpha = headerAlpha;
            //the first scroll,just init
            firstScroll = false;
            ((LayerDrawable) (headerLayout.getBackground())).findDrawableByLayerId(R.id.alpha_layer).setAlpha(alpha);
        } else {
            if (alphaScroll > Float.MIN_VALUE) {
                titleView.setText(getString(R.string.app_name));
            } else {
                titleView.setText(titleText);
            }
            float statusBarAlpha = alphaScroll > 0.5f ? alphaScroll : 0.5f;
            // The status bar view is only touched on API 19 and up, the same condition under which
            // initView() pushes the header below the status bar.
            if (Build.VERSION.SDK_INT >= 19) {
                getActivity().getWindow().findViewById(R.id.status_bar_alpha_layout).setAlpha(statusBarAlpha);
            }

            alpha = headerAlpha;

            int textAlpha = Math.round((1 - alphaScroll) * 255);
            titleView.setTextColor(Color.rgb(textAlpha, textAlpha, textAlpha));
            // LayerDrawables fade four named layers separately, the text layer inversely to the
            // rest; other drawables take the header alpha whole. Entries can be null, for example
            // when an ImageView had no drawable during initView().
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    if (drawable instanceof LayerDrawable) {
                        LayerDrawable layerDrawable = ((LayerDrawable) drawable);
                        Drawable layoutDrawable = layerDrawable.findDrawableByLayerId(R.id.alpha_layer);
                        if (layoutDrawable != null) {
                            layoutDrawable.setAlpha(alpha);
                        }
                        Drawable textDrawable = layerDrawable.findDrawableByLayerId(R.id.text_alpha_layer);
                        if (textDrawable != null) {
                            textDrawable.setAlpha(textAlpha);
                        }
                        Drawable alphaDrawable = layerDrawable.findDrawableByLayerId(R.id.alpha_shadow_layer);
                        if (alphaDrawable != null) {
                            alphaDrawable.setAlpha(alpha);
                        }

                        Drawable shadowDrawable = layerDrawable.findDrawableByLayerId(R.id.shadow_layer);
                        if (shadowDrawable != null) {
                            shadowDrawable.setAlpha(alpha);
                        }
                    } else {
                        drawable.setAlpha(alpha);
                    }
                }
            }
            // Redraws the header so the new layer alphas are shown.
            headerLayout.invalidate();
        }
    }


    /**
     * Overridable hook; initView() installs its result on the recycler.
     */
    protected ILayoutManager createLayoutManager() {
        return new MyLinearLayoutManager(getContext());
    }

    public PullRecycler getRecycler() {
        return recycler;
    }

    public void initView() {
        // On API 19 and up the header's top margin is set to the status bar height.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = AppUtils.getStatusBarHeight(getActivity());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            headerLayout.setLayoutParams(layoutParams);
        }

        // Resets the static mLastBabyId on HomeHeadLayout so a value left by an earlier instance
        // does not carry over.
        HomeHeadLayout.mLastBabyId = 0;
        titleView.setTextColor(getResources().getColor(R.color.white));
        babyAvatarView.setImageResource(R.drawable.default_head);
        addButton.setImageResource(R.drawable.icon_add);
        badgeView.setTextSize(8);
        badgeView.setPadding(0, 0, 0, 0);
        // These must be gathered after the views are bound, since getBackground() and
        // getDrawable() are read from them.
        drawables.add(headerLayout.getBackground());
        drawables.add(babyAvatarView.getDrawable());
        drawables.add(addButton.getDrawable());
        adapter = new HomeAdapter(getActivity());
        adapter.setBabySelectListener(new HomeBabySelectListener(this));
        adapter.setHomeItemClickListener(new HomeBabyClickListener(this));
        presenter = new BabyPresenter(this);
        recycler.setOnRefreshListener(this);
        recycler.getSwipeRefreshLayout().setProgressViewOffset(true, 80, 210);
        recycler.setLayoutManager(createLayoutManager());
        recycler.setAdapter(adapter);
        recycler.getRecyclerView().addOnScrollListener(new HomeRecyclerScrollListener(this));
        // BASE_RETRY_LAYOUT_ID is static, so it has to be set before generate() for this manager
        // to pick up the home retry layout.
        LoadingAndRetryManager.BASE_RETRY_LAYOUT_ID = R.layout.view_retry_home;
        loadingManager = LoadingAndRetryManager.generate(recycler, new HomeRetryListener(this));
        loadingManager.showContent();

    }

    /**
     * The add-baby path passes ENTER_TYPE_KEY 4098 to AddBabyActivity_. The fun layout clears the
     * remind count before updateBadge(), so the badge reflects the cleared count.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_add_baby:
                intent = new Intent(getActivity(), AddBabyActivity_.class);
                intent.putExtra(AddBabyActivity.ENTER_TYPE_KEY, 4098);
                getActivity().startActivity(intent);
                break;
            case R.id.btn_invite_member:
                InviteMemberActivity_.intent(this).start();
                break;
            case R.id.fun_layout:
                UnreadCountManager.getInstance().clearRemind();
                updateBadge();
                EventsActivity_.builder(getContext()).start();
                break;
            case R.id.add:
                HomeFunFragment dialog = new HomeFunFragment();
                dialog.show(getFragmentManager(), "HomeFunFragment");
                break;
        }
    }

    /**
     * Only stops the refresh spinner; showBabys() also ends with this call.
     */
    @Override
    public void showEmpty() {
        recycler.stopRefreshing();
        Logger.logDebug(logTag + "---stopRefreshing");
    }

    /**
     * Refills homeData, then sets the title and the haveBaby pref, "1" or "0", which
     * HomeFunFragment checks before its actions. An empty item list hides the recycler instead of
     * binding it.
     */
    @Override
    public void showBabys(GetBabysReturn gbr) {
        loadingManager.showContent();
        homeData.loadBabys(gbr);
        titleText = homeData.getBabyName2();
        titleView.setText(titleText);
        if (homeData.isShowBabys()) {
            UserPrefs.setHaveBaby("1");
        } else {
            UserPrefs.setHaveBaby("0");
        }
        if (ValidationUtils.isNotEmpty(homeData.getItems())) {
            recycler.setVisibility(View.VISIBLE);
            adapter.setRecyclerDataProvider(homeData);
            adapter.notifyDataSetChanged();
        } else {
            recycler.setVisibility(View.GONE);
        }
        // While home_guide_key is unset and babies exist, the host gets (true, false) when
        // getSpecilBabys() is non-empty, else (false, true).
        if (!PreferenceHelper.getInstance().getBoolean2("home_guide_key") && homeData.isShowBabys()) {
            if (ValidationUtils.isNotEmpty(gbr.getSpecilBabys())) {
                if (listener != null) {
                    listener.updateVisibility(true, false);
                }
            } else {
                if (listener != null) {
                    listener.updateVisibility(false, true);
                }
            }
        }
        showEmpty();
    }

    /**
     * Resets the title to the app name in black and swaps the list for the retry view.
     */
    @Override
    public void showError(String key, String msg) {
        titleView.setText(getString(R.string.app_name));
        titleView.setTextColor(Color.rgb(0, 0, 0));
        loadingManager.showRetry();
    }

    public void showLoading() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateBadge();
    }

    /**
     * Marks currentBaby as liked with the returned happiness count, then redraws the whole list.
     */
    @Override
    public void showLoadingDone(int num) {
        currentBaby.setLikeStatus(1);
        currentBaby.setHappinessNum(num);
        adapter.notifyDataSetChanged();
    }

    /**
     * The row is edited only when it is a BabyItemRow; other row kinds are left unchanged, but the
     * list still redraws.
     */
    @Override
    public void updateBabyCount(int count, int position) {

        ListItem data = homeData.getItem(position);
        if (data instanceof BabyItemRow) {
            Logger.logDebug(position + "********" + "((HomeData) data).getBabyItem().getBabyName()=" + ((BabyItemRow) data).getBabyItem().getBabyName());
            ((BabyItemRow) homeData.getItem(position)).getBabyItem().setLikeStatus(1);
            ((BabyItemRow) homeData.getItem(position)).getBabyItem().setHappinessNum(count);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the top flag on the baby at this position and puts the recycler into its refreshing
     * state.
     */
    @Override
    public void showBabyCount(int position) {
        ((BabyItemRow) homeData.getItem(position)).getBabyItem().setIsTop(0);
        recycler.setRefreshing();
    }

    /**
     * The argument is ignored; loadBabys receives false when rows already exist and true when the
     * list is empty.
     */
    @Override
    public void onRefreshStateChanged(int position) {
        Logger.logInfo("home getBabys onPullChildRefresh");
        if (homeData.getCount() > 0) {
            presenter.loadBabys(false);
        } else {
            presenter.loadBabys(true);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    /**
     * Flags the baby as top and moves its row to index 1 in homeData before redrawing.
     */
    @Override
    public void setSelectedBaby(int position) {
        ((BabyItemRow) homeData.getItem(position)).getBabyItem().setIsTop(1);
        homeData.moveItem(position, 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }

    /**
     * Registration is guarded because EventBus rejects registering the same subscriber twice;
     * onStop() unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        Logger.logDebug(logTag + "--isVisibleToUser=" + visible);
    }

    @Override
    public void fetchData() {

    }

    public void refreshData() {

    }

    /**
     * EventBus delivers PageHolder posts here; only the Home page triggers a reload, and the 1
     * passed on is ignored.
     */
    public void onEvent(PageHolder holder) {
        if (holder.getPage().equals(PageType.Home)) {
            Logger.logInfo("home getBabys onEvent = ");
            onRefreshStateChanged(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logInfo("home getBabys onResume");
        // Each time the fragment resumes, the recycler is put into its refreshing state.
        getRecycler().setRefreshing();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
