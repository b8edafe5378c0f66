/*
 * Dismisses the alert on a button press. The client passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's JS alert (HtmlChromeClient). */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {
    JsAlertCloseListener(HtmlChromeClient client) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
