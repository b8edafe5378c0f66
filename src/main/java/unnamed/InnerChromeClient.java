/*
 * Sends file-upload requests from pages in the inner view to a system chooser, and shows script
 * alerts as native dialogs. Each chooser stores the page's callback in view.mUploadMessage and
 * uses request code 1. InnerActivityResultListener checks that code before it answers and clears
 * the callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2663710.MyWebChromeClient;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.InnerWebView;

public class InnerChromeClient extends MyWebChromeClient {

	private InnerWebView view;

	public InnerChromeClient(final InnerWebView view, WebChromeClient client) {
		super(client);
		this.view = view;
	}

	@TargetApi(7)
	@Override
	public void openFileChooser(ValueCallback valueCallback,
								String acceptType, String capture) {
		// Both image overloads overwrite any pending callback, unlike the one-argument form.
		view.mUploadMessage = valueCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		view.context.startActivityForResult(
				Intent.createChooser(i,
						view.context.getString(R.string.choose_img_title)), 1);
	}

	@TargetApi(7)
	@Override
	public void openFileChooser(ValueCallback valueCallback,
								String acceptType) {

		view.mUploadMessage = valueCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		view.context.startActivityForResult(
				Intent.createChooser(i,
						view.context.getString(R.string.choose_img_title)), 1);
	}

	@Override
	public void openFileChooser(ValueCallback valueCallback) {
		// A request made while another pick is pending is ignored, and its callback is not called.
		if (view.mUploadMessage != null)
			return;
		view.mUploadMessage = valueCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("*/*");
		view.context.startActivityForResult(
				Intent.createChooser(i,
						view.context.getString(R.string.choose_file_title)), 1);
	}

	@Override
	public boolean onJsAlert(WebView webView, String url, String message,
							 JsResult result) {
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(view.context)
				.setTitle(R.string.tip).setMessage(message)
				.setNegativeButton(R.string.closed, new InnerJsAlertOkListener(this));
		// Unlike the content view's client, this alert can be dismissed with the back key.
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The result is cancelled at once, so the script continues without waiting. Returning true
		// suppresses WebView's own alert.
		result.cancel();
		return true;
	}

}
