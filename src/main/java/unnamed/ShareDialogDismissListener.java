/*
 * Dialog button listener for the share screen that does nothing on click and keeps no reference to
 * the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.ShareActivity;

public final class ShareDialogDismissListener implements DialogInterface.OnClickListener {
    public ShareDialogDismissListener(ShareActivity shareActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
