/*
 * Hides the personal center's loading view by setting it to GONE, which also frees its layout
 * space; as a Runnable it can be posted.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PersonalCenterHideLoadingTask implements Runnable{
	
	private WeShopPersonalCenterView view;
	
	public PersonalCenterHideLoadingTask(final WeShopPersonalCenterView view){
		this.view=view;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
	}
	
}
