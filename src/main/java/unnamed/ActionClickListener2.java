package unnamed;

import android.view.View;

import cn.zhui.client2663710.ImageViewerActivity;

public final class ActionClickListener2 implements View.OnClickListener {

	private ImageViewerActivity activity;
	public ActionClickListener2(ImageViewerActivity activity) { this.activity = activity; }

	/**
	 * Shows or hides the viewer toolbar on each click.
	 */
	public final void onClick(View v) {  			
		this.activity.toolbar.toggle();
	}
}
