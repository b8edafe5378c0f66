/*
 * Applies a loaded page of the personal center's plain item list on the UI thread for the
 * favorite-loading task. Paging state and the no-more-data flag are set here, and then the loading
 * dialog is closed. The page is then appended, swapped into the existing ItemAdapter on a refresh,
 * or given a new ItemAdapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class PersonalCenterUpdater implements Runnable
{
	private PersonalCenterLoadFavoriteTask host;
    private ListResult result;

    PersonalCenterUpdater(PersonalCenterLoadFavoriteTask host, ListResult listResult)
    {
        this.host = host;
        this.result = listResult;
    }

    public final void run()
    {
        WeShopPersonalCenterView.setPageIndex(this.host.view, this.result.paging.currentPage);
        WeShopPersonalCenterView.setPageCount(this.host.view, this.result.paging.pageCount);
        // Last-page check: currentPage 2 with pageCount 2 sets noMoreData, while 1 of 2 clears it.
        if (WeShopPersonalCenterView.getPageIndex(this.host.view) == WeShopPersonalCenterView.getPageCount(this.host.view))
        {
            WeShopPersonalCenterView.getListView(this.host.view).noMoreData = true;
        }
        else
        {
            WeShopPersonalCenterView.getListView(this.host.view).noMoreData = false;
        }
        WeShopPersonalCenterView.getLoadingDialog(this.host.view).dismiss();
        WeShopPersonalCenterView.setListResult(this.host.view, this.result);
        if (WeShopPersonalCenterView.getPageIndex(this.host.view) > 1)
        {
            // Later pages are appended in place, and the existing list adapter is only notified,
            // so it must already be set.
            WeShopPersonalCenterView.getItems(this.host.view).addAll(this.result.items);
            WeShopPersonalCenterView.getListAdapter(this.host.view).notifyDataSetChanged();
        }
        else
        {
            // On page 1 the view's item list becomes the result's own list object, so later
            // appends go into that same list.
            WeShopPersonalCenterView.setItems(this.host.view, this.result.items);
            if ((WeShopPersonalCenterView.isRefreshing(this.host.view)) && (WeShopPersonalCenterView.getListAdapter(this.host.view) != null))
            {
                // On a refresh, the existing adapter is pointed at the new items and notified, and
                // the refreshing flag is then reset.
                WeShopPersonalCenterView.getListAdapter(this.host.view).items = this.result.items;
                WeShopPersonalCenterView.getListAdapter(this.host.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(this.host.view, false);
            }
            else
            {
                // With no adapter yet, or when not refreshing, a new ItemAdapter over the item
                // list replaces the list view's adapter.
                WeShopPersonalCenterView.setListAdapter(this.host.view,
                		new ItemAdapter(this.host.view, 
                			WeShopPersonalCenterView.getActivity(this.host.view), WeShopPersonalCenterView.getItems(this.host.view)));
                WeShopPersonalCenterView.getListView(this.host.view).setAdapter(WeShopPersonalCenterView.getListAdapter(this.host.view));
            }
        }
       // An empty page 1 hides the list and shows the empty view instead.
       if (WeShopPersonalCenterView.getItems(this.host.view).size() > 0)
        {
           WeShopPersonalCenterView.getListView(this.host.view).setVisibility(View.VISIBLE);
           WeShopPersonalCenterView.getEmptyView(this.host.view).setVisibility(View.GONE);
        }
        else
        {
        	WeShopPersonalCenterView.getListView(this.host.view).setVisibility(View.GONE);
        	WeShopPersonalCenterView.getEmptyView(this.host.view).setVisibility(View.VISIBLE);
        }
    }
}
