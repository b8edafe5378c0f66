/*
 * A menu action that toggles the NoOptimize setting in the "htmlshow" preferences between 0 and 1,
 * retitles the item and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ContentShowView;

public final class OptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public OptimizeMenuListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Example: an unset value reads as 0 and stores 1, whose title is the nooptimize string; a
		// stored 1 goes back to 0.
		int optimize = (prefs.getInt("NoOptimize", 0) + 1) % 2;
		editor.putInt("NoOptimize", optimize);
		editor.commit();
		item
				.setTitle(optimize == 0 ? contentView.context
						.getString(R.string.optimize)
						: contentView.context
								.getString(R.string.nooptimize));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent)
				.start();
		return false;
	}
}
