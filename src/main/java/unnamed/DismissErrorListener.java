package unnamed;

import android.content.DialogInterface;

/** The button of the alert about the city picker's failed load: closes it. */
final class DismissErrorListener implements DialogInterface.OnClickListener {
    DismissErrorListener(CityLoadRunnable owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
