package unnamed;

import android.content.DialogInterface;

/** Closes a page's JavaScript alert in the in-app browser. */
final class JsAlertOkListener2 implements DialogInterface.OnClickListener {
    JsAlertOkListener2(InnerChromeClient client) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
