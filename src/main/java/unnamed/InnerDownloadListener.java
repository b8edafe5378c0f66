/*
 * When the inner WebView starts a download, asks the user to confirm it in a dialog. Only the url
 * is passed on, to DownloadConfirmListener on the OK button. User agent, content disposition, MIME
 * type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.InnerWebView;

public final class InnerDownloadListener implements DownloadListener {
	final InnerWebView view;

	public InnerDownloadListener(final InnerWebView view) {
		this.view = view;
	}

	public void onDownloadStart(final String url, String userAgent,
								String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(view.context)
				.setIcon(R.drawable.alert_icon)
				.setTitle(R.string.tip)
				.setMessage(R.string.filedownload)
				.setPositiveButton(R.string.ok,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.dialog_cancel,
						new DownloadCancelListener(this)).show();
	}

}
