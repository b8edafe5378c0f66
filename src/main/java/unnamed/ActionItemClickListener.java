/*
 * Handles a choice in the ActionView's action menu dialog, whose item indexes run one per action,
 * then an optional retry entry, then a final entry that closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView中操作菜单对话框的选项点击回调：执行对应Action、重试或关闭页面
 * 
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {

  private ActionView actionView;
  private ActionMenuData actionInfo;
  private CharSequence[] items;

  public ActionItemClickListener(ActionView actionView, ActionMenuData actionInfo,
      CharSequence[] items) {
    this.actionView = actionView;
    this.actionInfo = actionInfo;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {

    // Example: with 3 actions, retry allowed and 5 items, indexes 0 to 2 dispatch an action, 3
    // shows the loading dialog and reruns the load task on a new thread, and 4 finishes the
    // activity.
    if (which < this.actionInfo.actions.size()) {
      ActionDispatcher.dispatch(ActionView.getActivity(actionView), this.actionInfo.actions.get(which), null);
    } else if (which == this.actionInfo.actions.size() && !this.actionInfo.noRetry) {
      ActionView.getLoadingDialog(actionView).show();
      new Thread(ActionView.getLoadTask(actionView)).start();
    } else if (which == this.items.length - 1) {
      ActionView.getActivity(actionView).finish();
    }
  }
}
