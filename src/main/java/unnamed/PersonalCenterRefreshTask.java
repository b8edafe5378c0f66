/*
 * Runnable that only calls WeShopPersonalCenterView.reload on its view; its body matches
 * PersonalCenterInitTask.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable{
	
	private WeShopPersonalCenterView view;
	
	public PersonalCenterRefreshTask(final WeShopPersonalCenterView view) {
		this.view=view;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.reload(this.view);
	}
}
