/*
 * Lets the user drag the touched control and the content view's menu up and down together. A touch
 * that ends without a drag steps back in the view's history. When historyback holds one entry or
 * fewer, it finishes the activity instead. Drag state lives in the view's webviewtool_y, canscroll
 * and change fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {

	private ContentShowView view;

	public ContentTouchListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	// Dragging moves the button and the menu vertically; a tap without dragging goes back
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				view.webviewtool_y = (int) event.getRawY();
				view.canscroll = true;
				view.change = false;
				break;
			case MotionEvent.ACTION_UP:
				if (!view.change) {
					if (view.historyback.size() > 1) {
						view.back();
					} else {
						view.context.finish();
					}
				}
				view.canscroll = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int top;
				int bottom;
				final int moveY = (int) event.getRawY() - view.webviewtool_y;
				final int menuL = view.menu.getLeft();
				final int webL = v.getLeft();
				top = v.getTop() + moveY;
				final int menuR = view.menu.getRight();
				final int webR = v.getRight();
				bottom = v.getBottom() + moveY;
				// Moves of 5 px or less are ignored. webviewtool_y is not updated then, so such
				// moves add up until one passes the threshold.
				if (!view.canscroll
						|| (Math.abs(top - v.getTop()) <= 5 && Math
						.abs(bottom - v.getBottom()) <= 5))
					break;
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}
				if (bottom > view.screenHeight) {
					bottom = view.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(webL, top, webR, bottom);
				view.menu.layout(menuL, top, menuR, bottom);
				view.webviewtool_y = (int) event.getRawY();
				view.change = true;
			default:
				break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}
