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
        // Starts the reload on a new thread, then shows the progress dialog, which the load task
        // dismisses.
        new Thread(PersonDetailPageView.getLoadTask(dialog.loader.view)).start();
        PersonDetailPageView.getProgressDialog(dialog.loader.view).show();
    }
}
