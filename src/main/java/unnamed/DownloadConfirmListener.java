package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** OK on the download question: the file's address is handed to the system, which downloads it. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String url;

    DownloadConfirmListener(ContentDownloadListener listener, String url) {
        this.activity = listener.contentView.context;
        this.url = url;
    }

    DownloadConfirmListener(InnerDownloadListener listener, String url) {
        this.activity = listener.view.context;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
