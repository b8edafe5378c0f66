/*
 * Handles the back button of a content view: it steps back while the history holds more than one
 * entry, and otherwise closes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentBackClickListener implements View.OnClickListener{
	private ContentShowView contentView;

	public ContentBackClickListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void onClick(View view) {
		if (contentView.historyback.size() > 1) {
			contentView.back();
		} else {
			contentView.context.finish();
		}
	}
}
