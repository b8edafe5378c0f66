/*
 * Passes the result of the file chooser started with request code 1 to the inner view's pending
 * upload callback. It then clears the callback so a new chooser can open.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2663710.view.InnerWebView;

public final class InnerActivityResultListener implements ActivityResultListener {

	private InnerWebView view;

	public InnerActivityResultListener(final InnerWebView view) {
		this.view = view;
	}

	@Override
	@TargetApi(7)
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (null == view.mUploadMessage)
				return;
			// A cancelled pick or missing data is sent as null.
			Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null
					: data.getData();
			view.mUploadMessage.onReceiveValue(result);
			view.mUploadMessage = null;
		}
	}
}
