/*
 * Posted to the page's handler by the person detail load task when loading throws. It shows an
 * alert with the exception message, a retry button and a close button, and both listeners reach
 * the view through this object's loader. An exception from building or showing the dialog is
 * printed and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    /**
     * Package-visible so that the retry and close listeners can reach the page view through it.
     */
    final PersonDetailLoadTask loader;
    private Exception exception;

    PersonDetailErrorDialog(PersonDetailLoadTask paramLoader, Exception paramException)
    {
        loader = paramLoader;
        exception = paramException;
    }

    @Override
    public final void run() {
        try
        {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view)).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(exception.getMessage()).setPositiveButton(R.string.retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.closed, new PersonDetailErrorCancelListener(this)).show();
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
