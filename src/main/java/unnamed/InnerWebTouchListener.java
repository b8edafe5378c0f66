/*
 * Lets the user drag the touched control and the inner view's menu up and down together. A touch
 * that ends without a drag steps the WebView back and updates the forward icon. If the WebView
 * cannot go back, it finishes the activity. Drag state lives in the view's webviewtool_y,
 * canscroll and change fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.InnerWebView;

public final class InnerWebTouchListener implements View.OnTouchListener {

	private InnerWebView view;

	public InnerWebTouchListener(final InnerWebView view) {
		this.view = view;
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
					if (view.webView.canGoBack()) {
						view.webView.goBack();
						// The forward icon is enabled when historyforward holds more than one
						// entry or the WebView can go forward.
						if (view.historyforward.size() > 1 || view.webView.canGoForward()) {
							view.forward.setImageResource(R.drawable.t_forward);
						} else {
							view.forward.setImageResource(R.drawable.t_forward_d);
						}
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
				if (!view.canscroll
						|| (Math.abs(top - v.getTop()) <= 5 && Math
						.abs(bottom - v.getBottom()) <= 5))
					break;
				if (top < 0) {
					top = 0;
					bottom = top + v.getHeight();
				}
				// Example: height 100 and screen height 800. A drag to top 750 is clamped to top
				// 700 and bottom 800.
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
		return false;
	}

}
