/*
 * Handles a tap in a person detail action dialog. Entries within the action list dispatch that
 * action, the entry right after them reloads the page on a new thread unless noRetry is set, and
 * higher indices do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2663710.view.PersonDetailPageView;

public final class PersonDetailActionDialogListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView personView;
	private ActionMenuData actionInfo;
	private Context context;
	private CharSequence[] items;

	public PersonDetailActionDialogListener(PersonDetailPageView view, ActionMenuData actionMenu, Context context, CharSequence[] sequences) {
		this.personView = view;
		this.actionInfo = actionMenu;
		this.context = context;
		this.items = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.actionInfo.actions.size()) {

			ActionDispatcher.dispatch(this.context, this.actionInfo.actions.get(which), null);
		} else if (which == this.actionInfo.actions.size()) {
			if (!this.actionInfo.noRetry) {
				new Thread(PersonDetailPageView.getLoadContent(personView)).start();
			}
		}
	}
}
