/*
 * Closes the shop home's loading dialog when run; ShopSearchLoader posts it after any exception.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopShopHomeView;

final class ShopSearchErrorPoster implements Runnable {
	private ShopSearchLoader task;
	
	ShopSearchErrorPoster(ShopSearchLoader task) {
		this.task = task;
	}
	
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
	}
}
