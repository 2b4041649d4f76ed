/*
 * Shows a popup inflated from a layout with three text items, and gives BasePopup its show
 * animation and tap-to-dismiss area through overridden hooks. createView stores the inflated root
 * in popupView, and every lookup here depends on it. The constructor then wires the three items to
 * onClick. A tap on an item reports its index to the registered ItemClickListener and closes the
 * popup.
 */
package app.popup.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import jf.popup.R;
import jf.popup.base.BasePopup;

public class SlideFormBottomPopup extends BasePopup implements View.OnClickListener {

    /**
     * Has no initializer, so if createView runs inside the superclass constructor, the value it
     * assigns is not reset afterwards.
     */
    private View popupView;
    private ItemClickListener listener;

    public SlideFormBottomPopup(Activity context) {
        super(context);
        bindClickListeners();
    }

    private void bindClickListeners() {
        // If popupView is still null here, no item gets a click listener and taps are never
        // reported.
        if (popupView != null){
            popupView.findViewById(R.id.popupSlideFormBottom_1).setOnClickListener(this);
            popupView.findViewById(R.id.popupSlideFormBottom_2).setOnClickListener(this);
            popupView.findViewById(R.id.popupSlideFormBottom_3).setOnClickListener(this);
        }
    }

    @Override
    public View createView() {
        popupView=LayoutInflater.from(context).inflate(R.layout.popup_slide_from_bottom, null);
        return popupView;
    }

    public void setTexts(String first,String second,String third){
        ((TextView) popupView.findViewById(R.id.popupSlideFormBottom_1)).setText(first);
        ((TextView) popupView.findViewById(R.id.popupSlideFormBottom_2)).setText(second);
        ((TextView) popupView.findViewById(R.id.popupSlideFormBottom_3)).setText(third);
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public View getAnimationView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation createShowAnimation() {
        return createAnimation(500, 0, 300);
    }

    @Override
    protected View getDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    public TextView getFirstText(){
        return (TextView) popupView.findViewById(R.id.popupSlideFormBottom_1);
    }
    public TextView getSecondText(){
        return (TextView) popupView.findViewById(R.id.popupSlideFormBottom_2);
    }

    @Override
    public void onClick(View v) {
        // The first item reports 0 and the second 1, the third reports nothing, and every branch
        // then reaches dismiss().
        if (v.getId() == R.id.popupSlideFormBottom_1){
            if (listener!=null)listener.onItemSelected(0);
        }else if (v.getId() == R.id.popupSlideFormBottom_2){
            if (listener!=null)listener.onItemSelected(1);
        }else if (v.getId() == R.id.popupSlideFormBottom_3){
        }
        dismiss();
    }
}
