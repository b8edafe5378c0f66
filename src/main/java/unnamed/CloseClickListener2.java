package unnamed;

import android.view.View;

import cn.zhui.client2663710.ImageViewerActivity;

public final class CloseClickListener2 implements View.OnClickListener {

	private ImageViewerActivity activity;
	public CloseClickListener2(ImageViewerActivity activity) { this.activity = activity; }

	/**
	 * Closes the image viewer by finishing its activity.
	 */
	public final void onClick(View v) {  			
		this.activity.finish();
	}
}
