/*
 * Loads the first page of comments in the background while a loading dialog is up, then either
 * opens a screen with them or adds a comment list view to a container. The constructor shows the
 * dialog, doInBackground fills the result field, and onPostExecute picks a path from displayMode
 * before dismissing the dialog. A non-negative displayMode builds an activity intent. A negative
 * one binds the list inline.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.LayoutRelative;
import cn.zhui.client2663710.view.WeShopCommentListView;

public final class CommentListOpenTask extends AsyncTask {
    private Context context;
    private CommentListResult result;
    private int displayMode;
    private InnerItem innerItem;
    private LoadingDialog progressDialog;
    private ActionItem actionItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.fetchComments();
    }

    @Override
    protected final void onPostExecute(Object value) {
        // A null result gets the generic load notice. fetchComments catches any exception and
        // returns the field, which stays null if the call threw.
        CommentListResult result = (CommentListResult) value;
        if(result != null) {
            if (result.status.success) {
                // Mode 0 starts the screen directly and mode 1 starts it for a result with request
                // code 60234. Other positive values build the intent but start nothing.
                if(this.displayMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("Comment", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zoneId);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // The no-history flag is set only when the action is not to be kept in
                    // history.
                    if(!this.actionItem.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if(this.displayMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if(this.displayMode == 1) {
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // The inline path casts context to BaseActivity and adds to container, so both
                    // must suit this mode.
                    WeShopCommentListView
                            commentListView = new WeShopCommentListView(this.context);
                    commentListView.setLayoutParams(this.layoutParams);
                    commentListView.bind((BaseActivity)this.context, this.actionItem, this.result);
                    this.container.addView(commentListView);
                }
            } else {
                ActionDispatcher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.s_notice_load_src), null);
        }

        // Reached on every branch, after any message has been shown.
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Shows the dialog at once, so the task must be executed for onPostExecute to dismiss it.
     */
    public CommentListOpenTask(Context context, ActionItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    /**
     * Action type 222 uses the shop comment call and any other type uses the general one. Both ask
     * for page 1 with 20 items. Exceptions are printed and swallowed.
     */
    private CommentListResult fetchComments() {
        try {
            if(this.actionItem.actionType == 222) {
                this.result = ApiClient.loadShopComments(this.context, this.actionItem.actionParam, 1, 20);
            } else {
                this.result = ApiClient.loadComments(this.context, this.actionItem.actionParam, 1, 20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.result;
    }
}
