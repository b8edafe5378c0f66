package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2663710.view.InnerWebView;

public final class InnerDownloadListener implements DownloadListener {
	final InnerWebView view;

	public InnerDownloadListener(final InnerWebView view) {
		this.view = view;
	}

	/**
	 * Every download asks for confirmation first. Only the confirm handler receives the url.
	 */
	public void onDownloadStart(final String url, String userAgent,
								String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(view.context)
				.setIcon(2130837662)
				.setTitle(2131165224)
				.setMessage(2131165370)
				.setPositiveButton(2131165221,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222,
						new DownloadCancelListener(this)).show();
	}

}
