/*
 * Runs on the UI thread after a successful grid load and merges the page into the view's shared
 * item list. One of three branches is taken. A later page appends to the list. A refresh with an
 * existing adapter replaces the list's contents. Otherwise the items are added and a new
 * PairItemAdapter is installed. Every branch then rebuilds the pairs from the full item list, and
 * the last step shows either the list or the empty view, depending on the item count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Applies a loaded grid page on the UI thread. Each server item is a UserInfoGroup whose
 * detail.items are flattened into the grid item list. That list is then regrouped into pairs for
 * the adapter.
 */
final class PersonalCenterResultPoster implements Runnable
{
	private PersonalCenterLoader host;
    private ListResult result;

    PersonalCenterResultPoster(PersonalCenterLoader host, ListResult result)
    {
        this.host = host;
        this.result = result;
    }

    public final void run()
    {
        WeShopPersonalCenterView.getLoadingDialog(this.host.view).dismiss();
        // The dialog is dismissed before any branch runs, so it closes whichever path follows.
        WeShopPersonalCenterView.setListResult(this.host.view, this.result);
        // Later pages append every detail item of each group, as page 1 does.
        if (WeShopPersonalCenterView.getPageIndex(this.host.view) > 1)
        {
            for (int i = 0; i < this.result.items.size(); i++)
                WeShopPersonalCenterView.getItems(this.host.view).addAll(((UserInfoGroup) this.result.items.get(i)).detail.items);
            // Pairs are rebuilt from the full item list, not only the new page, and handed to the
            // adapter before it is notified.
            WeShopPersonalCenterView.setGridPairs(this.host.view, WeShopPersonalCenterView.toPairs(this.host.view,
            		WeShopPersonalCenterView.getItems(this.host.view)));
            WeShopPersonalCenterView.getGridAdapter(this.host.view).items = WeShopPersonalCenterView.getGridPairs(this.host.view);
            WeShopPersonalCenterView.getGridAdapter(this.host.view).notifyDataSetChanged();
        }
        else if ((WeShopPersonalCenterView.isRefreshing(this.host.view)) && (WeShopPersonalCenterView.getGridAdapter(this.host.view) != null))
        {
            // Refresh path: taken only when the page index is not above 1, refreshing is set and
            // an adapter already exists. The old items are cleared so page 1 replaces them, and
            // the refreshing flag is reset at the end.
            WeShopPersonalCenterView.getItems(this.host.view).clear();
            for (int i = 0; i < this.result.items.size(); i++)
                for (int j = 0; j < ((UserInfoGroup) this.result.items.get(i)).detail.items.size(); j++)
                    WeShopPersonalCenterView.getItems(this.host.view).add(((UserInfoGroup) this.result.items.get(i)).detail.items.get(j));
            WeShopPersonalCenterView.setGridPairs(this.host.view, WeShopPersonalCenterView.toPairs(this.host.view,
            		WeShopPersonalCenterView.getItems(this.host.view)));
            WeShopPersonalCenterView.getGridAdapter(this.host.view).items = WeShopPersonalCenterView.getGridPairs(this.host.view);
            WeShopPersonalCenterView.getGridAdapter(this.host.view).notifyDataSetChanged();
            WeShopPersonalCenterView.setRefreshing(this.host.view, false);
        }
        else
        {
            // First-load path: items are added to whatever the list already holds. A new
            // PairItemAdapter wraps the rebuilt pairs and replaces any adapter the list view had.
            for (int i = 0; i < this.result.items.size(); i++)
                for (int j = 0; j < ((UserInfoGroup) this.result.items.get(i)).detail.items.size(); j++)
                    WeShopPersonalCenterView.getItems(this.host.view).add(((UserInfoGroup) this.result.items.get(i)).detail.items.get(j));
            WeShopPersonalCenterView.setGridPairs(this.host.view, WeShopPersonalCenterView.toPairs(this.host.view,
            		WeShopPersonalCenterView.getItems(this.host.view)));
            WeShopPersonalCenterView.setGridAdapter(this.host.view,
            		new PairItemAdapter(this.host.view, 
            			WeShopPersonalCenterView.getActivity(this.host.view), WeShopPersonalCenterView.getGridPairs(this.host.view)));
            WeShopPersonalCenterView.getListView(this.host.view).setAdapter(WeShopPersonalCenterView.getGridAdapter(this.host.view));
        }

        // An empty item list, for example a page whose groups carry no detail items, hides the
        // list and shows the empty view instead.
        if (WeShopPersonalCenterView.getItems(this.host.view).size() > 0)
        {
        	WeShopPersonalCenterView.getListView(this.host.view).setVisibility(View.VISIBLE);
        	WeShopPersonalCenterView.getEmptyView(this.host.view).setVisibility(View.GONE);
        }
        else
        {
            WeShopPersonalCenterView.getEmptyView(this.host.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(this.host.view).setVisibility(View.GONE);
        }
    }
}
