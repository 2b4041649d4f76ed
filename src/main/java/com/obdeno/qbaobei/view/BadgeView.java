package com.obdeno.qbaobei.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Red rounded badge showing an unread count over another view. A count of 0 (or null text) hides
 * the badge; any other text, including "", shows it, so "" gives a plain red dot.
 */
public class BadgeView extends TextView {

    /**
     * False while TextView's constructor sets the initial text, so a visibility given in XML stays.
     */
    private boolean initialized;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        // A badge made in code stays hidden until it is given a count or a text.
        if (attrs == null) {
            setVisibility(View.GONE);
        }
    }

    private void init() {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT | Gravity.TOP));
        }
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dipToPx(5), dipToPx(1), dipToPx(5), dipToPx(1));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#d3321b"));
        background.setCornerRadius(dipToPx(9));
        setBackgroundDrawable(background);
        initialized = true;
    }

    /**
     * Every setText form ends here, so the visibility always follows the text.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (initialized) {
            if (text == null || text.toString().equals("0")) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        }
        super.setText(text, type);
    }

    /**
     * An empty text measures as a plain dot, whatever the padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getText().length() == 0) {
            setMeasuredDimension(dipToPx(8), dipToPx(8));
        }
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    /**
     * Where the badge sits over its target, as Gravity flags.
     */
    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = getBadgeParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Equal margins on all sides, in dp.
     */
    public void setBadgeMargin(int dipMargin) {
        setBadgeMargin(dipMargin, dipMargin, dipMargin, dipMargin);
    }

    /**
     * Margins from the target's edges, in dp.
     */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        FrameLayout.LayoutParams params = getBadgeParams();
        params.leftMargin = dipToPx(leftDipMargin);
        params.topMargin = dipToPx(topDipMargin);
        params.rightMargin = dipToPx(rightDipMargin);
        params.bottomMargin = dipToPx(bottomDipMargin);
        setLayoutParams(params);
    }

    private FrameLayout.LayoutParams getBadgeParams() {
        LayoutParams params = getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            return (FrameLayout.LayoutParams) params;
        }
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.TOP);
    }

    /**
     * Moves the badge over target. A target inside a FrameLayout gets the badge as a sibling;
     * otherwise the target is wrapped, in place, in a new FrameLayout that also holds the badge.
     * Calling it again with the same target (as a recycled row does) keeps the one wrapper.
     */
    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            parent.addView(this, getBadgeParams());
        } else {
            int index = parent.indexOfChild(target);
            LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(this, getBadgeParams());
            parent.addView(container, index, targetParams);
        }
    }

    private int dipToPx(float dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
