package app.popup.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small bar shown to the left of a feed's comment button, with a like entry and a comment entry.
 * The like entry shows the label last given to setItemText/setLikeItem and carries its code as
 * the view tag; a tap on it goes to both listeners and closes the bar. The comment entry shows
 * only while a PopupActionCallbacks is set and hands it the anchor view.
 */
public class LikePopupMenu {

    /**
     * Receives the code and label of the like entry when it is tapped.
     */
    public interface LikeActionListener {
        void onAction(int actionType, String actionName);
    }

    private final Activity context;
    private final PopupWindow popupWindow;
    private final LinearLayout contentView;
    private final TextView likeView;
    private final View dividerView;
    private final TextView commentView;
    private View anchorView;
    private LikeActionListener actionListener;
    private PopupActionCallbacks popupListener;

    public LikePopupMenu(Activity context) {
        this.context = context;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xee333333);
        background.setCornerRadius(dp(4));
        contentView.setBackgroundDrawable(background);

        likeView = createEntry();
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (actionListener != null && likeView.getTag() != null) {
                    actionListener.onAction((Integer) likeView.getTag(), likeView.getText().toString());
                }
                if (popupListener != null) {
                    popupListener.onActionSelected(likeView, likeView);
                }
            }
        });
        dividerView = new View(context);
        dividerView.setBackgroundColor(0xff222222);
        commentView = createEntry();
        commentView.setText("评论");
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (popupListener != null) {
                    popupListener.onInputClick(anchorView);
                }
            }
        });
        int height = dp(38);
        contentView.addView(likeView, new LinearLayout.LayoutParams(dp(80), height));
        contentView.addView(dividerView, new LinearLayout.LayoutParams(1, height - dp(16)));
        ((LinearLayout.LayoutParams) dividerView.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
        contentView.addView(commentView, new LinearLayout.LayoutParams(dp(80), height));

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets an outside touch or the back key close the bar.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    private TextView createEntry() {
        TextView entry = new TextView(context);
        entry.setGravity(Gravity.CENTER);
        entry.setTextColor(Color.WHITE);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return entry;
    }

    /**
     * Sets the like entry's label and the code reported when it is tapped.
     */
    public void setItemText(int code, String text) {
        likeView.setTag(code);
        likeView.setText(text);
    }

    public void setLikeItem(int code, String text) {
        setItemText(code, text);
    }

    public void setOnActionListener(LikeActionListener listener) {
        this.actionListener = listener;
    }

    public void setPopupListener(PopupActionCallbacks listener) {
        this.popupListener = listener;
    }

    /**
     * Shows the bar to the left of the anchor, centred on it vertically.
     */
    public void showAt(View anchor) {
        anchorView = anchor;
        int commentVisibility = popupListener != null ? View.VISIBLE : View.GONE;
        commentView.setVisibility(commentVisibility);
        dividerView.setVisibility(commentVisibility);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] - contentView.getMeasuredWidth() - dp(4);
        int y = location[1] + (anchor.getHeight() - contentView.getMeasuredHeight()) / 2;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void show(View anchor) {
        showAt(anchor);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
