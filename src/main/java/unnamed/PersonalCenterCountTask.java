/*
 * Sends a like request for the personal center target on a worker thread. Only a successful status
 * posts PersonalCenterCountResult to the UI handler; a failed status or an exception changes
 * nothing on screen.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PersonalCenterCountTask implements Runnable{
	
	final WeShopPersonalCenterView view;
	
	public PersonalCenterCountTask(final WeShopPersonalCenterView view) {
		this.view=view;
	}
	
	@Override
	public final void run() {
		try{
			CountResult countResult=ApiClient.addLike(WeShopPersonalCenterView.getActivity(this.view),WeShopPersonalCenterView.getLikeInfo(this.view).target.id);
			if(countResult.status.success){
				WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterCountResult(this,countResult));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	
	}
	
}
