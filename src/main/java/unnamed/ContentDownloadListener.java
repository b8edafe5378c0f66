/*
 * Asks the user before a download the web view requests: a dialog passes the URL to
 * DownloadConfirmListener on OK and hands cancel to DownloadCancelListener. Only the URL is used;
 * user agent, content disposition, MIME type and length are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
	final ContentShowView contentView;

	public ContentDownloadListener(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String acontentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.alert_icon)
				.setTitle(R.string.tip)
				.setMessage(contentView.context.getString(R.string.filedownload))
				.setPositiveButton(R.string.ok,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.dialog_cancel,
						new DownloadCancelListener(this))
				.show();
	}
}
