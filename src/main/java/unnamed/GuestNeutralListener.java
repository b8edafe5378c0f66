/*
 * Starts RegActivity for a result from the activity that the given listener's view holds, and
 * passes the isExtends extra set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2663710.RegActivity;

/** Guest dialog, register: opens the registration; its result refreshes the user info. */
final class GuestNeutralListener implements DialogInterface.OnClickListener {
    private final UserInfoActionListener listener;

    GuestNeutralListener(UserInfoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(listener.view.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        // Uses request code 60234, the same code that GuestPositiveListener uses for its login
        // request.
        listener.view.activity.startActivityForResult(intent, 60234);
    }
}
