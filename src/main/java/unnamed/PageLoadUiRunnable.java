package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Applies a fetched result to the view, on the thread that getUiHandler(view) posts to.
 */
final class PageLoadUiRunnable implements Runnable {
    private PageLoadRunnable loader;
    private ApiResult result;

    PageLoadUiRunnable(PageLoadRunnable loader, ApiResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setPageIndex(loader.view, this.result.paging.currentPage);
        WeShopPersonalCenterView.setPageCount(loader.view, this.result.paging.pageCount);
        // noMoreData becomes true exactly when the page index equals the page count, and false otherwise.
        if (WeShopPersonalCenterView.getPageIndex(loader.view) == WeShopPersonalCenterView.getPageCount(loader.view)) {
            WeShopPersonalCenterView.getListView(loader.view).noMoreData = true;
        } else {
            WeShopPersonalCenterView.getListView(loader.view).noMoreData = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(loader.view).dismiss();
        WeShopPersonalCenterView.setListResult(loader.view, result);
        // Above 1, the entries are appended to the items and the adapter's pairs are rebuilt from the
        // whole list. Otherwise the entries replace the items, and the adapter is refreshed only when
        // refreshing is true and the grid adapter exists.
        if (WeShopPersonalCenterView.getPageIndex(loader.view) > 1) {
            WeShopPersonalCenterView.getItems(loader.view).addAll(result.items);
            WeShopPersonalCenterView.setGridPairs(loader.view, WeShopPersonalCenterView.toPairs(loader.view, WeShopPersonalCenterView.getItems(loader.view)));
            WeShopPersonalCenterView.getGridAdapter(loader.view).items = WeShopPersonalCenterView.getGridPairs(loader.view);
            WeShopPersonalCenterView.getGridAdapter(loader.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setItems(loader.view, result.items);
            if (WeShopPersonalCenterView.isRefreshing(loader.view)) {
                if (WeShopPersonalCenterView.getGridAdapter(loader.view) != null) {
                    WeShopPersonalCenterView.setRefreshing(loader.view, false);
                    WeShopPersonalCenterView.setGridPairs(loader.view, WeShopPersonalCenterView.toPairs(loader.view, result.items));
                    WeShopPersonalCenterView.getGridAdapter(loader.view).items = WeShopPersonalCenterView.getGridPairs(loader.view);
                    WeShopPersonalCenterView.getGridAdapter(loader.view).notifyDataSetChanged();
                }
            }
        }
        // Exactly one of the list and the empty view stays visible: the list when the items have entries.
        if (WeShopPersonalCenterView.getItems(loader.view).size() > 0) {
            WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.GONE);
        }
    }
}
