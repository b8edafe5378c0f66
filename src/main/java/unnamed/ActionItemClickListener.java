package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView中操作菜单对话框的选项点击回调：执行对应Action、重试或关闭页面
 * 
 */
public final class ActionItemClickListener implements DialogInterface.OnClickListener {

  private ActionView actionView;
  private ActionMenuData actionItem;
  private CharSequence[] items;

  public ActionItemClickListener(ActionView actionView, ActionMenuData actionItem,
      CharSequence[] items) {
    this.actionView = actionView;
    this.actionItem = actionItem;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {

    // Entry order is one entry per action, then retry unless hideRetry is set, and the last entry
    // closes the activity.
    if (which < this.actionItem.actions.size()) {
      ActionDispatcher.dispatch(ActionView.getActivity(actionView), this.actionItem.actions.get(which), null);
    } else if (which == this.actionItem.actions.size() && !this.actionItem.noRetry) {
      ActionView.getLoadingDialog(actionView).show();
      new Thread(ActionView.getLoadTask(actionView)).start();
    } else if (which == this.items.length - 1) {
      ActionView.getActivity(actionView).finish();
    }
  }
}
