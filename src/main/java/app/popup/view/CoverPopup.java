/*
 * Action sheet with two rows whose first row hands EDIT_COVER to the menu listener; the second
 * row, and any tap while no listener is set, only closes the sheet.
 */
package app.popup.view;

import android.app.Activity;

/**
 * Bottom menu for an existing cover: "修改封面" reports CoverMenuItem.EDIT_COVER, "取消" only
 * closes.
 */
public class CoverPopup extends ActionSheetPopup {

    private OnCoverMenuClickListener menuListener;

    public CoverPopup(Activity context) {
        super(context);
        setTexts("修改封面", "取消");
    }

    public void setOnMenuClickListener(OnCoverMenuClickListener listener) {
        this.menuListener = listener;
    }

    @Override
    protected void onItemClick(int index) {
        if (index == 0 && menuListener != null) {
            menuListener.onMenuClick(CoverMenuItem.EDIT_COVER);
        }
    }
}
