/*
 * Shows a titled, centred list over a dimmed mask, built from parallel id and text lists so that a
 * tapped row reports its id rather than its position. createView builds the mask, panel, title and
 * list; the constructor then fills the list and links positions to ids. Callers choose a fixed or
 * a wrapping list height.
 */
package app.popup.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jf.popup.base.BasePopup;

/**
 * Centered panel with a title and a list of rows built by ListPopupBuilder. A picked row's id goes
 * to the OnItemSelectListener and the popup stays open until dismissPopup(); a tap on the dimmed
 * area closes it.
 */
public class ListPopup extends BasePopup {

    /**
     * Height of the title and the unit for the fixed list height; dp(48) is 96px at density 2, so
     * five rows give 480px.
     */
    private static final int ROW_HEIGHT_DP = 48;
    private static final int FIXED_ROWS = 5;

    private FrameLayout maskView;
    private LinearLayout panelView;
    private TextView titleView;
    private ListView listView;
    private List<Integer> ids;
    private OnItemSelectListener listener;

    /**
     * Package-private so that rows come from ListPopupBuilder, which adds ids and texts in pairs;
     * listView is used right after super(context), so it must exist by then.
     */
    ListPopup(Activity context, List<Integer> ids, List<String> texts) {
        super(context);
        // Copied so that later addItem calls on the same builder cannot shift the ids this popup
        // maps positions to.
        this.ids = new ArrayList<>(ids);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(texts)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Position indexes ids because rows were added in pairs: after addItem(7, "A")
                    // and addItem(3, "B"), tapping "B" gives position 1 and reports 3.
                    listener.onItemSelect(ListPopup.this.ids.get(position));
                }
            }
        });
    }

    @Override
    public View createView() {
        maskView = new FrameLayout(context);
        maskView.setBackgroundColor(0x80000000);
        panelView = new LinearLayout(context);
        panelView.setOrientation(LinearLayout.VERTICAL);
        panelView.setBackgroundColor(Color.WHITE);
        // Clickable so that taps on the panel are taken by it and do not reach the mask, which
        // closes the popup.
        panelView.setClickable(true);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xff333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        panelView.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP)));
        listView = new ListView(context);
        panelView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        panelParams.leftMargin = panelParams.rightMargin = dp(40);
        maskView.addView(panelView, panelParams);
        return maskView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The list keeps the height of five rows and scrolls.
     */
    public void useFixedHeight() {
        setListHeight(dp(ROW_HEIGHT_DP) * FIXED_ROWS);
    }

    /**
     * The list is as tall as its rows.
     */
    public void useWrapHeight() {
        setListHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setListHeight(int height) {
        // Reuses the list's LinearLayout params so that only the height changes; setLayoutParams
        // makes the change take effect.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height;
        listView.setLayoutParams(params);
    }

    public void setOnItemClickListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void dismissPopup() {
        dismiss();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public View getAnimationView() {
        return panelView;
    }

    @Override
    protected Animation createShowAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected View getDismissView() {
        return maskView;
    }
}
