/*
 * Image picker screen. Callers open it through startSingleSelect or startMultiSelect, which put
 * the filter size, the maximum count, the mode and any earlier selection into intent extras.
 * onCreate binds the views, then readIntentExtras seeds the grid's selection, then initViews sets
 * up the buttons and the grid from those values. Picks come back from the grid through the
 * GalleryListener callbacks, and finishWithResult ends the screen after a finish tap, an item
 * preview or a finished camera shot. The camera path is a chain: takePhoto stores takePhotoUri,
 * request code 3 compresses the file, and the media scanner callbacks add the new item and finish.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jf.gallery.data.ImageRepository;
import com.jf.gallery.data.MediaItem;
import com.jf.gallery.data.SelectionResult;
import com.jf.gallery.ui.SimplePreviewActivity;
import com.jf.gallery.view.BucketPopupWindow;
import com.jf.gallery.view.CameraClickListener;
import com.jf.gallery.view.GalleryListener;
import com.jf.gallery.view.ImagesSelectView;
import com.jf.gallery.view.ToolbarListener;
import com.jf.image.BitmapUtils;
import com.jf.image.CameraHelper;
import com.jf.image.MediaFileHelper;
import com.jf.image.ScreenUtils;
import com.obdeno.qbaobei.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PhotoAlbumActivity extends AppCompatActivity implements View.OnClickListener, CameraClickListener, GalleryListener, ToolbarListener {

    public final String tag = getClass().getSimpleName();

    protected DisplayMetrics displayMetrics;
    protected BucketPopupWindow popupDialog;
    protected MediaScannerConnection mediaScanner;
    /**
     * Set by takePhoto and read again when the camera result and the scanner callbacks arrive. It
     * is kept in the saved instance state so that it survives if the activity is recreated while
     * the camera is open.
     */
    protected Uri takePhotoUri;
    protected int filterWidth;
    protected int filterHeight;
    private ImagesSelectView imagesSelectView;
    protected int selectMax;
    protected boolean multiSelect;
    protected TextView tipView;
    /**
     * Built with 3000 ms for both the duration and the interval. It is started by a long press
     * right after tipView is shown, and cancelled in onDestroy.
     */
    protected CountDownTimer countDownTimer = new PhotoAlbumHideTimer(this, 3000L, 3000L);
    private Button finishButton;
    private TextView previewButton;
    private TextView albumButton;
    private TextView cancelButton;
    private TextView titleView;
    private View bottomBar;

    /**
     * Shows a toast and launches nothing when external storage is not mounted. Otherwise it sets
     * the filter size on the shared ImageRepository before launching, and fixes the maximum to 1
     * and multi-select to false.
     */
    public static void startSingleSelect(Activity activity, List<MediaItem> selectedItems, int filterWidth, int filterHeight, int requestCode) {
        if (!MediaFileHelper.isExternalStorageMounted()) {
            Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        ImageRepository.getInstance().setFilterSize(filterWidth, filterHeight);
        Intent intent = new Intent(activity, PhotoAlbumActivity.class);
        intent.putExtra("SELECT_IMAGES", 1);
        intent.putExtra("select_multi", false);
        intent.putExtra("select_filter_width", filterWidth);
        intent.putExtra("select_filter_height", filterHeight);
        // The caller's list must be Serializable at runtime, or this cast throws
        // ClassCastException.
        intent.putExtra("SELECT_IMAGE_DATA", (Serializable) selectedItems);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startSingleSelect, except that the caller's selectMax is passed under
     * "SELECT_IMAGES" and multi-select is true.
     */
    public static void startMultiSelect(Activity activity, List<MediaItem> selectedItems, int selectMax, int filterWidth, int filterHeight, int requestCode) {
        if (!MediaFileHelper.isExternalStorageMounted()) {
            Toast.makeText(activity, "SD卡不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        ImageRepository.getInstance().setFilterSize(filterWidth, filterHeight);
        Intent intent = new Intent(activity, PhotoAlbumActivity.class);
        intent.putExtra("SELECT_IMAGES", selectMax);
        intent.putExtra("select_multi", true);
        intent.putExtra("select_filter_width", filterWidth);
        intent.putExtra("select_filter_height", filterHeight);
        intent.putExtra("SELECT_IMAGE_DATA", (Serializable) selectedItems);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Must run after readIntentExtras, because it reads multiSelect, selectMax and the seeded
     * selection. For example, 2 items preselected with a maximum of 9 give an enabled button
     * labelled "完成(2/9)". In single-select mode the bottom bar is hidden, so completion comes from
     * onItemPreview.
     */
    private void initViews() {
        finishButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        finishButton.setEnabled(imagesSelectView.getSelectedItems().size() > 0);
        imagesSelectView.setCameraClickLinstener(this);
        imagesSelectView.setGalleryListener(this);
        imagesSelectView.setLayerType(View.LAYER_TYPE_NONE, null);
        imagesSelectView.setMultiSelect(multiSelect);
        imagesSelectView.setSelectMax(selectMax);

        finishButton.setText("完成(" + imagesSelectView.getSelectedItems().size() + "/" + selectMax + ")");
        bottomBar.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
    }


    /**
     * When extras are missing the defaults are a 0x0 filter, multi-select on and a maximum of 9.
     * The grid's existing selection is replaced only when a non-empty list was passed.
     */
    private void readIntentExtras() {
        filterWidth = getIntent().getIntExtra("select_filter_width", 0);
        filterHeight = getIntent().getIntExtra("select_filter_height", 0);
        multiSelect = getIntent().getBooleanExtra("select_multi", true);
        selectMax = getIntent().getIntExtra("SELECT_IMAGES", 9);
        List<MediaItem> selectedItems = (List<MediaItem>) getIntent().getSerializableExtra("SELECT_IMAGE_DATA");

        if (null != selectedItems && selectedItems.size() > 0) {
            imagesSelectView.getSelectedItems().clear();
            imagesSelectView.getSelectedItems().addAll(selectedItems);
            finishButton.setEnabled(true);
        }
        Log.w("onComplete_showAlbum", "selectedItems_size=" + selectedItems);
    }

    /**
     * Compresses the captured file, using the screen's pixel width and height as arguments. It
     * then connects a scanner with this activity as its client. connect returns at once, and the
     * work goes on in onMediaScannerConnected.
     */
    protected void processTakenPhoto(Intent data, Uri imageUri) {
        String path = imageUri.getPath();
        BitmapUtils.compressFile(path, 90, displayMetrics.widthPixels, displayMetrics.heightPixels, 100);
        mediaScanner = new MediaScannerConnection(this, this);
        mediaScanner.connect();
    }

    @Override
    public void onItemPick(View v, int position) {
        popupDialog.dismiss();
        imagesSelectView.selectBucket(position);
    }

    /**
     * A non-empty list is returned with RESULT_OK under "SELECT_IMAGES". A null or empty list
     * finishes with RESULT_CANCELED and no data.
     */
    protected void finishWithResult(List<MediaItem> selectedItems) {
        if (null != selectedItems && selectedItems.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("SELECT_IMAGES", (Serializable) selectedItems);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onItemUnpick(View v, int position) {
        // Refreshes the finish button after a deselect. Both branches set the same label and
        // differ only in enabled state; removing the last of 9 possible gives a disabled
        // "完成(0/9)".
        if (imagesSelectView.getSelectedItems().size() > 0) {
            finishButton.setEnabled(true);
            finishButton.setText("完成(" + imagesSelectView.getSelectedItems().size() + "/" + selectMax + ")");

        } else {
            finishButton.setEnabled(false);
            finishButton.setText("完成(" + imagesSelectView.getSelectedItems().size() + "/" + selectMax + ")");
        }
    }

    @Override
    public void onItemPreview(View v, int position) {
        // Tapping an item to preview it completes the pick at once with the current selection.
        onFirstAction();
    }

    @Override
    public void onItemLongPress(View v, int position) {
        tipView.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    public void takePhoto() {
        if (!MediaFileHelper.isExternalStorageMounted()) {
            Toast.makeText(getBaseContext(), "SD卡不存在", Toast.LENGTH_SHORT).show();
        } else {
            // The target lies under the external storage root in a folder named after the package.
            // If no URI is returned, the camera is not started.
            takePhotoUri = MediaFileHelper.getMediaUriForPath(this, 1, "", Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + getPackageName());
            if (takePhotoUri != null) {
                CameraHelper.startCamera(this, takePhotoUri);
            }
        }
    }

    @Override
    public void onThirdAction() {

    }


    @Override
    public void onNavigationClick() {
        finish();
    }

    @Override
    public void onSecondAction() {
        // Reads the adapter's selection, wraps it in a SelectionResult under "paths" and opens
        // SimplePreviewActivity. It is opened with startActivity, so no result comes back. An
        // empty selection shows a long toast instead.
        if (imagesSelectView.getAdapter().getSelectedItems().size() > 0) {
            Intent intent = new Intent(this, SimplePreviewActivity.class);
            SelectionResult selectionResult = new SelectionResult();
            selectionResult.setItems(imagesSelectView.getAdapter().getSelectedItems());
            intent.putExtra("paths", selectionResult);
            startActivity(intent);
        } else {
            Toast.makeText(this, "请选择图片！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFirstAction() {
        // Logs the count, records an analytics event, then hands the adapter's selection to
        // finishWithResult.
        Log.w("onComplete", "onComplete size=" + imagesSelectView.getAdapter().getSelectedItems().size());
        MobclickAgent.onEvent(this, "Sendinfo_finish_Click");
        finishWithResult(imagesSelectView.getAdapter().getSelectedItems());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3: camera capture, 11: album (PhotoAtlasActivity) pick
        if (3 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Uses the stored takePhotoUri rather than the returned intent; after recreation
                // that value comes from onRestoreInstanceState.
                processTakenPhoto(data, takePhotoUri);
            }
        } else if (11 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra defaults to -1, and any negative index leaves the current bucket
                // unchanged. Cancelling the folder list closes this screen as well.
                int index = data.getIntExtra("PhotoAtlasActivity", -1);
                if (index >= 0)
                    imagesSelectView.selectBucket(index);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void onCameraClick(View v) {
        MobclickAgent.onEvent(this, "Sendinfo_Camera_Click");
        takePhoto();
    }


    @Override
    public void onClick(View v) {
        // Left button previews, right button finishes, the cancel button records an event and
        // closes, and the album button opens the folder list with request code 11.
        switch (v.getId()) {
            case R.id.btn_left:
                onSecondAction();
                break;
            case R.id.btn_right:
                onFirstAction();
                break;
            case R.id.cancel_album_take_photo:
                MobclickAgent.onEvent(this, "Sendinfo_Takephoto_Cancel");
                onCancel();
                break;
            case R.id.album_take_photo:
                startActivityForResult(new Intent(PhotoAlbumActivity.this, PhotoAtlasActivity.class), 11);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        displayMetrics = ScreenUtils.getDisplayMetrics(this);

        bottomBar = findViewById(R.id.include_bottom);
        finishButton = (Button) findViewById(R.id.btn_right);
        previewButton = (TextView) findViewById(R.id.btn_left);
        albumButton = (TextView) findViewById(R.id.album_take_photo);
        cancelButton = (TextView) findViewById(R.id.cancel_album_take_photo);
        titleView = (TextView) findViewById(R.id.activity_title);
        tipView = (TextView) findViewById(R.id.tv_tip);
        imagesSelectView = (ImagesSelectView) findViewById(R.id.imagesSelectView);
        // Must come after the findViewById calls, because it writes to imagesSelectView and
        // finishButton.
        readIntentExtras();
        initViews();
    }

    public void onCancel() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (imagesSelectView != null) {
            imagesSelectView.confirmSelection();
        }
        countDownTimer.cancel();
        System.gc();
        super.onDestroy();
    }


    @Override
    public void onMediaScannerConnected() {
        // Scans the captured file as a JPEG; the result arrives in onScanCompleted.
        mediaScanner.scanFile(takePhotoUri.getPath(), "image/jpeg");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so a non-empty saved selection replaces the one seeded from the
        // intent. The finish button's label is left as initViews set it.
        takePhotoUri = savedInstanceState.getParcelable("mTakePhotoUri");
        List<MediaItem> selectedItems = (List<MediaItem>) savedInstanceState.getSerializable("selectedItems");
        if (null != selectedItems && selectedItems.size() > 0) {
            imagesSelectView.getSelectedItems().clear();
            imagesSelectView.getSelectedItems().addAll(selectedItems);
            finishButton.setEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mTakePhotoUri", takePhotoUri);
        // The grid's selection list must be Serializable at runtime, or this cast throws.
        outState.putSerializable("selectedItems", (Serializable) imagesSelectView.getSelectedItems());
    }


    @Override
    public void onScanCompleted(String path, Uri uri) {
        // If no item is found for the scanned URI, nothing is added, but the scanner is still
        // disconnected.
        MediaItem mediaItem = ImageRepository.findMediaItem(this, uri);
        if (null != mediaItem) {
            // With more than one entry the item is inserted at index 1, which keeps entry 0 in
            // place. For example, a list of 5 gets it at position 1, while a list of 0 or 1 gets
            // it appended.
            if (imagesSelectView.getDataList().size() > 1)
                imagesSelectView.getDataList().add(1, mediaItem);
            else
                imagesSelectView.getDataList().add(mediaItem);
            mediaItem.selected = true;
            // The order follows the current count; with 2 already selected the new photo gets
            // order 3. The pick is then completed at once.
            mediaItem.selectedOrder = imagesSelectView.getAdapter().getSelectedItems().size() + 1;
            imagesSelectView.getAdapter().getSelectedItems().add(mediaItem);
            onFirstAction();
        }
        mediaScanner.disconnect();
    }
}
