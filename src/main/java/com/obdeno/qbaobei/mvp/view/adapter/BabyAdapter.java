/*
 * Adapter over a list of babies that recycles row views through BabyViewHolder. It sizes each
 * avatar as a square one third of the screen width less a margin, and picks a gender icon from the
 * gender id. It also shows a delete icon while edit mode is on. The list is held by reference from
 * the constructor.
 */
package com.obdeno.qbaobei.mvp.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetFamilyFriendInfoReturn.Baby;
import com.obdeno.qbaobei.view.ninegridview.ScreenTools;

import java.util.ArrayList;
import java.util.List;

public class BabyAdapter extends BaseAdapter {
    private List<Baby> babies = new ArrayList<Baby>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read in getView; setEditMode does not refresh rows already drawn, so the caller must call
     * notifyDataSetChanged to see the change.
     */
    private boolean editMode;

    public BabyAdapter(Context context, List<Baby> babies) {
        this.babies = babies;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Baby getBaby(int i) {
        return babies.get(i);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return babies == null ? 0 : babies.size();
    }

    @Override
    public Object getItem(int i) {
        return getBaby(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BabyViewHolder holder;
        // A row is inflated and its child views are cached in a holder tag only when there is no
        // recycled view to reuse.
        if (view == null) {
            view = inflater.inflate(R.layout.item_family_baby, null);
            holder = new BabyViewHolder(this);
            holder.avatarView = (ImageView) view.findViewById(R.id.avatarView);
            holder.nameView = (TextView) view.findViewById(R.id.nameView_babyAdapter);
            holder.genderView = (ImageView) view.findViewById(R.id.genderView);
            holder.deleteView = (ImageView) view.findViewById(R.id.deleteView);
            view.setTag(holder);
        } else {
            holder = (BabyViewHolder) view.getTag();
        }
        // Square side = (screen width minus dip2px(60)) / 3. For example, 1080 wide with 180 from
        // dip2px gives (1080 - 180) / 3 = 300. Integer division drops any remainder.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        width -= ScreenTools.instance(context).dip2px(60);
        width /= 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
        holder.avatarView.setLayoutParams(params);
        holder.avatarView.setImageURI(Uri.parse(babies.get(i).getAvatar()));
        holder.nameView.setText(babies.get(i).getBabyName());
        // Gender id "0" shows the female icon and "1" the male icon, while "2" hides the icon. Any
        // other id leaves the icon as the recycled row had it.
        if (babies.get(i).getGender().getGenderId().equals("0")) {
            holder.genderView.setVisibility(View.VISIBLE);
            holder.genderView.setImageResource(R.mipmap.female);
        } else if (babies.get(i).getGender().getGenderId().equals("1")) {
            holder.genderView.setVisibility(View.VISIBLE);
            holder.genderView.setImageResource(R.mipmap.male);
        } else if (babies.get(i).getGender().getGenderId().equals("2")) {
            holder.genderView.setVisibility(View.GONE);
        }
        if (editMode) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        return view;
    }
}
