/*
 * Closes the activity's options menu when a menu item is clicked, and returns false so the item's
 * usual click handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2663710.view.ContentShowView;

public final class CloseMenuListener implements
		android.view.MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public CloseMenuListener(ContentShowView view) {
		this.view = view;
	}

	public boolean onMenuItemClick(MenuItem item) {
		view.context.closeOptionsMenu();
		return false;
	}

}
