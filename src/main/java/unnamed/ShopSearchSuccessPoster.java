/*
 * Applies new search rows on the UI thread. It closes the loading dialog, then either creates the
 * SearchResultAdapter and sets it on the item list the first time, or gives the new rows to the
 * existing adapter.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopShopHomeView;

final class ShopSearchSuccessPoster implements Runnable {
	private ShopSearchLoader task;
	
	ShopSearchSuccessPoster(ShopSearchLoader task) {
		this.task = task;
	}
	
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
		
		if (WeShopShopHomeView.getSearchAdapter(task.view) == null)
        {
			WeShopShopHomeView.setSearchAdapter(task.view, new SearchResultAdapter(task.view, WeShopShopHomeView.getActivity(task.view),
            		WeShopShopHomeView.getRows(task.view)));
			WeShopShopHomeView.getItemListView(task.view).setAdapter(WeShopShopHomeView.getSearchAdapter(task.view));
        }
        else
        {
        	// An existing adapter gets the rows ShopSearchLoader just built, is notified, and then
        	// clears the new-search flag if it was set.
        	WeShopShopHomeView.getSearchAdapter(task.view).setRows(WeShopShopHomeView.getRows(task.view));
        	WeShopShopHomeView.getSearchAdapter(task.view).notifyDataSetChanged();
            if (WeShopShopHomeView.isNewSearch(task.view))
            	WeShopShopHomeView.setNewSearch(task.view, false);
        }
	}
}
