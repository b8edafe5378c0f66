/*
 * A menu action that toggles the ShowImg setting in the "htmlshow" preferences between 1 and 0,
 * retitles the item to match and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ShowImageMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// An unset value counts as 1, so the first click stores 0 and sets the title to the
		// noshowimg string.
		int showImg = (prefs.getInt("ShowImg", 1) + 1) % 2;
		editor.putInt("ShowImg", showImg);
		editor.commit();
		// A stored 1 gives the showimg title and a stored 0 gives noshowimg; a stored 0 flips back
		// to 1 on the next click.
		item
				.setTitle(showImg == 1 ? contentView.context
						.getString(R.string.showimg)
						: contentView.context
								.getString(R.string.noshowimg));
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}
}
