package unnamed;

import android.widget.ListAdapter;

import cn.zhui.client2663710.view.WeShopShopHomeView;

/**
 * Runs on the UI thread when a search reply reports failure. It closes the loading dialog and
 * shows the server's status message.
 */
final class ShopSearchFailurePoster implements Runnable {
	private ShopSearchLoader task;
	private SearchResult result;
	
	ShopSearchFailurePoster(ShopSearchLoader task, SearchResult result) {
		this.task = task;
		this.result = result;
	}
	
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
		WeShopShopHomeView.showMessage(task.view, WeShopShopHomeView.getActivity(task.view), result.status.message);
        // If no search adapter exists yet, the item list is given a null adapter.
        if (WeShopShopHomeView.getSearchAdapter(task.view) == null)
        	WeShopShopHomeView.getItemListView(task.view).setAdapter((ListAdapter)null);
	}
}
