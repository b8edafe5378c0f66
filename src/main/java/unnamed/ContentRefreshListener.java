/*
 * Calls the content page view's refresh() on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentRefreshListener implements View.OnClickListener {
	private ContentShowView view;

	public ContentRefreshListener(ContentShowView view) {
		this.view = view;
	}

	public void onClick(View v) {
		view.refresh();
	}

}
