/*
 * Retry button of the error dialog from ActionErrorCallback: shows the ActionView's loading dialog
 * again and runs its load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.ActionView;

final class RetryListener
  implements DialogInterface.OnClickListener {
  private ActionErrorCallback parent;

  RetryListener(ActionErrorCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {

    ActionView.getLoadingDialog(parent.parent.actionView).show();
    new Thread(ActionView.getLoadTask(parent.parent.actionView)).start();

  }
}
