/*
 * Popup that lists image folders from the shared ImageRepository and forwards folder taps to a
 * GalleryListener. attachTo must run before showAt, because it builds the content view, the
 * adapter and the window size. The popup registers itself as the adapter's item listener and
 * passes each click on as onItemPick.
 */
package com.jf.gallery.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.jf.gallery.adapter.FolderAdapter;
import com.jf.gallery.adapter.FolderItemListener;
import com.jf.gallery.data.ImageRepository;
import com.obdeno.qbaobei.R;

/**
 * 相册选择popwindow
 */
public final class BucketPopupWindow extends PopupWindow implements FolderItemListener {

    private GalleryListener listener;
    private ImageRepository repository;
    private FolderAdapter bucketAdapter;
    public RecyclerView bucketList;
    public View contentView;

    private Activity activity;

    /**
     * Initializes the repository with the activity, then binds its folder list to a vertical
     * RecyclerView. It returns this so the call can be chained with showAt.
     */
    public BucketPopupWindow attachTo(Activity activity) {
        this.activity = activity;
        repository = ImageRepository.getInstance();
        repository.init(activity);

        bucketAdapter = new FolderAdapter(repository.getFolders());
        bucketAdapter.setItemClickListener(this);

        // The display metrics size the window to the full screen width and 80 percent of the
        // height, e.g. (int) (1920 * 0.8) = 1536 px on a 1920 px tall display.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.gallery_view_bucket, null, false);

        bucketList = (RecyclerView) contentView.findViewById(R.id.rv_bucket);
        bucketList.setLayoutManager(new LinearLayoutManager(activity));
        bucketList.setAdapter(bucketAdapter);

        setContentView(contentView);
        setWidth(dm.widthPixels);
        setHeight((int) (dm.heightPixels * 0.8));// 设置弹出窗口的高
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setAnimationStyle(R.style.gallery_anim_bucket_list);
        return this;
    }

    public final void showAt(View v) {
        // Placed against the bottom of the window that holds v, with offsets of 10 and 150 px from
        // that edge.
        this.showAtLocation(v, Gravity.BOTTOM, 10, 150);
    }

    @Override
    public void onItemClick(View anchor, int pos) {
        // Clicks are dropped while no listener has been set.
        if (listener != null)
            listener.onItemPick(anchor, pos);
    }

    public void setListener(GalleryListener listener) {
        this.listener = listener;
    }
}
