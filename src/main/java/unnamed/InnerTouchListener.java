/*
 * On any touch, unless the view type is 1, swaps the toolbar for the floating menu and back
 * button. It also decides whether touchView may take touches. Returns false so the content view
 * still handles every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.view.InnerWebView;

public final class InnerTouchListener implements View.OnTouchListener {

	private InnerWebView view;
	private ActionItem actionItem;

	public InnerTouchListener(InnerWebView innerWebView, ActionItem actionItem) {
		this.view = innerWebView;
		this.actionItem = actionItem;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (actionItem.viewType != 1) {
			view.toolbar.setVisibility(View.GONE);
			view.menu.setVisibility(View.VISIBLE);
			view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
			default:
				break;
			case MotionEvent.ACTION_DOWN:
				view.x1 = event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				view.x2 = event.getX();
				// Touches are enabled only when the content is at its left scroll edge and the
				// finger moves right, as with x1 100 and x2 140.
				if (v.getScrollX() == 0 && (view.x1 - view.x2) < 0) {
					view.context.touchView.setTouchable(true);
				} else {
					view.context.touchView.setTouchable(false);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus()) {
					v.requestFocus();
				}
				if (!v.hasFocus()) {
					v.requestFocus();
				}
				break;
		}
		return false;
	}

}
