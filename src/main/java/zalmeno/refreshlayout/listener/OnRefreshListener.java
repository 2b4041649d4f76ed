package zalmeno.refreshlayout.listener;

/**
 * Callbacks of RefreshRecyclerView and FriendRefreshRecyclerView: a pull down asks for a refresh,
 * reaching the end of the list asks for more rows.
 */
public interface OnRefreshListener {

    void onRefresh();

    void onLoadMore();
}
