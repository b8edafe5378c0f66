/*
 * Posted to the ActionView's handler when the background load throws. It shows a failure dialog
 * with the exception message, a retry button handled by RetryListener and a cancel button handled
 * by ErrorCancelListener, then marks the view as finished loading.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ActionView;

final class ActionErrorCallback implements Runnable {

  /**
   * Package-private so RetryListener and ErrorCancelListener can reach the ActionView through
   * parent.parent.actionView.
   */
  final ActionRunTask parent;
  private Exception exception;

  ActionErrorCallback(ActionRunTask parent, Exception exception) {
    this.parent = parent;
    this.exception = exception;
  }

  @Override
  public final void run() {
    try {
      new AlertDialog.Builder(ActionView.getActivity(parent.actionView))
      .setIcon(R.drawable.failure)
      .setTitle(R.string.s_action_exe_fail1)
      .setMessage(this.exception.getMessage())
      .setPositiveButton(R.string.retry, new RetryListener(this))
      .setNegativeButton(R.string.cancel, new ErrorCancelListener(this))
      .show();
      // If building or showing the dialog throws, this line is skipped and the exception is
      // dropped, so the view is not marked finished.
      ActionView.setLoadFinished(parent.actionView,true);
    } catch (Exception err) {
      // cannot display this message
    }
  }
}
