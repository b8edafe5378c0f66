/*
 * Opens ManageAccountActivity with isExtends set to true when its dialog button is pressed. It
 * ignores which button was pressed and reaches the activity through the AccountOptionListener's
 * owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2663710.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener {
    private AccountOptionListener listener;

    ManageAccountDialogListener(AccountOptionListener accountOptionListener) {
        this.listener = accountOptionListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.listener.owner.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        this.listener.owner.activity.startActivity(intent);
    }
}
