/*
 * Sends one comment-approval request on a background thread and hands the parsed reply to the UI
 * thread through the list's handler, choosing the success, fail or error runnable.
 */
package unnamed;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopCommentListView;

final class ApproveTask implements Runnable {
   final ApproveClickListener parent;

   ApproveTask(ApproveClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         BaseActivity activity = this.parent.adapter.activity;
         long commentId = this.parent.comment.commentId;
         // The query carries commentId and then the auth parameters: for commentId 42 it ends
         // "?commentId=42" followed by whatever getAuthQuery returns.
         String url = UrlConfig.getServerUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlConfig.scriptExt + "?commentId=" + commentId + UrlConfig.getAuthQuery(activity);
         ActionMenuData result = ActionMenuData.of(new org.json.JSONObject(HttpClient.request(activity, url, 0, true, false)));
         if(result.success) {
            WeShopCommentListView.getUiHandler(this.parent.adapter.listView).post(new ApproveSuccessRunnable(this, result));
         } else {
            WeShopCommentListView.getUiHandler(this.parent.adapter.listView).post(new ApproveFailRunnable(this, result));
         }
      } catch (Exception e) {
         // Any failure, such as a network error or a reply that is not JSON, still posts a
         // runnable, so the progress dialog is dismissed.
         e.printStackTrace();
         WeShopCommentListView.getUiHandler(this.parent.adapter.listView).post(new ApproveErrorRunnable(this));
      }
   }
}
