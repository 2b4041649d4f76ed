package com.obdeno.qbaobei.view.titbar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.qbaobei.R;

/**
 * Title bar that fills the container it is given: a back area on the left (an optional image and
 * the left title), the centred title, and a right area holding either a text or an image button.
 * The back image and the right area's contents stay hidden until set.
 */
public class CustomTitleBar extends RelativeLayout {

    private static final int TEXT_COLOR = 0xff333333;

    /**
     * Title of the screen that opened this one, shown as the left title by the activity.
     */
    public String preTitle;

    private RelativeLayout leftBackRl;
    private ImageView imgBack;
    private TextView leftTitle;
    private TextView centerTitle;
    private RelativeLayout rightRl;
    private TextView rightTextView;
    private TextView rightButton;

    public CustomTitleBar(Context context, FrameLayout container) {
        super(context);
        initView();
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initView() {
        leftBackRl = new RelativeLayout(getContext());
        leftBackRl.setPadding(dp(12), 0, dp(12), 0);
        imgBack = new ImageView(getContext());
        imgBack.setId(generateViewId());
        imgBack.setImageDrawable(createBackArrow());
        imgBack.setVisibility(GONE);
        LayoutParams imgBackParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgBackParams.addRule(CENTER_VERTICAL);
        leftBackRl.addView(imgBack, imgBackParams);
        leftTitle = createText(15);
        // The left title sits in a RelativeLayout: RecordActivity gives it RelativeLayout params.
        LayoutParams leftTitleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftTitleParams.leftMargin = dp(4);
        leftTitleParams.addRule(CENTER_VERTICAL);
        leftTitleParams.addRule(RIGHT_OF, imgBack.getId());
        leftBackRl.addView(leftTitle, leftTitleParams);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftBackRl, leftParams);

        centerTitle = createText(18);
        centerTitle.setTypeface(Typeface.DEFAULT_BOLD);
        centerTitle.setMaxWidth(dp(200));
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerTitle, centerParams);

        rightRl = new RelativeLayout(getContext());
        // Screens bind their right-hand action by this id (e.g. ChangeNameActivity_'s save).
        rightRl.setId(R.id.iv_right_button);
        rightRl.setPadding(dp(12), 0, dp(12), 0);
        rightTextView = createText(15);
        rightTextView.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightTextParams.addRule(CENTER_IN_PARENT);
        rightRl.addView(rightTextView, rightTextParams);
        rightButton = createText(15);
        rightButton.setVisibility(GONE);
        LayoutParams rightButtonParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightButtonParams.addRule(CENTER_IN_PARENT);
        rightRl.addView(rightButton, rightButtonParams);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightRl, rightParams);
    }

    private TextView createText(int sp) {
        TextView text = new TextView(getContext());
        text.setTextColor(TEXT_COLOR);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    /**
     * A "<" drawn in the text colour, the default back image.
     */
    private ShapeDrawable createBackArrow() {
        Path path = new Path();
        path.moveTo(10, 2);
        path.lineTo(3, 10);
        path.lineTo(10, 18);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 12, 20));
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.getPaint().setAntiAlias(true);
        arrow.getPaint().setColor(TEXT_COLOR);
        arrow.setIntrinsicWidth(dp(12));
        arrow.setIntrinsicHeight(dp(20));
        return arrow;
    }

    public TextView setLeftTitle(String title) {
        leftTitle.setText(title);
        return leftTitle;
    }

    public RelativeLayout getLeftBackRl() {
        return leftBackRl;
    }

    /**
     * Shows the back image, the "<" arrow unless setImgBackIcon replaced it.
     */
    public ImageView setImgBack() {
        imgBack.setVisibility(VISIBLE);
        return imgBack;
    }

    /**
     * Shows the given image in place of the back arrow.
     */
    public ImageView setImgBackIcon(int resId) {
        imgBack.setImageResource(resId);
        imgBack.setVisibility(VISIBLE);
        return imgBack;
    }

    public TextView setCenterTitle(String title) {
        centerTitle.setText(title);
        return centerTitle;
    }

    public String getCenterTitleString() {
        return centerTitle.getText().toString();
    }

    /**
     * Shows a text on the right instead of the image button; the caller may add a click listener
     * to the returned view or to getRightRl().
     */
    public TextView setRightTextView(String text) {
        rightRl.setVisibility(VISIBLE);
        rightButton.setVisibility(GONE);
        rightTextView.setVisibility(VISIBLE);
        rightTextView.setText(text);
        return rightTextView;
    }

    /**
     * Shows the button on the right instead of the text; with an empty text it takes the size of
     * the background the caller gives it.
     */
    public View setRightButton(String text) {
        rightRl.setVisibility(VISIBLE);
        rightTextView.setVisibility(GONE);
        rightButton.setVisibility(VISIBLE);
        rightButton.setText(text);
        return rightButton;
    }

    public RelativeLayout getRightRl() {
        return rightRl;
    }

    /**
     * A disabled right area takes no taps and is drawn faded.
     */
    public void setRightEnabled(boolean enabled) {
        rightRl.setEnabled(enabled);
        rightTextView.setEnabled(enabled);
        rightButton.setEnabled(enabled);
        rightRl.setAlpha(enabled ? 1f : 0.5f);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
