/*
 * Reports image page load failures to the user as a long toast and otherwise keeps the default
 * WebView behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2663710.ImageViewerActivity;
import cn.zhui.client2663710.R;

public final class ErrorWebViewClient extends WebViewClient {

	private ImageViewerActivity activity;
	
	public ErrorWebViewClient(ImageViewerActivity imageViewActivity)
	{
		this.activity = imageViewActivity;
	}
	
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The toast text is the localized failure label, a colon and the WebView's own error
		// description.
		Toast.makeText(this.activity, this.activity.getString(R.string.load_image_failed)+": " +description, Toast.LENGTH_LONG).show();
	}
	
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);            
	}
}
