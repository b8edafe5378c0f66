package unnamed;

import cn.zhui.client2663710.view.ActionView;

/**
 * Posted for a non-success status. It shows that status as an action menu, then marks loading
 * finished.
 */
final class ActionSuccessCallback implements Runnable {
  private ActionRunTask parent;
  private ActionMenuData result;

  ActionSuccessCallback(ActionRunTask parent, ActionMenuData result) {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run() {
  	parent.actionView.showActionMenu(result);
    ActionView.setLoadFinished(parent.actionView,true);
  }
}
