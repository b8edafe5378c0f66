/*
 * Opens ShareActivity with the action item and the title of the page given at construction. The
 * title is read at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.ShareActivity;
import cn.zhui.client2663710.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
	private ContentShowView view;
	private ActionItem actionItem;
	private HtmlPage page;

	public ShareClickListener(final ContentShowView view,
			final ActionItem actionItem, final HtmlPage page) {
		this.view = view;
		this.actionItem = actionItem;
		this.page = page;
	}

	public void onClick(View v) {
		Intent intent = new Intent(view.context, ShareActivity.class);
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("Title", page.title);
		view.context.startActivity(intent);
	}
}
