package unnamed;

import android.content.DialogInterface;

/** Closes a page's JavaScript alert in the content view. */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
    JsAlertOkListener(ContentChromeClient client) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
