package app.popup.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jf.popup.base.BasePopup;

/**
 * Bottom sheet with one row per text given to setTexts. A tap on a row reports the row's
 * zero-based index to the ItemClickListener and then closes the sheet; a tap on the dimmed area
 * only closes it.
 */
public class ActionSheetPopup extends BasePopup {

    private FrameLayout maskView;
    private LinearLayout sheetView;
    private List<TextView> itemViews;
    private ItemClickListener listener;

    public ActionSheetPopup(Activity context) {
        super(context);
    }

    @Override
    public View createView() {
        maskView = new FrameLayout(context);
        maskView.setBackgroundColor(0x80000000);
        sheetView = new LinearLayout(context);
        sheetView.setOrientation(LinearLayout.VERTICAL);
        sheetView.setBackgroundColor(Color.WHITE);
        // Clickable so a tap between rows does not fall through to the mask.
        sheetView.setClickable(true);
        maskView.addView(sheetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return maskView;
    }

    /**
     * Replaces the rows: the first text gets index 0, the next 1, and so on.
     */
    public void setTexts(String... texts) {
        sheetView.removeAllViews();
        itemViews = new ArrayList<>();
        int rowHeight = dp(48);
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView itemView = new TextView(context);
            // Rows after the first draw a 1px line on top, so hiding a row hides its line too.
            if (i > 0) {
                LayerDrawable background = new LayerDrawable(new Drawable[]{
                        new ColorDrawable(0xffe5e5e5), new ColorDrawable(Color.WHITE)});
                background.setLayerInset(1, 0, 1, 0, 0);
                itemView.setBackgroundDrawable(background);
            }
            itemView.setText(texts[i]);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextColor(0xff333333);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(index);
                    dismiss();
                }
            });
            sheetView.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            itemViews.add(itemView);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The row built for the text at index in the last setTexts call.
     */
    protected TextView getItemView(int index) {
        return itemViews.get(index);
    }

    /**
     * Runs before the sheet closes.
     */
    protected void onItemClick(int index) {
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public View getAnimationView() {
        return sheetView;
    }

    @Override
    protected Animation createShowAnimation() {
        return createAnimation(500, 0, 300);
    }

    @Override
    protected View getDismissView() {
        return maskView;
    }
}
