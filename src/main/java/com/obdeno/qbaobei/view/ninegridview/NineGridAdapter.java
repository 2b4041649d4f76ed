/*
 * Adapter that backs the nine-grid layout with a list of Image objects. It reports counts, picks
 * picture URLs and hands out CustomImageView cells. It also builds and fills the ninth cell, an
 * inflated layout that holds an image and a count badge. The layout calls getView to create or
 * reuse cells, getNineView for position 8, and setNiewViewData when it lays out a FrameLayout
 * cell. allNum is set by the caller and only drives that badge.
 */
package com.obdeno.qbaobei.view.ninegridview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jf.image.BitmapUtils;
import com.obdeno.common.util.DimenUtil;
import com.obdeno.qbaobei.R;

import java.util.List;

public class NineGridAdapter extends BaseNineGridAdapter {

    /**
     * Total picture count, which can exceed the number of cells; only the badge in setNiewViewData
     * reads it.
     */
    int allNum = 0;

    public NineGridAdapter(Context context, List list) {
        super(context,  list);

    }

    public int getAllNum() {
        return allNum;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getUrl casts these elements to Image, so the list must hold Image objects.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getNineView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_nine_grid_image, null, false);
        return view;
    }

    @Override
    public String getUrl(int position) {
        // A lone picture uses the 300 size and several pictures use the 150 size, matching the
        // sizes the preview listener uses.
        if (getCount() == 1) {
            return getItem(position) == null ? null : ((Image) getItem(position)).getPic().getSize300();
        } else {
            return getItem(position) == null ? null : ((Image) getItem(position)).getPic().getSize150();
        }
    }

    @Override
    public View getView(int position, View view) {
        if (view != null && view instanceof CustomImageView) {
            view = (CustomImageView) view;
        } else {
            view = new CustomImageView(context);
        }
        return view;
    }

    @Override
    public View getView(View view) {
        // A CustomImageView or a FrameLayout, which is the ninth cell, is returned unchanged; null
        // or any other view is replaced by a new CustomImageView.
        if (view != null && view instanceof CustomImageView) {
            view = (CustomImageView) view;
        } else if (view instanceof FrameLayout) {
            // 带数量的第九个格子保持不变
        } else {
            view = new CustomImageView(context);
        }
        return view;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setNiewViewData(View view, String url) {
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.imgview);
        // Remote URLs show a placeholder colour and then load by URI; local paths load into a
        // fixed 150dp square, center cropped.
        if (BitmapUtils.isHttpUrl(url)) {//网络图
            GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            hierarchy.setPlaceholderImage(R.color.common_line);
            imageView.setHierarchy(hierarchy);
            imageView.setImageURI(Uri.parse(url));
        }else {
            ScalingUtils.ScaleType type = ScalingUtils.ScaleType.CENTER_CROP;
            int size = DimenUtil.dpToPx(context, 150.0F);
            BitmapUtils.loadImageWithFocus(imageView, BitmapUtils.toUri(url), size, size, type);
        }
        TextView countText = (TextView) view.findViewById(R.id.numtxt);
        // The badge counts every picture from the ninth on: allNum 12 shows "+4" over the ninth
        // image, and it is hidden at 9 or fewer.
        if (getAllNum() - 8 >= 0 && getAllNum() > 9) {
            countText.setVisibility(View.VISIBLE);
            countText.setText("+" + (getAllNum() - 8));
        } else {
            countText.setVisibility(View.GONE);
        }
    }
}
