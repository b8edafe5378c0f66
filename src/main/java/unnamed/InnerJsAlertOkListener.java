package unnamed;

import android.content.DialogInterface;

/** Closes a page's JavaScript alert in the in-app browser. */
final class InnerJsAlertOkListener implements DialogInterface.OnClickListener {
    InnerJsAlertOkListener(InnerChromeClient client) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
