/*
 * Screen that shows a ranked happiness history for a type and date passed in the launching Intent.
 * onCreate binds the views, builds the list and its presenter, and asks for data; onResume asks
 * again, so every return to the screen reloads it. The presenter's callback stores the result with
 * setHappinessList and renders it with showHappinessList. It switches between an empty layout and
 * the list. The stored result supplies the baby id when a picked gallery image, cropped square, is
 * uploaded as the cover.
 */
package com.obdeno.qbaobei.mvp.v.fragment.history;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.jf.gallery.data.MediaItem;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.RefreshFlags;
import com.obdeno.qbaobei.RefreshType;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetHappinessListReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.UploadCoverReturn;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity_;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter.HappinessAdapter;
import com.obdeno.qbaobei.mvp.v.fragment.HappyList.adapter.HappinessDataProvider;
import com.obdeno.qbaobei.view.retryview.LoadingAndRetryManager;

import java.io.File;
import java.util.ArrayList;

public class HappinessHistoryActivity extends BaseActivity implements View.OnClickListener,
        HappinessHistoryView {


    private RecyclerView recyclerView;
    private HappinessAdapter adapter;
    private LinearLayoutManager layoutManager;


    private HappinessDataProvider dataProvider;
    private HappinessHistoryPresenter presenter;

    private RelativeLayout contentLayout;
    private LinearLayout emptyLayout;
    private TextView addBabyButton;
    private TextView inviteButton;

    /**
     * Last list result delivered by the callback; it stays null until the first success, and cover
     * upload reads the baby id from it.
     */
    private GetHappinessListReturn happinessList;
    LoadingAndRetryManager loadingManager;

    /**
     * Packs type and date as the "type" and "date" extras that getHappinessType and
     * getHappinessDate read back.
     */
    public static void start(Context context, int type, String date) {
        Intent intent = new Intent(context, HappinessHistoryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    /**
     * The null check covers a call made before initRecycler has created the presenter.
     */
    public void loadHistory(int type, String date) {
        if (presenter != null) presenter.requestHistory(type, date);
    }


    @Override
    protected void onCropResult(Uri resultUri) {
        // Relies on a list result having been stored, since the baby id comes from its info block.
        String babyId = String.valueOf(getHappinessList().getInfo().getBabyId());
        if (resultUri != null)
            presenter.uploadCover(babyId, resultUri.getPath());
    }


    /**
     * Both the ranked and the appended lists must be empty to show the empty layout; a result that
     * has only an info block still counts as empty.
     */
    @Override
    @TargetApi(14)
    public void showHappinessList(GetHappinessListReturn result) {
        if (result.getMyBaby().size() == 0 && result.getList().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Each result gets a fresh provider, so rows never build up across reloads. The order
            // of the add calls fixes the row order: cover, then ranked babies, then the appended
            // list. For example, info plus 2 ranked plus 3 list entries gives the cover first,
            // then the 2 ranked rows, then the 3 list rows.
            dataProvider = new HappinessDataProvider();
            dataProvider.getItems().clear();
            adapter.notifyDataSetChanged();

            if (result.getInfo() != null) dataProvider.addCover(result.getInfo());
            if (result.getMyBaby().size() > 0) dataProvider.addRanked(result.getMyBaby());
            if (result.getList().size() > 0) dataProvider.addAppended(result.getList());
            adapter.setRecyclerDataProvider(dataProvider.getItems());
            adapter.notifyDataSetChanged();
        }

    }




    @Override
    public void onCoverUploaded(UploadCoverReturn result) {
        if (ValidationUtils.isNotBlank(result.getCoverUrl())) {

        }
        // The HOME refresh flag is set whether or not a cover URL came back.
        RefreshFlags.getInstance().markChanged(RefreshType.HOME);
    }


    @Override
    public void setHappinessList(GetHappinessListReturn happinessList) {
        this.happinessList = happinessList;
    }


    @Override
    public String getHttpTaskKey() {
        return null;
    }


    /**
     * Binds the views and wires the two empty-state buttons to onClick. It then calls
     * initRecycler, which must run before loadHistory so that the presenter exists.
     */
    public void initTitleBar() {
        titleBar.setCenterTitle("排行榜");
        contentLayout = (RelativeLayout) findViewById(R.id.happiness_list_content);
        emptyLayout = (LinearLayout) findViewById(R.id.the_empty_layout);
        addBabyButton = (TextView) findViewById(R.id.add_baby_button);
        inviteButton = (TextView) findViewById(R.id.invite_button);
        addBabyButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        initRecycler();
        this.loadHistory(getHappinessType(), getHappinessDate());
    }

    public void initRecycler() {
        presenter = new HappinessHistoryPresenter(this);
        recyclerView = (RecyclerView) findViewById(R.id.happiness_list_recycler);
        layoutManager = new LinearLayoutManager(this);
        adapter = new HappinessAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(
                ContextCompat.getDrawable(this, R.drawable.scroller_divider), true));
        // This is a static setting, so it stays in effect for any later code that reads it. It is
        // assigned before generate is called here.
        LoadingAndRetryManager.BASE_EMPTY_LAYOUT_ID = R.layout.the_empty_view;
        // Wraps the content child so the loading manager can swap in the empty view.
        // HistoryEmptyListener fills that view's text when it appears.
        loadingManager = LoadingAndRetryManager.generate(getContentChild(), new HistoryEmptyListener(this));
        loadingManager.showContent();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent datas) {
        super.onActivityResult(requestCode, resultCode, datas);
        // 5: images picked from the gallery
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // Without a stored list there is no baby id for the upload, so the picked image is
                // ignored.
                if (getHappinessList() == null || datas == null)
                    return;
                Uri mPath;
                // Only the first selected image is used; its name is treated as a file path and
                // cropped at a 1:1 aspect ratio. onCropResult receives the crop.
                ArrayList<MediaItem> images = (ArrayList<MediaItem>) datas.getSerializableExtra("SELECT_IMAGES");
                File file = new File(images.get(0).name);
                mPath = Uri.fromFile(file);
                cropImage(mPath, 1.0F, 1.0F);
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("result----", "取消·····");
            }
        } else if (69 == requestCode) {
            if (resultCode == RESULT_CANCELED) {
                Log.e("result----", "取消·····");
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_baby_button:
                startActivity(new Intent(this, AddBabyActivity_.class));
                break;
            case R.id.invite_button:
                startActivity(new Intent(this, InviteMemberActivity_.class));
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.happiness_history_list_view);
        initTitleBar();
    }




    @Override
    public void onResume() {
        super.onResume();
        this.loadHistory(getHappinessType(), getHappinessDate());
    }

    public int getHappinessType() {
        // Falls back to 0 when the extra is missing.
        return getIntent().getIntExtra("type", 0);
    }


    public String getHappinessDate() {
        // Null when the extra is missing; it is sent as the date unchanged.
        return getIntent().getStringExtra("date");
    }


    public GetHappinessListReturn getHappinessList() {
        return happinessList;
    }

    @Override
    public void showEmpty() {
        loadingManager.showEmpty();
    }
}
