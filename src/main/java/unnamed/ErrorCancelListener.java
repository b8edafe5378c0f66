/*
 * Cancel button of the error dialog built by ActionErrorCallback; it finishes the ActionView's
 * activity instead of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.ActionView;

final class ErrorCancelListener
  implements DialogInterface.OnClickListener {
  private ActionErrorCallback parent;

  ErrorCancelListener(ActionErrorCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {

    ActionView.getActivity(parent.parent.actionView).finish();

  }
}
