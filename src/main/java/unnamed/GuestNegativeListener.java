/*
 * Closes the guest dialog and nothing more; it does not keep the listener passed in.
 */
package unnamed;

import android.content.DialogInterface;

/** Guest dialog, later: stays a guest. */
final class GuestNegativeListener implements DialogInterface.OnClickListener {
    GuestNegativeListener(UserInfoActionListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
