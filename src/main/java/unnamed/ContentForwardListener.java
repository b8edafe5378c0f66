/*
 * Calls the content page view's forward() on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentForwardListener implements View.OnClickListener {
	private ContentShowView view;

	public ContentForwardListener(ContentShowView view) {
		this.view = view;
	}

	public void onClick(View v) {
		view.forward();
	}
}
