/*
 * Applies one page of the personal center list on the UI thread after PersonalCenterLoadListTask
 * returns. It drops entries whose detail content is null, records the current page and page count,
 * sets the list's noMoreData flag, closes the loading dialog and stores the result. Page 1
 * replaces the shown items, either in the existing adapter during a refresh or through a new
 * ItemAdapter, and later pages are appended. Finally it shows the empty view or the list,
 * depending on whether any items remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class PersonalCenterListResult implements Runnable {

    private PersonalCenterLoadListTask task;
    private ListResult result;

    PersonalCenterListResult(final PersonalCenterLoadListTask task, final ListResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // drop entries without content
        for (int i = 0; i < this.result.items.size(); i++) {
            // The index steps back after each removal so that the entry sliding into slot i is
            // checked too; e.g. removing index 2 of 5 moves the old index 3 to 2.
            if (((CenterListItem) this.result.items.get(i)).detail.content == null) {
                this.result.items.remove(i);
                i--;
            }
        }
        WeShopPersonalCenterView.setPageIndex(this.task.view, this.result.paging.currentPage);
        WeShopPersonalCenterView.setPageCount(this.task.view, this.result.paging.pageCount);
        // noMoreData is set only when the current page equals the total page count.
        if (WeShopPersonalCenterView.getPageIndex(this.task.view) == WeShopPersonalCenterView.getPageCount(this.task.view)) {
            WeShopPersonalCenterView.getListView(this.task.view).noMoreData = true;
        } else {
            WeShopPersonalCenterView.getListView(this.task.view).noMoreData = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(this.task.view).dismiss();
        WeShopPersonalCenterView.setListResult(this.task.view, this.result);

        if (WeShopPersonalCenterView.getPageIndex(this.task.view) > 1) {
            WeShopPersonalCenterView.getItems(this.task.view).addAll(this.result.items);
            WeShopPersonalCenterView.getListAdapter(this.task.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.setItems(this.task.view, this.result.items);

            if (WeShopPersonalCenterView.isRefreshing(this.task.view) && WeShopPersonalCenterView
                    .getListAdapter(this.task.view) != null) {
                // During a refresh, the existing adapter gets the new list and the refreshing flag
                // is cleared.
                WeShopPersonalCenterView.getListAdapter(this.task.view).items = this.result.items;
                WeShopPersonalCenterView.getListAdapter(this.task.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.task.view, false);
            } else {
                // When no refresh is running, or no adapter exists yet, a new ItemAdapter over the
                // stored items is set on the list.
                WeShopPersonalCenterView.setListAdapter(this.task.view, new ItemAdapter(this.task.view, WeShopPersonalCenterView
                        .getActivity(this.task.view), WeShopPersonalCenterView
                        .getItems(this.task.view)));
                WeShopPersonalCenterView.getListView(this.task.view).setAdapter(WeShopPersonalCenterView.getListAdapter(this.task.view));
            }
        }

        // This counts the view's stored items, so a page 1 whose entries were all dropped shows
        // the empty view.
        if (WeShopPersonalCenterView.getItems(this.task.view).size() > 0) {
            WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.VISIBLE);
        } else {
            WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.GONE);
        }
    }
}
