/*
 * Shows an alert built on the content view's activity that carries the thrown exception's message,
 * and lets the user start the same load again.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;

/** Posted after a content load threw: the error, with retry (loads again) and cancel. */
final class ContentLoadErrorRunnable implements Runnable {
    private final ContentLoadRunnable load;
    private final Exception exception;

    ContentLoadErrorRunnable(ContentLoadRunnable load, Exception exception) {
        this.load = load;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Retry runs the same load object again on a new thread, not the UI thread. Cancel has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(load.contentView.context).setIcon(R.drawable.failure).setTitle(R.string.s_notice_load_src)
                .setMessage(exception.getMessage())
                .setPositiveButton(R.string.retry, (dialog, which) -> new Thread(load).start())
                .setNegativeButton(R.string.cancel, null).show();
    }
}
