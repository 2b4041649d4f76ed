package jf.popup.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * Full-screen popup over an activity. The constructor builds the content with createView(), so a
 * subclass can look its views up right after super(context) returns; subclass fields that
 * createView() assigns must not have initializers, or those would overwrite the assignment.
 * show() plays createShowAnimation() on getAnimationView(); a click on getDismissView() closes it.
 */
public abstract class BasePopup {

    protected Activity context;
    private PopupWindow popupWindow;
    private View animationView;

    public BasePopup(Activity context) {
        this.context = context;
        View popupView = createView();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background and focus let the back key and outside touches close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        animationView = getAnimationView();
        View dismissView = getDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Builds the whole content of the popup. Called once, from the constructor.
     */
    public abstract View createView();

    /**
     * The view that plays the show animation, usually the panel inside the content.
     */
    public abstract View getAnimationView();

    protected abstract Animation createShowAnimation();

    /**
     * The view whose click closes the popup, usually the dimmed area around the panel; null for
     * none.
     */
    protected abstract View getDismissView();

    /**
     * A vertical move from fromY to toY pixels, relative to the view's own position.
     */
    protected Animation createAnimation(int fromY, int toY, int duration) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(duration);
        return animation;
    }

    public void show() {
        if (context.isFinishing() || popupWindow.isShowing()) {
            return;
        }
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation animation = createShowAnimation();
        if (animationView != null && animation != null) {
            animationView.startAnimation(animation);
        }
    }

    public void showPopup() {
        show();
    }

    public void showPopupWindow() {
        show();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
