/*
 * A menu action that opens the view's current web URL in whatever app handles ACTION_VIEW; nothing
 * happens while webUrl is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentOpenUrlListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ContentOpenUrlListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if (contentView.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(contentView.webUrl));
			this.contentView.context.startActivity(intent);
		}
		// Returning false lets the normal menu processing continue.
		return false;
	}
}
