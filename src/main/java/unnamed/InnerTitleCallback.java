/*
 * Sets the activity's title text to the page title that the inner view stored in OrgTitle.
 */
package unnamed;

import cn.zhui.client2663710.view.InnerWebView;

public class InnerTitleCallback implements RefreshCallback {

	private InnerWebView view;

	public InnerTitleCallback(final InnerWebView view) {
		this.view = view;
	}

	@Override
	public void onAction() {
		view.context.setTitleText(view.OrgTitle);
	}

}
