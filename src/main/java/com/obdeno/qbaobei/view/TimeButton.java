package com.obdeno.qbaobei.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button for sending a verification code. startTime() disables it and counts 60 seconds down on
 * its label; afterwards the label set by setTextBefore comes back and the button is enabled.
 */
public class TimeButton extends Button {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private String textBefore = "";
    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The label shown while no countdown runs.
     */
    public void setTextBefore(String text) {
        this.textBefore = text;
        if (timer == null) {
            setText(text);
        }
    }

    public void startTime() {
        stopTimer();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText(textBefore);
            }
        };
        timer.start();
    }

    /**
     * Stops a running countdown; call it when the screen goes away.
     */
    public void onDestroy() {
        stopTimer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
