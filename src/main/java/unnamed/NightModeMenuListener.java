/*
 * A menu action that flips the NightMode flag in the "htmlshow" preferences, retitles the item and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ContentShowView;

public final class NightModeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public NightModeMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		boolean NightMode = prefs.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !NightMode);
		editor.commit();
		// The title follows the new value: switching night mode on shows the nightmode string, and
		// switching it off shows daymode.
		item
				.setTitle(!NightMode ? contentView.context
						.getString(R.string.nightmode)
						: contentView.context
								.getString(R.string.daymode));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent)
				.start();
		return false;
	}
}
