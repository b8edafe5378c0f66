/*
 * Runnable that only calls WeShopPersonalCenterView.reload on the stored view, so that a reload
 * can be posted or run later.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PersonalCenterInitTask implements Runnable{
	
	private WeShopPersonalCenterView view;
	
	public PersonalCenterInitTask(final WeShopPersonalCenterView view) {
		this.view=view;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.reload(this.view);
	}
}
