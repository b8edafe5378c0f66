/*
 * PersonalCenterLoadListTask posts this when its request throws; it only closes the loading dialog
 * and leaves the list and page state unchanged.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class PersonalCenterLoadErrorTask implements Runnable {
	private PersonalCenterLoadListTask task;

	PersonalCenterLoadErrorTask(PersonalCenterLoadListTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(this.task.view).dismiss();
	}
}
