/*
 * A menu action that shows a single-choice dialog of small, medium and large text with the stored
 * txtSize preselected. The dialog is kept in the view's dialog field, and the choice goes to
 * TextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ContentShowView;

public final class TextSizeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;

	public TextSizeMenuListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences prefs = contentView.context.
				getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		int textsize = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Maps the stored style to a row: Small is 0, Medium is 1, and any other value, including
		// Large or an unknown one, is 2.
		int selectedItem = textsize == android.R.style.TextAppearance_Small ? 0
				: textsize == android.R.style.TextAppearance_Medium ? 1 : 2;
		contentView.dialog = new AlertDialog.Builder(
				contentView.context)
				.setIcon(R.drawable.alert_icon)
				.setTitle(R.string.selecttextsize)
				.setSingleChoiceItems(
						new CharSequence[] {
								contentView.context
										.getString(R.string.textsmall),
								contentView.context
										.getString(R.string.textmiddle),
								contentView.context
										.getString(R.string.textbig) },
						selectedItem, new TextSizeChoiceListener(
								this)).show();
		return false;
	}
}
