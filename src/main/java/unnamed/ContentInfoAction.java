/*
 * A RefreshCallback that, when fired, has the view's activity show the content info stored by the
 * latest load.
 */
package unnamed;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentInfoAction implements RefreshCallback {
	private ContentShowView contentView;

	public ContentInfoAction(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void onAction() {
		contentView.context.showContentInfo(contentView.contentshowInfo);
	}
}
