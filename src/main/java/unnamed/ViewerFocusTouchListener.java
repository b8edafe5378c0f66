/*
 * Shows the viewer toolbar on any touch and gives the touched view focus on press or release if it
 * lacks it; returning false leaves the touch to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;
	
	public ViewerFocusTouchListener(ImageViewerActivity imageViewerActivity)
	{
		this.activity = imageViewerActivity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.toolbar.show();
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_DOWN:
			if(!v.hasFocus())
			{
				v.requestFocus();
			}
			break;
        }
		return false;
	}
	
	
}
