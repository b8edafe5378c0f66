package unnamed;

import android.content.DialogInterface;

/** The button of the alert about the city picker's "no lower-level region": closes it. */
final class ReturnDialogListener implements DialogInterface.OnClickListener {
    ReturnDialogListener(CityLoadRunnable owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
