package zalmeno.refreshlayout.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import zalmeno.refreshlayout.R;
import zalmeno.refreshlayout.holder.ItemViewHolder;
import zalmeno.refreshlayout.item.RecyclerItemHolder;
import zalmeno.refreshlayout.listener.OnItemActionListener;

/**
 * Adapter over a data provider of type T. A subclass gives the row count and the view type of each
 * position from the provider, and a RecyclerItemHolder for each view type; the holder then binds
 * the provider's data itself.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    protected Context mContext;

    private T recyclerDataProvider;

    private OnItemActionListener recyclerAdapterListener;

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * A new row holder for this view type.
     */
    protected abstract RecyclerItemHolder getBaseViewHolder(int viewType);

    /**
     * Number of rows the data provider holds.
     */
    public abstract int getItemCountExcludeExtraView();

    /**
     * View type of the data provider's row at this position.
     */
    public abstract int getItemViewTypeExcludeExtraView(int position);

    public T getRecyclerDataProvider() {
        return recyclerDataProvider;
    }

    public void setRecyclerDataProvider(T recyclerDataProvider) {
        this.recyclerDataProvider = recyclerDataProvider;
    }

    public OnItemActionListener getRecyclerAdapterListener() {
        return recyclerAdapterListener;
    }

    public void setRecyclerAdapterListener(OnItemActionListener recyclerAdapterListener) {
        this.recyclerAdapterListener = recyclerAdapterListener;
    }

    @Override
    public int getItemCount() {
        return getItemCountExcludeExtraView();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewTypeExcludeExtraView(position);
    }

    /**
     * A long press on a row goes to the listener set at that moment. The long-click listener is set
     * before fitEvents, so a row holder that handles long presses itself replaces it.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemHolder itemHolder = getBaseViewHolder(viewType);
        final ItemViewHolder viewHolder = (ItemViewHolder) itemHolder.getReusableComponent();
        // The row holder rides on its row view, so it goes when the RecyclerView drops the row.
        viewHolder.itemView.setTag(R.id.ab__id_adapter_item_type_render, itemHolder);
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (recyclerAdapterListener == null) {
                    return false;
                }
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                recyclerAdapterListener.onItemLongClick(v, position);
                return true;
            }
        });
        itemHolder.fitEvents();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((RecyclerItemHolder) holder.itemView.getTag(R.id.ab__id_adapter_item_type_render)).fitDatas(position);
    }
}
