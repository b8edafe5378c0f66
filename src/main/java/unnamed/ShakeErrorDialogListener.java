/*
 * Dismisses its dialog on any button click; the runnable passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the shake's network-error dialog. */
final class ShakeErrorDialogListener implements DialogInterface.OnClickListener {
    ShakeErrorDialogListener(ShakeErrorDialogRunnable runnable) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
