/*
 * An ActionCallback that reloads the current page of the content view's web view.
 */
package unnamed;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentReloadAction implements ActionCallback {
	private ContentShowView contentView;

	public ContentReloadAction(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void onAction() {
		contentView.webView.reload();
	}
}
