/*
 * Builds its own layout in code, a text line over a horizontal bar, and setProgress updates both.
 * Progress reported before onCreate has built the views is dropped, so the first update shown is
 * the one after the dialog opens.
 */
package com.obdeno.qbaobei;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The dialog shown while a required update downloads: a bar and the percentage done. It cannot
 * be cancelled; the updater closes it when the download ends.
 */
class LoadingDialog extends Dialog {
    final AppUpdater updater;

    private ProgressBar progressBar;
    private TextView progressText;

    LoadingDialog(AppUpdater updater, Context context, int theme) {
        super(context, theme);
        this.updater = updater;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // 20 density-independent pixels in pixels, e.g. 40 px at density 2.
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        progressText = new TextView(getContext());
        // The horizontal style gives a bar that fills to a value; the default ProgressBar is a
        // spinner without progress.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressText);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        // Shows "0%" at once instead of an empty text until the first update arrives.
        setProgress(0);
    }

    /**
     * Shows the percentage done, 0 to 100.
     */
    void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressText.setText("正在下载 " + progress + "%");
        }
    }
}
