/*
 * Moves from the image dialog to the full ImageViewerActivity, passing the dialog's source id as
 * the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.ImageViewDialogActivity;
import cn.zhui.client2663710.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {

	private ImageViewDialogActivity activity;
	
	public OpenViewerClickListener(ImageViewDialogActivity imageViewActivity)
	{
		this.activity = imageViewActivity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity,ImageViewerActivity.class);
		intent.putExtra("SourceID",ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		// Finishing the dialog activity keeps it from staying beneath the viewer.
		this.activity.finish();
	}

}
