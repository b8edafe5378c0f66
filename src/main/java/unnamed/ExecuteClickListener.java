/*
 * Starts a new ImageExecuteTask for the viewer activity's current source each time the execute row
 * of the image option list is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.ImageViewerActivity;

final class ExecuteClickListener implements View.OnClickListener {
	
	private ImageListAdapter adapter;
	
	ExecuteClickListener(ImageListAdapter imageListAdapter) {
		this.adapter = imageListAdapter;
	}
	
	@Override
	public final void onClick(View v) {
		new ImageExecuteTask(this.adapter.activity,ImageViewerActivity.getSource(this.adapter.activity)).execute();
	}

}
