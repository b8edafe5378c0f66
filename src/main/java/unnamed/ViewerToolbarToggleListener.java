/*
 * Switches the image viewer's toolbar between shown and hidden on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.ImageViewerActivity;

public final class ViewerToolbarToggleListener implements View.OnClickListener {

	private ImageViewerActivity activity;
	public ViewerToolbarToggleListener(ImageViewerActivity activity) { this.activity = activity; }

	public final void onClick(View v) {  			
		this.activity.toolbar.toggle();
	}
}
