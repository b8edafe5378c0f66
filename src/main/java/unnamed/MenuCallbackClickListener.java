/*
 * Back item of the menu bar; calls goBack on the bar's back handler and does nothing when no
 * handler is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.BaseMenuBar;

final class MenuCallbackClickListener implements View.OnClickListener {
  private MenuBarAdapter adapter;

  MenuCallbackClickListener(MenuBarAdapter adapter) {
    this.adapter = adapter;
  }

	@Override
	public final void onClick(View v) {
		if (BaseMenuBar.getBackHandler(adapter.menuBar) != null) {
			BaseMenuBar.getBackHandler(adapter.menuBar).goBack();
		}
	}
}
