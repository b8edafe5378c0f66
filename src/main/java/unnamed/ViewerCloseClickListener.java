/*
 * Click listener bound to one image viewer activity; any click on the view it is set on finishes
 * that activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.ImageViewerActivity;

public final class ViewerCloseClickListener implements View.OnClickListener {

	private ImageViewerActivity activity;
	public ViewerCloseClickListener(ImageViewerActivity activity) { this.activity = activity; }

	/**
	 * Closes the image viewer by finishing its activity.
	 */
	public final void onClick(View v) {  			
		this.activity.finish();
	}
}
