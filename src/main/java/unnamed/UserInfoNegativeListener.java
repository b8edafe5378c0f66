/*
 * Cancel button of the logged-in dialog: only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Logged-in dialog, cancel: keeps the login. */
final class UserInfoNegativeListener implements DialogInterface.OnClickListener {
    /**
     * The passed listener is ignored and nothing is stored.
     */
    UserInfoNegativeListener(UserInfoActionListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
