package unnamed;

import android.content.DialogInterface;

/** The exit dialog's cancel: the app stays. */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    ExitDialogCancelListener(HtmlModeTouchListener touchListener) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
