/*
 * Loads a module page in the background and then either opens it in a new activity or embeds it in
 * a given container. The constructor shows a loading dialog at once; the fetch in doInBackground
 * stores the page in a field, and onPostExecute reads that field and dismisses the dialog at the
 * end. The target type picks the outcome: 0 starts the activity, 1 starts it for a result, and a
 * negative value adds a page view to the container.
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
import cn.zhui.client2663710.view.ModulePageView;

public final class PageLoadTask extends AsyncTask {
    private int targetType;
    private Context context;
    private Intent intent;
    private ActionItem item;
    private String actionParam;
    private LoadingDialog loadingDialog;
    private ModulePage result;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    public PageLoadTask(Context context, ActionItem item, String actionParam, int targetType, InnerItem heada, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.actionParam = actionParam;
        this.targetType = targetType;
        this.innerItem = heada;
        this.container = container;
        this.layoutParams = layoutParams;
        // Shown here rather than in onPreExecute, so the dialog is up from the moment the task is
        // created; onPostExecute dismisses it.
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    protected final Object doInBackground(Object... params) {
        return fetchPage();
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute((ModulePage) result);
        // A null page means the fetch threw, and the user sees the session-timeout prompt.
        if (this.result != null) {
            if (this.result.status.success) {
                // a negative target type embeds the page into the container instead of opening an activity
                if (this.targetType >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ModulePage", this.result);
                    this.intent.putExtra("ActionItem", this.item);
                    this.intent.putExtra("ZID", this.item.zoneId);
                    this.intent.putExtra("ActionID", this.item.actionId);
                    this.intent.putExtra("SourceID", this.item.sourceId);
                    this.intent.putExtra("ActionParam", this.item.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Items not kept in history open with NO_HISTORY, so the new activity leaves
                    // the back stack once the user moves away from it.
                    if (!this.item.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // A target type above 1 builds the intent but starts nothing.
                    if (this.targetType == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.targetType == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    ModulePageView mv = new ModulePageView(this.context);
                    mv.setLayoutParams(this.layoutParams);
                    mv.setup((BaseActivity) this.context, this.item, this.result);
                    this.container.addView(mv);
                }
            } else {
                ActionDispatcher.showMessage((Activity) this.context, this.result.status.message, this.result.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.session_timed_out_prompt), null);
        }
        // Dismissed on every path: after success, after a failed status and after a null page.
        this.loadingDialog.dismiss();
    }

    private ModulePage fetchPage() {
        try {
            // The request param is the item's own param with the extra param appended, e.g. "a=1"
            // and "&b=2" give "a=1&b=2".
            this.result = ApiClient.loadModulePage(this.context, this.item.pageUrl, this.item.actionParam + this.actionParam);
        } catch (Exception e) {
            // On an exception the field stays as it was, and onPostExecute treats a null page as a
            // timed-out session.
            e.printStackTrace();
        }
        return this.result;
    }
}
