/*
 * Handles a tap on the loaded icon by dispatching the task's first action item, cancelling the
 * pending fade-out and hiding the icon panel at once; with no items the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;
	IconClickListener(IconLoadTask iconLoadTask) {
		this.task = iconLoadTask;
	}

	@Override
	public final void onClick(View v) {	
		if(task.items.size()>0)
		{
			ActionDispatcher.dispatch(task.activity,(ActionItem)task.items.get(0),null);
			task.activity.handler.removeCallbacks(HtmlModeActivity.getFadeOutRunnable(task.activity));
			HtmlModeActivity.getIconPanel(task.activity).setVisibility(View.GONE);
		}			
	}
}
