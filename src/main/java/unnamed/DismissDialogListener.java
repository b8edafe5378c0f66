/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * ignored and nothing is stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(BaseActivity activity) {        
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
