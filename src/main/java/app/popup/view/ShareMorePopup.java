package app.popup.view;

import android.app.Activity;
import android.widget.TextView;

/**
 * Bottom menu for one share: detail, edit and delete, then cancel. All three entries are shown
 * until a caller hides one through its getter.
 */
public class ShareMorePopup extends ActionSheetPopup {

    private OnShareMenuClickListener menuListener;

    public ShareMorePopup(Activity context) {
        super(context);
        setTexts("查看详情", "编辑", "删除", "取消");
    }

    public TextView getDetailView() {
        return getItemView(0);
    }

    public TextView getEditView() {
        return getItemView(1);
    }

    public TextView getDelView() {
        return getItemView(2);
    }

    public void setOnMenuClickListener(OnShareMenuClickListener listener) {
        this.menuListener = listener;
    }

    @Override
    protected void onItemClick(int index) {
        if (menuListener == null) {
            return;
        }
        switch (index) {
            case 0:
                menuListener.onMenuClick(ShareMenuItem.DETAIL);
                break;
            case 1:
                menuListener.onMenuClick(ShareMenuItem.EDIT);
                break;
            case 2:
                menuListener.onMenuClick(ShareMenuItem.DEL);
                break;
        }
    }
}
