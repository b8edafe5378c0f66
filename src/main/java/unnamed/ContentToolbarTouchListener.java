/*
 * Lets the user drag the touched control and the view's back button up and down together. A touch
 * that ends without a drag shows the toolbar again. Drag state lives in the view's webviewtool_y,
 * canscroll and change fields: ACTION_DOWN resets them and ACTION_MOVE updates them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentToolbarTouchListener implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem actionItem;

	public ContentToolbarTouchListener(final ContentShowView view,
			final ActionItem actionItem) {
		this.view = view;
		this.actionItem = actionItem;
	}

	// Dragging moves the menu and the back button vertically; a tap shows the toolbar again
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.webviewtool_y = (int) event.getRawY();
				view.canscroll = true;
				view.change = false;
				break;
			case MotionEvent.ACTION_UP:
				// View type 1 never restores the toolbar on a tap.
				if (!view.change && actionItem.viewType != 1) {
					view.goback.setVisibility(View.GONE);
					view.menu.setVisibility(View.GONE);
					view.toolbar.setVisibility(View.VISIBLE);
				}
				view.canscroll = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int top;
				int bottom;
				final int moveY = (int) event.getRawY() - view.webviewtool_y;
				final int menuL = view.goback.getLeft();
				final int webL = v.getLeft();
				top = v.getTop() + moveY;
				final int menuR = view.goback.getRight();
				final int webR = v.getRight();
				bottom = v.getBottom() + moveY;
				// Both edges shift by the same moveY, so this skips moves of 5 px or less.
				// webviewtool_y is not updated then, so small moves add up until one passes 5 px.
				if (!view.canscroll
						|| (Math.abs(top - v.getTop()) <= 5 && Math
						.abs(bottom - v.getBottom()) <= 5))
					break;
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}
				// Example: height 100 and screenHeight 800. A drag to top 750 gives bottom 850,
				// which is clamped to bottom 800 and top 700.
				if (bottom > view.screenHeight) {
					bottom = view.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(webL, top, webR, bottom);
				view.goback.layout(menuL, top, menuR, bottom);
				view.webviewtool_y = (int) event.getRawY();
				view.change = true;
			default:
				break;
		}
		return false;
	}

}
