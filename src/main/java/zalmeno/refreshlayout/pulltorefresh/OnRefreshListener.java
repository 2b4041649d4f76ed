package zalmeno.refreshlayout.pulltorefresh;

/**
 * Callbacks of PullToRefreshLayoutQbb: a pull down asks for a refresh, a pull up for more rows.
 * Each ends with refreshFinish or loadMoreFinish on the layout.
 */
public interface OnRefreshListener {

    void onRefresh(PullToRefreshLayoutQbb pullToRefreshLayout);

    void onLoadMore(PullToRefreshLayoutQbb pullToRefreshLayout);
}
