package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener{
    private PersonDetailErrorDialog dialog;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog paramDialog)
    {
        dialog = paramDialog;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // Shows the progress dialog, which the load task dismisses, then starts the reload on a
        // new thread.
        PersonDetailPageView.getProgressDialog(dialog.loader.view).show();
        new Thread(PersonDetailPageView.getLoadContent(dialog.loader.view)).start();
    }
}
