package com.jf.gallery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SelectionResult;
import com.jf.gallery.view.GalleryToolbar;
import com.jf.gallery.view.GalleryViewPager;
import com.jf.gallery.view.ToolbarListener;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览页面：左右滑动查看"paths"中的图片
 * <p/>
 * The SelectionResult under "paths" gives the items, the index to open at, and in its finished
 * flag whether the list may be edited. In edit mode the toolbar deletes the shown photo and the
 * remaining list goes back under "SELECT_IMAGES" with RESULT_OK when the screen closes.
 */
public class SimplePreviewActivity extends AppCompatActivity implements ToolbarListener,
        ViewPager.OnPageChangeListener, PhotoViewAttacher.OnPhotoTapListener {

    private GalleryToolbar toolbar;
    private GalleryViewPager viewPager;
    private PreviewPagerAdapter adapter;
    private ArrayList<MediaItem> items;
    private boolean editable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionResult result = (SelectionResult) getIntent().getSerializableExtra("paths");
        if (savedInstanceState != null && savedInstanceState.getSerializable("items") != null) {
            @SuppressWarnings("unchecked")
            ArrayList<MediaItem> saved = (ArrayList<MediaItem>) savedInstanceState.getSerializable("items");
            items = saved;
        } else {
            items = new ArrayList<>(result.getItems());
        }
        editable = result.isFinished();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new GalleryToolbar(this);
        // Type 3 shows only the delete action, type 2 no action.
        toolbar.setType(editable ? 3 : 2);
        toolbar.setGalleryToolbarLinstener(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new GalleryViewPager(this);
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        adapter = new PreviewPagerAdapter(this, items);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(result.getIndex());
        updateTitle();
    }

    /**
     * Shows the page number over the count, e.g. "2/5".
     */
    private void updateTitle() {
        toolbar.setTitle((viewPager.getCurrentItem() + 1) + "/" + items.size());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("items", items);
    }

    @Override
    public void finish() {
        if (editable) {
            setResult(RESULT_OK, new Intent().putExtra("SELECT_IMAGES", items));
        }
        super.finish();
    }

    @Override
    public void onNavigationClick() {
        finish();
    }

    /**
     * Deletes the shown photo. Deleting the last one closes the preview.
     */
    @Override
    public void onThirdAction() {
        items.remove(viewPager.getCurrentItem());
        if (items.isEmpty()) {
            finish();
        } else {
            adapter.notifyDataSetChanged();
            updateTitle();
        }
    }

    @Override
    public void onSecondAction() {
    }

    @Override
    public void onFirstAction() {
    }

    @Override
    public void onPageSelected(int position) {
        updateTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * A tap on the photo closes the preview.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    @Override
    public void onOutsidePhotoTap() {
    }
}
