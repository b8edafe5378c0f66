/*
 * Lets the user drag a view vertically, with the tools view following it, and treats a touch that
 * ends without a drag as a tap that collapses the tools. The last Y, moved and touching flags live
 * on HtmlModeActivity so they carry over between events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.HtmlModeActivity;

final class HtmlDragTouchListener implements View.OnTouchListener {
	private HtmlModeHolder holder;
	HtmlDragTouchListener(HtmlModeHolder htmlModeHolder) {
		this.holder = htmlModeHolder;
	}
	public final boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.holder.owner.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(this.holder.owner.activity, false);
			HtmlModeActivity.setTouching(this.holder.owner.activity, true);
			break;
		case MotionEvent.ACTION_UP:
			// A tap with no drag shows the collapsed view and hides both tool views, unless the
			// collapsed view is already visible.
			if(HtmlModeActivity.isMoved(this.holder.owner.activity)==false&&HtmlModeActivity.getCollapsedView(this.holder.owner.activity).getVisibility()!=View.VISIBLE)
			{
				HtmlModeActivity.getCollapsedView(this.holder.owner.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getToolsView(this.holder.owner.activity).setVisibility(View.GONE);
				HtmlModeActivity.getToolsExtraView(this.holder.owner.activity).setVisibility(View.GONE);
			}
			
			HtmlModeActivity.setTouching(this.holder.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// lastTouchY advances only when a move is applied, so small moves add up: starting at
			// Y 300, moves to 303 and 306 give offsets 3 and 6, and only the second moves the
			// view.
			int offset = (int) event.getRawY()-HtmlModeActivity.getLastTouchY(this.holder.owner.activity);
			
			int toolsLeft = HtmlModeActivity.getToolsView(this.holder.owner.activity).getLeft();
			int toolsRight = HtmlModeActivity.getToolsView(this.holder.owner.activity).getRight();
			
			int left = v.getLeft();
			int top = v.getTop()+offset;
			int right = v.getRight();
			int bottom = v.getBottom()+offset;
			
			// Both differences equal the offset, so a move is applied only when the finger has
			// travelled more than 5 pixels since the last applied move.
			if (HtmlModeActivity.isTouching(this.holder.owner.activity)&& (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5))
			{
				
				// The view is clamped between the parent's top and getMaxBottom while keeping its
				// height; for example, top 3 with offset -10 becomes top 0.
				if (top < 0)
				{
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > HtmlModeActivity.getMaxBottom(this.holder.owner.activity))
				{
					bottom = HtmlModeActivity.getMaxBottom(this.holder.owner.activity);
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				HtmlModeActivity.getToolsView(this.holder.owner.activity).layout(toolsLeft, top, toolsRight, bottom);
				
				HtmlModeActivity.setLastTouchY(this.holder.owner.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(this.holder.owner.activity, true);
			}
			break;
		}
		// Returning false leaves the events to the view's own handling.
		return false;
	}
}
