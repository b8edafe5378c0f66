/*
 * Opens LocalSettingsActivity, using the menu adapter's activity as the context; MenuAdapter
 * attaches this listener for action id 2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener{
	private MenuAdapter adapter;
	
	OpenSettingsClickListener(MenuAdapter menuAdapter) {
		this.adapter = menuAdapter;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity,LocalSettingsActivity.class);
		this.adapter.activity.startActivity(intent);
	}

}
