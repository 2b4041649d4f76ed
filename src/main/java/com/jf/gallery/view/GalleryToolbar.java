/*
 * Wraps a green Toolbar with a three-item menu whose visible items depend on a type value. That
 * value comes from the type attribute at inflation and can be changed later through setType. Menu
 * taps and the navigation icon are routed to a single ToolbarListener. The menu items must be
 * looked up before setType is first applied.
 */
package com.jf.gallery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdeno.qbaobei.R;

/**
 * 图片选择器ToolBar，主要用于对toolbar各种样式的定制
 */
public class GalleryToolbar extends RelativeLayout implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    private Toolbar toolbar;
    private int type;//类型
    private MenuItem secondMenuItem, firstMenuItem, thirdMenuItem;//菜单项

    private ToolbarListener listener;

    public GalleryToolbar(Context context) {
        super(context);
        initView(context, null);
    }

    public GalleryToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GalleryToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Index 0 of the GalleryToolbar styleable holds the type. With no attribute set, the
        // default of 0 hides all three items.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalleryToolbar);
        type = typedArray.getInt(0, 0);
        typedArray.recycle();

        // Inflating with this as the root attaches the layout's views to this RelativeLayout and
        // returns this view itself.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.gallery_view_toolbar, this);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.color.color_green);

        toolbar.inflateMenu(R.menu.menu_toolbar);
        firstMenuItem = toolbar.getMenu().findItem(R.id.action_first);
        secondMenuItem = toolbar.getMenu().findItem(R.id.action_second);
        thirdMenuItem = toolbar.getMenu().findItem(R.id.action_third);
        // This call must follow the three findItem calls, because setType dereferences all three
        // menu items.
        setType(type);

        toolbar.setNavigationOnClickListener(this);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The method returns true for every item, so a tap counts as handled even for unknown ids
        // or when no listener is set.
        int id = menuItem.getItemId();
        if (id == R.id.action_second) {
            if (listener != null)
                listener.onSecondAction();
        } else if (id == R.id.action_first) {
            if (listener != null)
                listener.onFirstAction();
        } else if (id == R.id.action_third) {
            if (listener != null)
                listener.onThirdAction();
        }
        return true;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onClick(View v) {
        if (listener != null)
            listener.onNavigationClick();
    }

    public void setGalleryToolbarLinstener(ToolbarListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    /**
     * Only changes visibility; the value is not stored in the type field. Type 1 shows the first
     * and second actions, 3 shows only the third, and 2 or any other value hides all three.
     */
    public void setType(int type) {
        if (type == 1) {
            secondMenuItem.setVisible(true);
            firstMenuItem.setVisible(true);
            thirdMenuItem.setVisible(false);
        } else if (type == 2) {
            secondMenuItem.setVisible(false);
            firstMenuItem.setVisible(false);
            thirdMenuItem.setVisible(false);
        } else if (type == 3) {
            secondMenuItem.setVisible(false);
            firstMenuItem.setVisible(false);
            thirdMenuItem.setVisible(true);
        } else {
            secondMenuItem.setVisible(false);
            firstMenuItem.setVisible(false);
            thirdMenuItem.setVisible(false);
        }
    }
}
