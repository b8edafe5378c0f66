/*
 * Dismisses the download question. Either kind of download listener can own this button, and
 * neither constructor keeps its argument.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel on the download question: nothing is downloaded. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
    DownloadCancelListener(ContentDownloadListener listener) {
    }

    DownloadCancelListener(InnerDownloadListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
