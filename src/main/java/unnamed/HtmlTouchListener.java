/*
 * Expands the tool views on any touch when the expandOnTouch setting is on and they are collapsed,
 * and gives the touched view focus on press or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
	private HtmlModeHolder holder;
	HtmlTouchListener(HtmlModeHolder htmlModeHolder) {
		this.holder = htmlModeHolder;
	}
	@Override
	public final boolean onTouch(final View v, MotionEvent event) {
		if(holder.owner.activity.settings.expandOnTouch&&HtmlModeActivity.getCollapsedView(this.holder.owner.activity).getVisibility()== View.VISIBLE)
		{
			HtmlModeActivity.getCollapsedView(this.holder.owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolsView(this.holder.owner.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getToolsExtraView(this.holder.owner.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_DOWN:
				if (!v.hasFocus())
				{
					v.requestFocus();
				}
				break;
		}
		// Returning false lets the view process the touch normally, so this listener only observes
		// it.
		return false;
	}
}
