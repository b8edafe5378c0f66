/*
 * Handles touches on the content web view. For item view types other than 1, every touch hides the
 * toolbar and shows the menu and back buttons. Horizontal moves decide whether the activity's
 * touch view may take the swipe.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentWebViewTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem actionItem;

	public ContentWebViewTouchListener(ContentShowView view, ActionItem actionItem) {
		this.contentView = view;
		this.actionItem = actionItem;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (this.actionItem.viewType != 1) {
			this.contentView.toolbar.setVisibility(View.GONE);
			this.contentView.menu.setVisibility(View.VISIBLE);
			this.contentView.goback.setVisibility(View.VISIBLE);
		}
		// Returning false lets the view handle the event
		// too.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.contentView.x1 = event.getX();
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: a down at x 100 and a move to x 160 give 100 - 160 = -60, a rightward move,
			// so with scrollX 0 the touch view becomes touchable.
			this.contentView.x2 = event.getX();
			// let the surrounding layout take the swipe only at the left edge
			if (view.getScrollX() == 0
					&& this.contentView.x1 - this.contentView.x2 < 0.0F) {
				this.contentView.context.touchView.setTouchable(true);
			} else {
				this.contentView.context.touchView.setTouchable(false);
			}
			break;
		}
		return false;
	}
}
