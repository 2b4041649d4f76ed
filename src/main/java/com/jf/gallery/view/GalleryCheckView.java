package com.jf.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 重写CheckBox的AccessibilityClassName方法
 * 使改控件能够兼容无障碍功能
 */
public class GalleryCheckView extends CheckBox {

    public GalleryCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public GalleryCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context,AttributeSet attrs){
    }

    /**
     * Accessibility services receive the CheckBox class name rather than this subclass name, as
     * the class comment intends.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return CheckBox.class.getName();
    }
}
