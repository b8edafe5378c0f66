/*
 * Starts LoginActivity for a result from the activity that the given listener's view holds, and
 * passes the isExtends extra set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2663710.LoginActivity;

/** Guest dialog, login: opens the login; its result refreshes the user info. */
final class GuestPositiveListener implements DialogInterface.OnClickListener {
    private final UserInfoActionListener listener;

    GuestPositiveListener(UserInfoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(listener.view.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        // Uses request code 60234, the same code that GuestNeutralListener uses for registration.
        listener.view.activity.startActivityForResult(intent, 60234);
    }
}
