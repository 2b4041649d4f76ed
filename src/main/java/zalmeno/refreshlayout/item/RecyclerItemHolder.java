package zalmeno.refreshlayout.item;

import android.content.Context;

/**
 * One row type of a RecyclerAdapter list. A subclass inflates its row view in the constructor and
 * wraps it in an ItemViewHolder, which getReusableComponent hands to the RecyclerView. The adapter
 * calls fitEvents once, when the row is created, and fitDatas each time the row shows a position.
 */
public abstract class RecyclerItemHolder {

    public Context mContext;

    public RecyclerItemHolder(Context context) {
        mContext = context;
    }

    /**
     * Fills the row's views from the data at this adapter position.
     */
    public abstract void fitDatas(int position);

    /**
     * Attaches the row's listeners.
     */
    public abstract void fitEvents();

    /**
     * The ItemViewHolder that wraps this row's view.
     */
    public abstract Object getReusableComponent();
}
