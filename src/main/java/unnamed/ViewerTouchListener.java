/*
 * Shows the image viewer's toolbar on every touch event and returns false, so the view still
 * handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;
	
	public ViewerTouchListener(ImageViewerActivity imageViewerActivity)
	{
		this.activity = imageViewerActivity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.toolbar.show();
		return false;
	}
	
	
}
