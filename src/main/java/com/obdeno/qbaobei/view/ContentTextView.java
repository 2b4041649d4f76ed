/*
 * A text block that collapses to initLines lines behind a "see more"/"put up" button.
 * setContentText applies tagged text through SpanUtil and either restores a known LoadMoreState
 * (MORE, ALL or GONE) or, for any other value, measures the line count after layout and reports
 * the result through onInit so the caller can pass it back next time. Clicking the button toggles
 * between MORE and ALL and tells the listener which way it went. mBindSeq ties each posted
 * measurement to the bind that started it.
 */
package com.obdeno.qbaobei.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.chat.LoadMoreState;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.TagInfo;

import java.util.List;

public class ContentTextView extends LinearLayout implements View.OnClickListener {
    private String TAG = "ContentTextView";
    TextView moreTv;
    private Button moreBtn;


    public ContentTextView(Context context) {
        this(context, null);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_textview_bar, this);

        moreTv = (TextView) findViewById(R.id.more_tv);

        moreBtn = (Button) findViewById(R.id.more_btn);
        moreBtn.setOnClickListener(this);
    }

    /**
     * Serves both as the line count at or above which the button appears and as the max lines
     * shown while collapsed.
     */
    int initLines = 6;
    OnClickMoreListener onClickMoreListener;
    LoadMoreState mLineType;
    /**
     * Incremented by every setContentText call. A posted measurement captures it and drops its
     * result if the view was rebound before the runnable ran.
     */
    private int mBindSeq;

    public void setOnClickMoreListener(OnClickMoreListener lis) {
        this.onClickMoreListener = lis;
    }

    /**
     * Posting to moreTv delays the check until after layout, when getLayout is normally non-null.
     * If the layout is still null, mLineType keeps the value passed in and no onInit is sent. At
     * exactly 6 lines the state is already MORE.
     */
    private void getLineNum() {
        final int seq = mBindSeq;
        moreTv.post(new Runnable() {
            @Override
            public void run() {
                if (seq != mBindSeq) {
                    return;
                }
                Layout layout = moreTv.getLayout();
                CharSequence str = moreTv.getText();
                if (layout != null) {
                    if (layout.getLineCount() >= initLines) {
                        mLineType = LoadMoreState.MORE;
                    } else {
                        mLineType = LoadMoreState.GONE;
                    }
                    if(onClickMoreListener != null){
                        onClickMoreListener.onInit(mLineType);
                    }
                }
                initMyTextView();
            }
        });
    }

    /**
     * Handles only MORE and GONE; any other state leaves the view as it is.
     */
    final void initMyTextView() {
        if (mLineType == LoadMoreState.MORE) {
            moreTv.setMaxLines(initLines);
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setText(getContext().getString(R.string.see_more));
        } else if (mLineType == LoadMoreState.GONE) {
            moreTv.setMaxLines(initLines);
            moreBtn.setVisibility(View.GONE);
        }
    }

    /**
     * From MORE, the text expands to ALL; from any other state, it collapses back to MORE. The
     * listener is called before mLineType changes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_btn:
                if (mLineType == LoadMoreState.MORE) {
                    if (onClickMoreListener != null)
                        onClickMoreListener.onAll();
                    mLineType = LoadMoreState.ALL;
                    moreTv.setMaxLines(Integer.MAX_VALUE);
                    moreBtn.setVisibility(View.VISIBLE);
                    moreBtn.setText(getContext().getString(R.string.put_up_text));
                } else {
                    if (onClickMoreListener != null)
                        onClickMoreListener.onMore();
                    mLineType = LoadMoreState.MORE;
                    moreTv.setMaxLines(initLines);
                    moreBtn.setVisibility(View.VISIBLE);
                    moreBtn.setText(getContext().getString(R.string.see_more));
                }
                break;

            default:
                break;
        }
    }

    public interface OnClickMoreListener {
        void onMore();

        void onAll();

        void onInit(LoadMoreState type);
    }

    /**
     * mBindSeq is incremented on every bind, including known states, so a measurement still
     * pending from an earlier text is always discarded.
     */
    public void setContentText(Context context, String content, List<TagInfo> tag, LoadMoreState type) {
        SpanUtil.addTagInfo(context, content, tag, moreTv);
        mLineType = type;
        mBindSeq++;
        if (mLineType == LoadMoreState.MORE) {
            moreTv.setMaxLines(initLines);
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setText(getContext().getString(R.string.see_more));
        } else if (mLineType == LoadMoreState.ALL) {
            moreTv.setMaxLines(Integer.MAX_VALUE);
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setText(getContext().getString(R.string.put_up_text));
        } else if (mLineType == LoadMoreState.GONE) {
            moreTv.setMaxLines(initLines);
            moreBtn.setVisibility(View.GONE);
        } else {
            getLineNum();
        }
    }

    /**
     * Sets plain text and hides the button without touching mLineType, maxLines or mBindSeq.
     */
    public void setMoreTv(CharSequence content) {
        moreTv.setText(content, TextView.BufferType.SPANNABLE);
        moreTv.setVisibility(View.VISIBLE);
        moreBtn.setVisibility(View.GONE);
    }
}
