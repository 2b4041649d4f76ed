/*
 * Shows the happiness list page: a header with a type title and dropdown, and a RecyclerView built
 * from a cover entry, the user's ranked babies and an appended list. onCreateView builds the
 * views, creates the presenter in initRecyclerView and requests the list for pageIndex; the
 * presenter answers through the HappinessView callbacks, which switch between the empty, data and
 * error layouts. pageIndex is 1-based and shared with the dropdown, retry and resume paths, each
 * of which reloads through selectPage. A picked image (request code 5) is sent to cropping, and an
 * accepted crop (request code 69) is uploaded as the baby cover.
 */
package com.obdeno.qbaobei.mvp.v.fragment.HappyList;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.jf.gallery.data.MediaItem;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.PreferenceHelper;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.common.views.LoadingLayout;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity_;
import com.obdeno.qbaobei.mvp.view.AppWebActivity_;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.obdeno.qbaobei.mvp.v.fragment.BasePageFragment;
import com.obdeno.qbaobei.mvp.v.fragment.HappinessDialogFragment;
import com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter.HappinessAdapter;
import com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter.HappinessDataProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HappinessFragment extends BasePageFragment
        implements View.OnClickListener, HappinessView {

    private LayoutInflater inflater;

    private View rootView;

    /**
     * Hidden when the view is created and hidden again by showError.
     */
    LoadingLayout loadingLayout;

    /**
     * 宝宝数据
     */
    private GetHappinessListReturn happinessData;

    /**
     * 宝爸主页添加baby的填充页
     */
    private LinearLayout emptyLayout;
    /**
     * 宝爸主页请求错误的填充页
     */
    private LinearLayout errorLayout;
    /**
     * 宝爸主页宝宝数据的显示
     */
    private RelativeLayout dataLayout;
    /**
     * 添加宝宝按钮
     */
    private TextView addBabyText;
    /**
     * 邀请成员按钮
     */
    private TextView inviteText;

    /**
     * 幸福大图页面
     */
    private RelativeLayout headerLayout;

    /**
     * 选项标题
     */
    TextView titleText;

    /**
     * 大图页面的图片
     */
    private ImageView coverImage;

    /**
     * Image in the error layout; showError attaches a HappinessRetryListener to it on every error.
     */
    private ImageView retryView;
    private ImageView helpButton;
    /**
     * Titles from the happiness_titles array; the title at index i belongs to page type i + 1.
     */
    private String[] optionNames;

    /**
     * Null until the dropdown is first opened; onClick builds a new popup on each opening, and
     * both onClick and hidePopup check for null.
     */
    private PopupWindow popupWindow;
    /**
     * 选项箭头
     */
    ImageView arrowIcon;
    /**
     * 下拉选项的父容器封装View
     */
    private View popupView;
    /**
     * 下拉选项的遮罩，点击后收起
     */
    private RelativeLayout popupMask;
    /**
     * 下拉选项列表
     */
    private ListView popupList;
    /**
     * 下拉选项的数据源
     */
    List<Map<String, String>> options;

    /**
     * 当前选中的类型（从1开始）
     */
    int pageIndex = 1;

    /**
     * 下拉选项的点击监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new HappinessItemClickListener(this);

    /**
     * Created in onCreateView just before the first-run check, so showGuideDialog cannot run any
     * earlier.
     */
    HappinessDialogFragment guideDialog;

    /**
     * Dropdown adapter; HappinessItemClickListener marks the chosen row on it.
     */
    HappinessListAdapter adapter;

    /**
     * Shows the guide under a fixed tag on the activity's fragment manager, so the fragment must
     * be attached and guideDialog set.
     */
    private void showGuideDialog() {
        guideDialog.show(getActivity().getSupportFragmentManager(), "HappinessDialogFragment");
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        dataLayout = (RelativeLayout) rootView.findViewById(R.id.data_layout);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty_layout);
        // Starts hidden; showHappinessList makes it visible only when the response has no babies
        // and no list entries.
        emptyLayout.setVisibility(View.GONE);
        addBabyText = (TextView) rootView.findViewById(R.id.ll_add_baby);
        inviteText = (TextView) rootView.findViewById(R.id.ll_invite_member);
        addBabyText.setOnClickListener(this);
        inviteText.setOnClickListener(this);

        helpButton = (ImageView) rootView.findViewById(R.id.iv_help);
        helpButton.setOnClickListener(this);

        optionNames = getResources().getStringArray(R.array.happiness_titles);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_header);
        arrowIcon = (ImageView) rootView.findViewById(R.id.select_icon);
        arrowIcon.setOnClickListener(this);
        titleText = (TextView) rootView.findViewById(R.id.option_title);
        titleText.setOnClickListener(this);

        // Wraps each title in a one-key map under "item", the key every title lookup in this
        // package reads.
        options = new ArrayList<>();
        for (int index = 0; index < optionNames.length; index++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("item", optionNames[index]);
            options.add(map);
        }

        // From KitKat on, the header is pushed down by the status bar height; the cast requires
        // the header's parent to give it LinearLayout params, or it throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int status_height = AppUtils.getStatusBarHeight(getActivity());
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
            param.setMargins(0, status_height, 0, 0);
            headerLayout.setLayoutParams(param);
        }

        // Inflated once with no parent and reused by every popup that onClick creates.
        popupView = getActivity().getLayoutInflater().inflate(R.layout.layout_popup, null);

        popupMask = (RelativeLayout) popupView.findViewById(R.id.popup_mask);
        popupMask.setOnClickListener(this);
        popupList = (ListView) popupView.findViewById(R.id.app_page_popup_list);

        adapter = new HappinessListAdapter(getContext(), options);
        popupList.setAdapter(adapter);
    }

    /**
     * Empty: loading runs through selectPage from onCreateView, onResume, onHiddenChanged and
     * initData.
     */
    @Override
    public void fetchData() {
    }

    /**
     * The order matters: initViews fills options and titleText, initRecyclerView creates the
     * presenter, and only then can selectPage send a request, since it skips loading while
     * presenter is null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = this.inflater.inflate(R.layout.home_header_wrap, null);
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.loading_layout);
        loadingLayout.setVisibility(View.GONE);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.ll_error_network);
        retryView = (ImageView) rootView.findViewById(R.id.iv_retry);
        errorLayout.setVisibility(View.GONE);

        // 初始化控件
        initViews();
        // 初始化； 列表
        initRecyclerView();
        // 获取幸福大图列表
        selectPage(pageIndex);

        // pageIndex is 1-based, so its title sits at pageIndex - 1; e.g. page 2 reads options[1].
        titleText.setText(options.get(pageIndex - 1).get("item"));
        guideDialog = new HappinessDialogFragment();
        // The guide is shown only when getBoolean2 returns false for happiness_guide_key.
        if (!PreferenceHelper.getInstance().getBoolean2("happiness_guide_key")) {
            showGuideDialog();
        }
        return rootView;
    }

    private RecyclerView recyclerView;

    private HappinessAdapter happinessAdapter;
    private LinearLayoutManager layoutManager;
    private HappinessDataProvider dataProvider;

    /**
     * Null until initRecyclerView runs.
     */
    private HappinessPresenter presenter;

    /**
     * Also creates the presenter, so it must run before any selectPage call that is meant to load.
     */
    public void initRecyclerView() {
        presenter = new HappinessPresenter(this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_list_view);
        layoutManager = new LinearLayoutManager(rootView.getContext());
        happinessAdapter = new HappinessAdapter(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(happinessAdapter);
        Drawable divider = ContextCompat.getDrawable(rootView.getContext(), R.mipmap.divider_gray);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(divider, true));
    }

    /**
     * Two steps change the cover: a picked image (request code 5) is sent to cropping, and an
     * accepted crop (request code 69) is uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // Loaded data is needed because uploadCover later reads the baby id from it;
                // without it the picked image is dropped.
                if (getHappinessData() != null && data != null) {
                    // Only the first selected image is used.
                    ArrayList<MediaItem> mediaSelected = (ArrayList<MediaItem>) data.getSerializableExtra("SELECT_IMAGES");
                    // The crop ratio is screen height over screen width, computed in float so
                    // integer division does not truncate; e.g. 1920 over 1080 gives about 1.78,
                    // passed to cropImage with 1.0F.
                    float f = (float) Counters.screenHeight / Counters.screenWidth;
                    Uri uri = Uri.fromFile(new File(mediaSelected.get(0).name));
                    cropImage(uri, 1.0F, f);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("result----", "取消····");
            }
        } else if (69 == requestCode) {
            // 裁剪完成
            if (resultCode == Activity.RESULT_OK) {
                uploadCover(cropOutputUri);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("result----", "取消····");
            }
        }
    }

    /**
     * Reads the baby id from the loaded cover info before checking the uri, so happinessData and
     * its info must be non-null even when uri is null; a null uri only skips the upload.
     */
    protected void uploadCover(Uri uri) {
        String babyId = String.valueOf(getHappinessData().getInfo().getBabyId());
        if (uri != null) {
            coverImage.setVisibility(View.GONE);
            presenter.uploadCover(babyId, uri.getPath());
        }
    }

    /**
     * Rebuilds the whole list from one response, in the order cover entry (when info is present),
     * ranked babies, then appended entries.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void showHappinessList(GetHappinessListReturn data) {
        happinessData = data;
        titleText.setText(options.get(pageIndex - 1).get("item"));
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // Cover info alone does not count: with both lists empty the empty layout shows and the
        // data layout is hidden.
        if (data.getMyBaby().size() == 0 && data.getList().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        } else {
            dataLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // A fresh provider per response, so entries from a previously shown type never mix into
        // the new list.
        dataProvider = new HappinessDataProvider();
        dataProvider.getItems().clear();
        happinessAdapter.notifyDataSetChanged();
        if (data.getInfo() != null) {
            dataProvider.addCover(data.getInfo());
        }
        if (data.getMyBaby().size() > 0) {
            dataProvider.addRanked(data.getMyBaby());
        }
        if (data.getList().size() > 0) {
            dataProvider.addAppended(data.getList());
        }
        // The adapter is only pointed at the new items here, so the notify that follows is what
        // redraws the list.
        happinessAdapter.setRecyclerDataProvider(dataProvider.getItems());
        happinessAdapter.notifyDataSetChanged();
    }

    /**
     * A non-blank cover URL hides the cover image and a blank one shows it; either way the home
     * page is flagged as changed so it refreshes.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void showCoverUploaded(UploadCoverReturn result) {
        //更新封面显示
        if (ValidationUtils.isNotBlank(result.getCoverUrl())) {
            coverImage.setVisibility(View.GONE);
        } else {
            coverImage.setVisibility(View.VISIBLE);
        }
        // 数据有变化
        RefreshFlags.getInstance().markChanged(RefreshType.HOME);
    }

    /**
     * Hides every layout but the error one; a new retry listener replaces the previous one each
     * time and reloads the current pageIndex.
     */
    @Override
    public void showError(String errorCode, String errorMessage) {
        emptyLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        retryView.setOnClickListener(new HappinessRetryListener(this));
    }

    @Override
    public String getHttpTaskKey() {
        return null;
    }

    /**
     * Dispatches by view id over the views registered in initViews and the popup mask;
     * rl_baby_info only logs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_baby_info:
                Logger.logDebug("rl_baby_info");
                break;
            case R.id.option_title:
            case R.id.select_icon:
                // 弹出下拉框
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    arrowIcon.setImageResource(R.mipmap.icon_up);
                    popupList.setOnItemClickListener(itemClickListener);
                    // A focusable popup with outside touch enabled and a background drawable, so a
                    // touch outside it dismisses it and fires HappinessDismissListener.
                    popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                    ColorDrawable cd = new ColorDrawable(Color.parseColor("#66000000"));
                    popupWindow.setAnimationStyle(R.style.popupAnimation);
                    popupWindow.update();
                    popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setBackgroundDrawable(cd);
                    popupWindow.setFocusable(true);
                    popupWindow.showAsDropDown(titleText);
                    popupWindow.setOnDismissListener(new HappinessDismissListener(this));
                }
                break;
            case R.id.popup_mask: {
                hidePopup();
            }
            break;
            case R.id.ll_add_baby:
                Intent addBabyIntent = new Intent(getActivity(), AddBabyActivity_.class);
                startActivity(addBabyIntent);
                // Hiding the empty layout here is temporary; the reload in onResume sets the right
                // layout when the user comes back.
                emptyLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_invite_member:
                Intent inviteIntent = new Intent(getActivity(), InviteMemberActivity_.class);
                startActivity(inviteIntent);
                break;
            case R.id.iv_help:
                // 使用帮助
                String webUrl = "http://m.babyapp.example/help/happiness.html";
                AppWebActivity_.builder(getActivity()).url(webUrl).start();
                break;
        }
    }

    /**
     * Does nothing unless a popup is showing; the arrow is set before the dismiss, and the dismiss
     * listener sets it again.
     */
    public void hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            arrowIcon.setImageResource(R.mipmap.icon_down);
            popupWindow.dismiss();
        }
    }

    /**
     * Stores the page type first, so retry and onResume reuse it even when the request is skipped
     * because presenter is still null.
     */
    public void selectPage(int pageIndex) {
        this.pageIndex = pageIndex;
        if (presenter != null) {
            presenter.loadHappinessList(pageIndex);
        }
    }

    public GetHappinessListReturn getHappinessData() {
        return happinessData;
    }

    /**
     * DATA must hold the page type as a decimal string; a missing or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void initData(Bundle bundle) {
        String data = bundle.getString("DATA");
        Logger.logInfo("dataFromPush data = " + data);
        selectPage(Integer.parseInt(data));

    }

    /**
     * Android passes true here when the fragment is hidden, so the reload runs when the fragment
     * is shown again.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onHiddenChanged(boolean visible) {
        super.onHiddenChanged(visible);
        if (!visible) {
            selectPage(pageIndex);
        }
    }

    /**
     * Reloads the current type on every resume and restores its title, e.g. after returning from
     * adding a baby.
     */
    @Override
    public void onResume() {
        super.onResume();
        selectPage(pageIndex);
        titleText.setText(options.get(pageIndex - 1).get("item"));
    }
}
