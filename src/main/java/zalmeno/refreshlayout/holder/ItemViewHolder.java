package zalmeno.refreshlayout.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView holder of one row view. Child views are looked up once by id and kept, so a
 * recycled row does not search its view tree again on every bind.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The child view with this id, or null if the row has none.
     */
    public View findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The child view with this id, cast to the given type.
     */
    public <T> T findView(int id, Class<T> type) {
        return type.cast(findView(id));
    }
}
