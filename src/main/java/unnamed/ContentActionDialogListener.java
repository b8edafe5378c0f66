/*
 * Handles a tap in an action dialog built from ActionMenuData: entries before the end of the
 * action list dispatch that action, and the entry right after them reloads the content view on a
 * new thread unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentActionDialogListener implements
		DialogInterface.OnClickListener {
	private ContentShowView contentView;
	private ActionMenuData actionInfo;
	private Context context;
	private CharSequence[] items;

	public ContentActionDialogListener(ContentShowView view,
			ActionMenuData actionInfo, Context context,
			CharSequence[] items) {
		this.contentView = view;
		this.actionInfo = actionInfo;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with three actions, indices 0 to 2 dispatch their action, index 3 is the retry
		// entry, and anything higher does nothing.
		if (which < actionInfo.actions.size()) {

			ActionDispatcher
					.dispatch(this.context, actionInfo.actions
							.get(which), null);
		} else if (which == actionInfo.actions.size()) {
			if (!actionInfo.noRetry) {
				new Thread(contentView.loadContent)
						.start();
			}
		}
	}
}
