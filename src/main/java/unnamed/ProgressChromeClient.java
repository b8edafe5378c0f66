/*
 * Copies page load progress to the activity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2663710.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
	
	private ImageViewerActivity activity;
	
	public ProgressChromeClient(ImageViewerActivity imageViewActivity)
	{
		this.activity = imageViewActivity;
	}
	
	public final void onProgressChanged(WebView view, int progress) {
		// WebView reports progress from 0 to 100, while Activity.setProgress takes 0 to 10000, so
		// 45 becomes 4500.
		this.activity.setProgress(progress * 100);
	}

}
