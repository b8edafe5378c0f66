/*
 * Reloads an ActionView's response from ApiClient using the view's ActionItem. On success it
 * stores and renders the response and marks loading finished; on an unsuccessful status it posts
 * ActionFailCallback to the view's handler, and on any exception it posts ActionErrorCallback.
 */
package unnamed;

import cn.zhui.client2663710.view.ActionView;

public final class ActionRunTask implements Runnable {
  final ActionView actionView;

  public ActionRunTask(ActionView actionView) {
    this.actionView = actionView;
  }

  @Override
  public final void run() {
    try {
        ActionResponse result = ApiClient.fetchAction(ActionView.getActivity(actionView), ActionView.getActionItem(actionView).zoneId, ActionView.getActionItem(actionView).actionId, ActionView.getActionItem(actionView).sourceId, ActionView.getActionItem(actionView).actionParam, ActionView.getActionItem(actionView), false);
        // The response is stored on the view before the status check, so the check and the failure
        // callback read it back through getResponse.
        ActionView.setResponse(actionView, result);
        // The loading dialog is dismissed on every path, both here and in the catch block.
        ActionView.getLoadingDialog(actionView).dismiss();
        if(ActionView.getResponse(actionView).status.success) {
           ActionView.renderResponse(actionView);
           ActionView.setLoadFinished(actionView,true);
        }else{
            // The failure and error paths hand UI work to the handler as callbacks, and those
            // callbacks set loadFinished themselves when they run.
            actionView.handler.post(new ActionFailCallback(this, ActionView.getResponse(actionView).status));
        }
    } catch (Exception e) {
        ActionView.getLoadingDialog(actionView).dismiss();
        actionView.handler.post(new ActionErrorCallback(this, e));
    }
  }
}
