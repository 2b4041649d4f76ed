/*
 * Binds the top banner row of the ranking list from one BabyRankData: a cover image, avatar, name
 * caption and gender icon, and opens the baby's home screen on tap. fitDatas pulls the item by
 * position from the adapter's shared list into concreteData, which the click listener installed by
 * fitEvents later reads for the baby id. The cover is first decoded through Fresco's image
 * pipeline and is handed to the drawee view only when a usable bitmap arrives. Without a cover URL
 * a bundled placeholder resource is shown.
 */
package com.obdeno.qbaobei.view.recyclerview.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.Gender;
import com.obdeno.qbaobei.mvp.m.entity.BabyRankData;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;
import com.obdeno.qbaobei.mvp.v.adapter.ItemListAdapter;

import java.util.List;

import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;

public class HappinessHeaderViewHolder extends RecyclerItemHolder {


    private ItemListAdapter adapter;
    BabyRankData concreteData;
    ItemViewHolder holder;

    public HappinessHeaderViewHolder(Context context, ItemListAdapter adapter) {
        super(context);
        this.adapter = adapter;

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_happiness_header, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        holder = new ItemViewHolder(itemView);
    }

    @Override
    public ItemViewHolder getReusableComponent() {
        return holder;
    }


    @Override
    public void fitDatas(int position) {
        concreteData = (BabyRankData) ((List<Object>) adapter.getDataList()).get(position);
        // A null item or a baby id of zero or below ends the bind before any view is touched, so
        // the views keep what the previous bind set.
        if (concreteData == null || concreteData.getBabyId() <= 0) {
            return;
        }

        if (ValidationUtils.isNotBlank(concreteData.getBabyCoverUrl())) {
            // Decode the cover first and only show it once a valid bitmap arrived
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(concreteData.getBabyCoverUrl())).build();
            // Null is passed as the caller context; results arrive only through the subscriber
            // attached below.
            final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
            // The immediate UI-thread executor runs these callbacks on the main thread, so they
            // can update the view directly.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // A recycled bitmap cannot be drawn, so only a live one leads to the cover URI
                    // being set.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        holder.findView(R.id.cover, SimpleDraweeView.class).setImageURI(Uri.parse(concreteData.getBabyCoverUrl()));
                    }
                }

                // A failed decode is ignored and the cover keeps whatever it showed before.
                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
        } else {
            holder.findView(R.id.cover, SimpleDraweeView.class).setImageURI(Uri.parse("res:///" + R.drawable.img_placeholder_hint));
        }
        if (ValidationUtils.isNotBlank(concreteData.getBabyUrl())) {
            holder.findView(R.id.baby_avatar, SimpleDraweeView.class).setImageURI(Uri.parse(concreteData.getBabyUrl()));
        }
        if (ValidationUtils.isNotBlank(concreteData.getBabyName())) {
            // The caption is the name followed by a fixed suffix; a blank name leaves the old
            // text.
            holder.findView(R.id.baby_name, TextView.class).setText(concreteData.getBabyName() + "占领了封面");
        }
        // Codes come from the Gender values: FEMALE and MALE show their icon, OTHER hides it, and
        // any other code leaves the icon untouched.
        if (concreteData.getGender() == Gender.FEMALE.value) {
            holder.findView(R.id.gender, ImageView.class).setImageResource(R.drawable.female_icon);
            holder.findView(R.id.gender, ImageView.class).setVisibility(View.VISIBLE);
        } else if (concreteData.getGender() == Gender.MALE.value) {
            holder.findView(R.id.gender, ImageView.class).setImageResource(R.drawable.male_icon);
            holder.findView(R.id.gender, ImageView.class).setVisibility(View.VISIBLE);
        } else if (concreteData.getGender() == Gender.OTHER.value) {
            holder.findView(R.id.gender, ImageView.class).setVisibility(View.GONE);
        }

    }


    @Override
    public void fitEvents() {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses concreteData from this holder's latest fitDatas call, not a fresh lookup by
                // adapter position.
                BabyHomeActivity.launch(mContext, concreteData.getBabyId());
            }
        });
    }
}
