package unnamed;

import android.content.DialogInterface;

/** The button of the alert about the detail screen's failed update: closes it. */
final class DismissErrorClickListener implements DialogInterface.OnClickListener {
    DismissErrorClickListener(ShowAddressErrorRunnable owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
