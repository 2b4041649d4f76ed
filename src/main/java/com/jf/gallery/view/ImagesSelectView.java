/*
 * Three-column grid of gallery images with checkboxes and a camera entry, fed by the shared
 * ImageRepository. Construction copies every repository image into dataList and hands that list,
 * the limits and selectedItems to a GalleryAdapter. selectBucket later swaps dataList's contents
 * for one folder's images. confirmSelection ends the view's use of the repository.
 */
package com.jf.gallery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jf.gallery.adapter.GalleryAdapter;
import com.jf.gallery.data.ImageFolder;
import com.jf.gallery.data.ImageRepository;
import com.jf.gallery.data.MediaItem;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.view.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器展现View，显示照片的勾选项、点击预览、拍摄入口
 *
 */
public class ImagesSelectView extends RelativeLayout {

    protected RecyclerView recyclerView;
    protected GridLayoutManager layoutManager;
    protected GalleryAdapter adapter;
    protected List<MediaItem> dataList = new ArrayList<MediaItem>();

    private ImageRepository repository;
    private ImageFolder currentBucket;
    private int selectMax = 9;
    private boolean multiSelect = true;
    private boolean showCamera = true;
    private List<MediaItem> selectedItems = new ArrayList<>();

    public ImagesSelectView(Context context) {
        super(context);
        initView(context, null);
    }

    public ImagesSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ImagesSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        // Styleable indexes: 0 is the selection limit (default 9), 1 enables multi-select and 2
        // shows the camera entry; both flags default to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImagesSelectView);

        multiSelect = typedArray.getBoolean(1, true);
        showCamera = typedArray.getBoolean(2, true);
        selectMax = typedArray.getInt(0, 9);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.gallery_view_photo_selecter, this);
        recyclerView = (RecyclerView) findViewById(R.id.gallery_recy_view);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context));

        //首次加载初始化数据
        repository = ImageRepository.getInstance();
        repository.init(this.getContext().getApplicationContext());
        // addAll copies the image references into this view's own list, so later bucket switches
        // edit dataList and not the repository's list.
        dataList.addAll(repository.getAllImages());

        //设置RecycleView的布局为网格视图3列的布局
        layoutManager = new GridLayoutManager(this.getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        //设置适配器
        adapter = new GalleryAdapter(this.getContext(), dataList,
                selectMax,
                multiSelect,
                showCamera,
                selectedItems);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * 确认选中结果，并将缓存内容清除，防止脏缓存影响下一次使用
     */
    public void confirmSelection() {
        // Once repository is set to null below, this method and selectBucket both do nothing, so
        // the selection can be confirmed only once.
        if (repository != null) {
            //将选中的图片传递给repo
            repository.setSelectedImages(adapter.getSelectedItems());
            selectedItems.clear();
            repository = null;
        }
    }

    /**
     * 选择相册，View绑定了adapter，可以自己通过selectBucket方法来切换相册
     */
    public void selectBucket(int position) {
        if (repository != null) {
            // position must be a valid index into the repository's folder list, or List.get throws
            // IndexOutOfBoundsException. The adapter is notified only after dataList has been
            // refilled.
            currentBucket = repository.getFolders().get(position);
            dataList.clear();
            dataList.addAll(currentBucket.images);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取当前View绑定的适配器
     */
    public GalleryAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取当前绑定的相册
     */
    public ImageFolder getCurrentBucket() {
        return currentBucket;
    }

    public List<MediaItem> getDataList() {
        return dataList;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public List<MediaItem> getSelectedItems() {
        // Returns the live list, not a copy, and confirmSelection empties it.
        return selectedItems;
    }

    public void setCameraClickLinstener(CameraClickListener Cameralistener) {
        adapter.setCameraListener(Cameralistener);
    }

    public void setGalleryListener(GalleryListener Gallerylistener) {
        adapter.setCheckListener(Gallerylistener);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        // The field and the adapter are updated together; the adapter learns of the change only
        // through setShowCheckBox.
        adapter.setShowCheckBox(multiSelect);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        // The adapter received selectMax as an int value at construction, so it must be told the
        // new limit explicitly.
        adapter.setMaxCount(selectMax);
    }
}
