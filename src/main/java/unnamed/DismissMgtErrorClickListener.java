package unnamed;

import android.content.DialogInterface;

/** The button of the alert about the receiver list's failed load: closes it. */
final class DismissMgtErrorClickListener implements DialogInterface.OnClickListener {
    DismissMgtErrorClickListener(LoadAddressListTask owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
