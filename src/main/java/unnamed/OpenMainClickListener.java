/*
 * Returns to the main activity from the image option list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.main;

final class OpenMainClickListener implements View.OnClickListener {
	
	private ImageListAdapter adapter;
	
	OpenMainClickListener(ImageListAdapter imageListAdapter) {
		this.adapter = imageListAdapter;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.context,main.class);
	    // FLAG_ACTIVITY_CLEAR_TOP together with FLAG_ACTIVITY_SINGLE_TOP closes the activities
	    // above an existing main instance and reuses it instead of starting a new one.
	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  // CLEAR
	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    
		this.adapter.context.startActivity(intent);
	}

}
