/*
 * Builds a full-width load-more footer by inflating a layout into this LinearLayout and keeping
 * handles to its content area, spinner and hint text. A caller drives it with setState codes 1 to
 * 3, where any other value falls back to the idle prompt. It can also grow the content's bottom
 * margin to follow a drag and override the hint text. Both constructors run init, so the lookups
 * happen before any other call.
 */
package zalmeno.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RefreshFooterView extends LinearLayout {
    private Context context;
    private View footerContent;
    private View progressBar;
    private TextView hintTextView;

    public RefreshFooterView(Context context) {
        super(context);
        init(context);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // MATCH_PARENT (-1) width and WRAP_CONTENT (-2) height for the footer itself.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        setLayoutParams(lp);
        // Inflating with a null root drops the layout root's own params, so they are set
        // explicitly after addView.
        LinearLayout fit = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.layout_footer_view, (ViewGroup) null);
        addView(fit);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-1, -2);
        fit.setLayoutParams(lp2);
        this.footerContent = fit.findViewById(R.id.xlistview_footer_content);
        this.progressBar = fit.findViewById(R.id.footer_progressbar);
        this.hintTextView = (TextView) fit.findViewById(R.id.footer_hint_textview);
        this.hintTextView.setText("load more");
    }

    /**
     * Restores full width and wrap-content height on the content area and paints it white (-1 is
     * 0xFFFFFFFF); the cast needs the content's parent to be a LinearLayout.
     */
    public void resetFooterContent() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.footerContent.getLayoutParams();
        layoutParams.height = -2;
        layoutParams.width = -1;
        this.footerContent.setLayoutParams(layoutParams);
        this.footerContent.setBackgroundColor(-1);
    }

    public int getBottomMargin() {
        return ((LinearLayout.LayoutParams) this.footerContent.getLayoutParams()).bottomMargin;
    }

    /**
     * Negative values are ignored and leave the previous margin: -5 is dropped, while 40 leaves 40
     * pixels below the content.
     */
    public void setBottomMargin(int height) {
        if (height < 0) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.footerContent.getLayoutParams();
        lp.bottomMargin = height;
        this.footerContent.setLayoutParams(lp);
    }

    /**
     * Hides the spinner first so each branch reveals only what it needs. 1 shows the
     * release-to-load prompt, and 2 shows only the spinner. 3 removes the spinner from layout and
     * keeps the previous hint text. Any other value shows the load-more prompt.
     */
    public void setState(int state) {
        this.progressBar.setVisibility(4);
        if (state == 1) {
            this.hintTextView.setVisibility(0);
            this.hintTextView.setText("松手加载更多");
        } else if (state == 2) {
            this.progressBar.setVisibility(0);
            this.hintTextView.setVisibility(4);
        } else if (state == 3) {
            this.progressBar.setVisibility(8);
            this.hintTextView.setVisibility(0);
        } else {
            this.hintTextView.setVisibility(0);
            this.hintTextView.setText("加载更多");
        }
    }

    /**
     * Makes the hint visible with the given text and does not touch the spinner; it returns
     * silently if the hint view was not found.
     */
    public void setTextHint(CharSequence textHint) {
        if (this.hintTextView == null) {
            return;
        }
        this.hintTextView.setVisibility(0);
        this.hintTextView.setText(textHint);
    }
}
