package com.obdeno.qbaobei.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.common.util.Logger;
import com.obdeno.common.util.StringUtils;
import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.Counters;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.chat.Gender2;
import com.obdeno.qbaobei.chat.IntentKey;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllNumReturn$BabyListItem;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetBabysReturn;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity;
import com.obdeno.qbaobei.mvp.view.BabyHomeActivity_;
import com.obdeno.qbaobei.view.ninegridview.ScreenTools;
import com.obdeno.qbaobei.view.recyclerview.adapter.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Header view: a row of baby avatars (mListLayout), a matching row of text bars (mTvLayout) and a
 * cover pager. Scrolling the pager scrolls and scales the avatar row.
 */
public class HomeHeadLayout extends RelativeLayout {

    ArrayList<GetBabysReturn.BabyItem> mList = new ArrayList<>();
    /**
     * This is the running total of every scrollBy applied to mListLayout. It must change with each
     * scrollBy so that setData can undo or correct the scroll.
     */
    int mListLayoutScrollX;
    ClipViewPager mBottomViewPager;
    LinearLayout mListLayout;
    RelativeLayout mTvLayout;
    int mCurrentPosition;
    private int mAvatorWidth;
    private TextView mDiggTv;
    private RelativeLayout mDiggLayout;
    private ImageView mDiggIcon;
    ImageView mDiggAnima;
    private int mLastPosition;
    private TubatuAdapter mTubatuAdapter;
    /**
     * Static, so the last selected baby carries over between setData calls and between instances.
     * 0 means no selection yet.
     */
    public static int mLastBabyId;
    ScalePageTransformer mPageTransformer;
    PageSelectListener mPageSelectListener;

    public HomeHeadLayout(Context context) {
        super(context);
    }

    public HomeHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rounds the row scroll up to the next whole avatar. With width 100, a scroll of 250 or of 200
     * both give 300. A zero width or zero scroll gives 0.
     */
    private int checkOffset() {
        if (mAvatorWidth == 0 || mListLayoutScrollX == 0) return 0;
        return (mListLayoutScrollX / mAvatorWidth + 1) * mAvatorWidth;
    }
    
    // Scales a pager offset to the width of one avatar in the strip above it
    final int getChildOffset(int offset) {
        int result = 0;
        // Needs at least one avatar child. Width is measured width plus left padding, and it is
        // cached only once it is non-zero.
        View view = mListLayout.getChildAt(0);
        int width = view.getMeasuredWidth() + view.getPaddingLeft();
        if (width != 0) {
            mAvatorWidth = width;
        }
        // Integer scaling that truncates. For example, offset 540, width 120 and screenWidth 1080 give
        // 60. Zero screenWidth gives 0.
        if (Counters.screenWidth != 0) {
            result = offset * width / Counters.screenWidth;
        }
        Logger.logInfo("xHori getChildOffset  result = " + result);
        return result;
    }

    // Position of the last selected baby, otherwise the middle of the list
    private int getPosition() {
        int result = 0;
        if (mLastBabyId != 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getBabyId() == mLastBabyId) {
                    result = i;
                    return result;
                }
            }
            // Middle index of the list: 5 babies give 2, 4 babies give 1, an empty list gives -1.
            result = mList.size() / 2 + mList.size()%2 - 1;
        } else {
            result = mList.size() / 2 + mList.size()%2 - 1;
        }
        return result;
    }

    /**
     * True only when mLastBabyId is set and that baby is still in mList.
     */
    private boolean isTruePosition() {
        boolean result = false;
        if (mLastBabyId != 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getBabyId() == mLastBabyId) {
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Precondition: position must be within mList. The baby id is stored statically so the next
     * setData can select it again.
     */
    final void setBottomInfo(int position) {
        mCurrentPosition = position;
        mLastPosition = mCurrentPosition;
        mLastBabyId = mList.get(HomeHeadLayout.this.mCurrentPosition).getBabyId();
        GetBabysReturn.BabyItem babyItem = mList.get(position);
        if (babyItem.getLikeStatus() == 1) {
            mDiggIcon.setImageResource(R.drawable.download_right);
        } else {
            mDiggIcon.setImageResource(R.drawable.download_noright);
        }
        mDiggTv.setText(String.valueOf(babyItem.getHappinessNum()));
    }

    final void startAnimation() {
        mDiggAnima.setVisibility(VISIBLE);
        if (mList.get(mCurrentPosition).getLikeStatus() == 1) {
            mDiggAnima.setImageResource(R.drawable.big_right);
        } else {
            mDiggAnima.setImageResource(R.drawable.big_noright);
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_to_top);
        mDiggAnima.startAnimation(animation);
        // The end callback reads mCurrentPosition when the animation finishes. If the page changes
        // meanwhile, the newly selected baby is the one dugg.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                mDiggAnima.setVisibility(GONE);
                if (mPageSelectListener != null) {
                    mPageSelectListener.diggBaby(mList.get(mCurrentPosition));
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBottomViewPager = (ClipViewPager) findViewById(R.id.qbb_tubatu);
        mListLayout = (LinearLayout) findViewById(R.id.qbb_mytinfo_horiclip);
        mTvLayout = (RelativeLayout) findViewById(R.id.qbb_mytinfo_tvlayout);
        mDiggTv = (TextView) findViewById(R.id.tv);
        mDiggLayout = (RelativeLayout) findViewById(R.id.qbb_mytinfo_right);
        mDiggIcon = (ImageView) findViewById(R.id.download_right);
        mDiggAnima = (ImageView) findViewById(R.id.download_anima);

        mPageTransformer = new ScalePageTransformer();
        // Adds a 55dp top margin to the avatar row, only below API 19. The params are edited in
        // place before the first layout.
        if (Build.VERSION.SDK_INT < 19) {
            //设置margin
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mListLayout.getLayoutParams();
            params.setMargins(0,ScreenTools.instance(getContext()).dip2px(55),0,0);
        }
    }

    /**
     * Precondition: data must be non-empty. With an empty list the position becomes -1 and
     * setBottomInfo throws.
     */
    public void setData(List<GetBabysReturn.BabyItem> data) {
        mList.clear();
        mList.addAll(data);

        mListLayout.removeAllViews();
        mTvLayout.removeAllViews();
        // Each baby gets one avatar and one text bar, in the same order, so index i addresses both
        // rows in onPageScrolled.
        for (int i = 0; i < mList.size(); i++) {
            final int position = i;
            View child = LayoutInflater.from(getContext()).inflate(R.layout.qbb_mytinfo_imageview, mListLayout, false);
            SimpleDraweeView draweeView = (SimpleDraweeView) child.findViewById(R.id.qbb_mytinfo_img);
            BadgeView badageView = (BadgeView) child.findViewById(R.id.qbb_mytinfo_hongdian);
            ImageView mGenderImg = (ImageView) child.findViewById(R.id.qbb_mytinfo_genderimg);
            badageView.setPadding(0, 0, 0, 0);

            GetAllNumReturn$BabyListItem babyListItem = UnreadCountManager.getInstance().getBabyItem(mList.get(i).getBabyId());
            int unreadNum = babyListItem.getNum();
            badageView.setBadgeCount(unreadNum);
            if (unreadNum > 0) {
                badageView.setVisibility(View.VISIBLE);
                badageView.setTextSize(6);
                badageView.setBadgeCount(unreadNum);
            } else {
                // With no unread count, a new baby gets a small empty badge; otherwise the badge
                // is hidden.
                if (babyListItem.getIsNew() == 1) {
                    badageView.setText("");
                    badageView.setTextSize(4);
                } else {
                    badageView.setVisibility(View.GONE);
                }
            }
            draweeView.setImageURI(Uri.parse(mList.get(i).getAvatarUrl()));
            Gender2 gender = Gender2.byValue.get(mList.get(i).getGender());
            switch (gender) {
                case FAMALE:
                    mGenderImg.setVisibility(View.VISIBLE);
                    mGenderImg.setImageResource(R.drawable.female_small);
                    break;
                case MALE:
                    mGenderImg.setVisibility(View.VISIBLE);
                    mGenderImg.setImageResource(R.drawable.male_small);
                    break;
                default:
                    mGenderImg.setVisibility(GONE);
                    break;
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the centred avatar opens that baby's home. Any other avatar moves
                    // the pager to it, and the pager then scrolls the row.
                    if (mCurrentPosition == position) {
                        BabyHomeActivity.launch(getContext(),mList.get(position).getBabyId());
                    } else {
                        mBottomViewPager.setCurrentItem(position,true);
                    }
                }
            });
            mListLayout.addView(child);

            View text = LayoutInflater.from(getContext()).inflate(R.layout.qbb_mytinfo_tvbar, mTvLayout, false);
            TextView textView = (TextView) text.findViewById(R.id.qbb_content_age);
            textView.setText(mList.get(i).getAgeInfo());
            TextView textView02 = (TextView) text.findViewById(R.id.qbb_content_weight);
            // The placeholder is used only when height and weight are both blank. If just one is
            // set, it is shown alone.
            if (!ValidationUtils.isNotBlank(mList.get(i).getHeight()) && !ValidationUtils.isNotBlank(mList.get(i).getWeight())) {
                textView02.setText(getResources().getString(R.string.weight_height));
            } else {
                textView02.setText((StringUtils.nullToEmpty(mList.get(i).getHeight()) + "  " + StringUtils.nullToEmpty(mList.get(i).getWeight())).trim());
            }
            TextView textView03 = (TextView) text.findViewById(R.id.qbb_content_image);
            textView03.setText(getResources().getString(R.string.img_num, mList.get(i).getShareCount()));
            TextView textView04 = (TextView) text.findViewById(R.id.qbb_content_rank);
            textView04.setText(getResources().getString(R.string.ranks, mList.get(i).getRank()));
            mTvLayout.addView(text);
        }

        mCurrentPosition = getPosition();
        // Realigns the row on the remembered baby. For example, width 100, 5 babies (middle 2),
        // current 4 and scroll 0 give a scroll of 200. The scroll is applied only when it is at
        // least one avatar width.
        if (isTruePosition()) {
            int position = mList.size() / 2 + mList.size()%2 - 1;
            Logger.logInfo("xHori checkOffset after" + mListLayoutScrollX);
            int scroll = (mCurrentPosition - position)*mAvatorWidth - mListLayoutScrollX;
            if (mAvatorWidth - Math.abs(scroll) <= 0) {
                mListLayoutScrollX += scroll;
                Logger.logInfo("xHori pipei scroll " + scroll);
                mListLayout.scrollBy(scroll,0);
            }

        } else if (mListLayoutScrollX != 0) {
            Logger.logInfo("xHori checkOffset after" + mListLayoutScrollX);
            Logger.logInfo("xHori jisuan  scroll " + mListLayoutScrollX);
            mListLayout.scrollBy(-mListLayoutScrollX,0);
            mListLayoutScrollX = 0;
        }

        mBottomViewPager.setChangeViewCallback(new ClipViewPager.ChangeViewCallback() {
            // State is fresh for each setData. It holds the previous callback's values so pixel
            // deltas can be computed.
            private int lastPostionOffset = 0;
            private int lastPosition = 0;

            @Override
            public void changeView(boolean isPipei, boolean isMoveOut) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, boolean isFirst, boolean isBig) {
                Logger.logInfo("xHori--" + position + "--" + lastPosition + "--" + positionOffsetPixels + "--" + lastPostionOffset);
                int count = mListLayout.getChildCount();
                int offset = positionOffsetPixels - lastPostionOffset;
                // Moving forward past a page boundary restarts positionOffsetPixels, so one page
                // (screenWidth) is added back. With screenWidth 1000, going from 900 on page 1 to 50 on page 2
                // gives 150.
                if (lastPosition < position) {
                    offset = positionOffsetPixels - lastPostionOffset + Counters.screenWidth;
                } else if (lastPosition > position) {
                    offset = positionOffsetPixels - (Counters.screenWidth - lastPostionOffset);
                }
                Logger.logInfo("xHori-- offset = " + offset);
                int x = getChildOffset(offset);
                // Updated before the scroll check, so a step that is skipped is not counted again
                // later.
                lastPostionOffset = positionOffsetPixels;
                lastPosition = position;
                for (int i = 0; i < count; i++) {
                    ViewGroup child = (ViewGroup) mListLayout.getChildAt(i);
                    // Signed distance in pages from the scroll position, 0 when centred. For
                    // example, i 3, position 2 and offset 0.5 give 0.5.
                    float dis = i - position - positionOffset;
                    mPageTransformer.transformPage(child.getChildAt(0), dis);
                    View textLayout =  mTvLayout.getChildAt(i);
                    mPageTransformer.changeViewAlpha(textLayout,dis);
                }
                // The row does not scroll at a resting offset or when the scaled step rounds to 0.
                if (positionOffsetPixels != 0 && x != 0) {
                    Logger.logInfo("xHori x = " + x);
                    mListLayoutScrollX += x;
                    mListLayout.scrollBy(x, 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                setBottomInfo(position);
                if (mPageSelectListener != null) {
                    mPageSelectListener.onPageSelect(mList.get(position));
                }
            }
        });

        // The adapter holds mList itself, not a copy, so the clear and addAll above have already
        // updated its data.
        if (mTubatuAdapter == null) {
            mTubatuAdapter = new TubatuAdapter(getContext(), mList);
        } else {
            mTubatuAdapter.setData(mList);
        }
        mBottomViewPager.setAdapter(mTubatuAdapter);

        Logger.logInfo("xHori setCurrentItem = " + mCurrentPosition);
        mBottomViewPager.setCurrentItem(mCurrentPosition, true);

        Logger.logInfo("xHori mLastPosition = " + mLastPosition);
        // Set directly so the digg row shows mCurrentPosition whether or not a page-selected
        // callback follows.
        setBottomInfo(mCurrentPosition);

        // The listener is replaced on every setData.
        mDiggLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation();
            }
        });
    }

    public void setPageSelectListener(PageSelectListener pageSelectListener) {
        this.mPageSelectListener = pageSelectListener;
    }

    public interface PageSelectListener {
        void onPageSelect(GetBabysReturn.BabyItem item);

        void diggBaby(GetBabysReturn.BabyItem item);
    }

    public static class TubatuAdapter extends RecyclingPagerAdapter {

        List<GetBabysReturn.BabyItem> mList;
        Context mContext;

        public TubatuAdapter(Context context,List<GetBabysReturn.BabyItem> list) {
            this.mList = list;
            this.mContext = context;
        }
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.qbb_mytinfo_tubatuitem, parent, false);
            }
            SimpleDraweeView draweeView = (SimpleDraweeView) convertView.findViewById(R.id.qbb_mytinfo_tubatuimg);
            if (ValidationUtils.isNotBlank(mList.get(i).getCoverUrl())) {
                draweeView.setImageURI(Uri.parse(mList.get(i).getCoverUrl()));
            } else {
                draweeView.setImageURI(Uri.parse("res:///" + R.drawable.ic_default_girl));
            }
            // Rebound on every getView, so a recycled view opens the baby at the current i.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BabyHomeActivity_.class);
                    intent.putExtra(IntentKey.BABY_ID.key, mList.get(i).getBabyId());
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }

        public void setData(List<GetBabysReturn.BabyItem> data) {
            this.mList = data;
        }
    }
}
