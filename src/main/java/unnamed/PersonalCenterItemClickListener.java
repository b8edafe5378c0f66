/*
 * Click handler for a personal center list entry. It dispatches the entry's ActionItem through
 * ActionDispatcher with the adapter's activity, then sets the view's pending-reload flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener implements View.OnClickListener {

	private PairItemAdapter owner;

	private PersonalCenterItem entry;

	PersonalCenterItemClickListener(final PairItemAdapter adapter,
	                                final PersonalCenterItem item) {
		this.owner = adapter;
		this.entry = item;
	}

	@Override
	public final void onClick(final View view) {
		ActionDispatcher.dispatch(this.owner.activity, this.entry.actionItem, null);
		WeShopPersonalCenterView.setPendingReload(this.owner.view, true);
	}
}
