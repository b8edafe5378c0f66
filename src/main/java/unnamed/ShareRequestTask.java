/*
 * Background share request started by ShareItemClickListener. A sharing flag on the activity makes
 * it do nothing while another request is running. It URL-encodes the serialized action item,
 * title, image URL and description, adds the target's type and the auth query, and stores the
 * parsed ActionResponse on the activity. On success it opens BaseActivity with an action item of
 * type 3, the response and the share type, then finishes. A refused status or an exception
 * dismisses the dialog, clears the flag and posts a message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable {
    final ShareItemClickListener owner;
    private int position;

    ShareRequestTask(ShareItemClickListener shareItemClickListener, int position) {
        this.owner = shareItemClickListener;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            if (!ShareActivity.isSharing(this.owner.activity)) {
                ShareActivity.setSharing(this.owner.activity, true);
                ShareActivity activity = this.owner.activity;
                Context baseContext = this.owner.activity.getBaseContext();
                // The serialized item is sent as the ActionItem query parameter.
                String actionItemText = ShareActivity.getShareItem(this.owner.activity).serialize();
                String title = ShareActivity.getShareTitle(this.owner.activity);
                int shareType = ((ShareTarget) ShareActivity.getTargets(this.owner.activity).get(this.position)).type;
                String imageUrl = ShareActivity.getImageUrl(this.owner.activity);
                String description = ShareActivity.getDescription(this.owner.activity);
                String url = UrlConfig.getServerUrl(baseContext, "") + "/content/share2aiidnew." + UrlConfig.scriptExt + "?ActionItem=" + URLEncoder.encode(actionItemText) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description) + UrlConfig.getAuthQuery(baseContext);
                ShareActivity.setResponse(activity, new ActionResponse(HttpClient.request(baseContext, url, 0, true, false)));
                if (ShareActivity.getResponse(this.owner.activity).status.success) {
                    Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.actionType = 3;
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ApiFormShowList", ShareActivity.getResponse(this.owner.activity));
                    intent.putExtra("ShareType", ((ShareTarget) ShareActivity.getTargets(this.owner.activity).get(this.position)).type);
                    this.owner.activity.startActivity(intent);
                    // The sharing flag stays set on this path, and the activity finishes right
                    // after.
                    ShareActivity.getProgressDialog(this.owner.activity).dismiss();
                    this.owner.activity.finish();
                } else {
                    ShareActivity.getProgressDialog(this.owner.activity).dismiss();
                    // Clearing the flag lets the user retry with another tap after a refused
                    // request.
                    ShareActivity.setSharing(this.owner.activity, false);
                    ShareActivity.getHandler(this.owner.activity).post(new ShareSuccessNotifier(this));
                }
            }
        } catch (Exception e) {
            // This cleanup matches the refused-status branch, so an exception also leaves the
            // screen ready for another attempt.
            ShareActivity.getProgressDialog(this.owner.activity).dismiss();
            ShareActivity.setSharing(this.owner.activity, false);
            ShareActivity.getHandler(this.owner.activity).post(new ShareErrorNotifier(this, e));
            e.printStackTrace();
        }
    }
}
