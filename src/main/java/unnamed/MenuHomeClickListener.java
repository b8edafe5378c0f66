/*
 * Home menu item: toggles the menu bar, then brings the main activity to the front.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.main;

final class MenuHomeClickListener
  implements View.OnClickListener {
  private MenuBarAdapter adapter;

  MenuHomeClickListener(MenuBarAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public final void onClick(View v) {
    adapter.menuBar.toggle();	
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP finishes the activities above an existing main instance, and SINGLE_TOP lets
		// that instance receive the intent in onNewIntent instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
