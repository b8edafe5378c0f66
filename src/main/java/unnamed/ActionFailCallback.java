/*
 * Runs on the handler after a load returns an unsuccessful status: shows the action menu built
 * from that status, then marks the ActionView as finished loading.
 */
package unnamed;

import cn.zhui.client2663710.view.ActionView;

final class ActionFailCallback implements Runnable {
  private ActionRunTask parent;
  private ActionMenuData result;

  ActionFailCallback(ActionRunTask parent, ActionMenuData result) {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run() {
  	parent.actionView.showActionMenu(result);
    ActionView.setLoadFinished(parent.actionView,true);
  }
}
