/*
 * Negative-button handler of the person detail error dialog. It finishes the activity of the page
 * whose load failed, closing the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.PersonDetailPageView;

final class PersonDetailErrorCancelListener implements DialogInterface.OnClickListener{

    private PersonDetailErrorDialog dialog;

    PersonDetailErrorCancelListener(PersonDetailErrorDialog paramDialog)
    {
        dialog = paramDialog;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        PersonDetailPageView.getActivity(dialog.loader.view).finish();
    }
}
