/*
 * Loads logistics information for an action on a background thread while a loading dialog is
 * shown, then acts on it on the UI thread. The constructor shows the dialog and doInBackground
 * fetches through ApiClient using the action's parameter. onPostExecute then either launches a
 * BaseActivity carrying the result and the action's fields, or, for a negative launch mode, builds
 * a logistics view inside the given container. A failed load shows a message, and every branch
 * ends by dismissing the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.BaseActivity;
import unnamed.R;
import cn.zhui.client2663710.component.LayoutRelative;
import cn.zhui.client2663710.view.WeShopLogisticView;

public final class LogisticLoadTask extends AsyncTask<Void, Void, LogisticResult> {

    private Context context;
    private ActionItem actionItem;
    /**
     * Launch mode 1 starts the screen for a result, 0 starts it plainly, and any negative value
     * renders into container instead. Other positive values build the intent but start nothing.
     */
    private int launchMode;
    private Intent launchIntent;
    private InnerItem innerItem;
    /**
     * Set by loadLogisticInfo and left null when the request throws. onPostExecute puts this field
     * into the intent or view; it holds the same object as the result argument.
     */
    private LogisticResult logisticInfo;
    private LoadingDialog progressDialog;
    /**
     * container and layoutParams are used only when launchMode is negative.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final LogisticResult doInBackground(Void... params) {
        return loadLogisticInfo();
    }

    @Override
    protected final void onPostExecute(LogisticResult result) {

        // A null result, for example after the request threw, gets the generic load-failed string;
        // a result whose status reports failure shows the server's own message instead.
        if (result != null) {
            if (result.status.success) {
                if (launchMode >= 0) {
                    launchIntent = new Intent(context, BaseActivity.class);
                    launchIntent.putExtra("LogisticInfo", logisticInfo);
                    launchIntent.putExtra("ActionItem", actionItem);
                    launchIntent.putExtra("ZID", actionItem.zoneId);
                    launchIntent.putExtra("ActionID", actionItem.actionId);
                    launchIntent.putExtra("SourceID", actionItem.sourceId);
                    launchIntent.putExtra("ActionParam", actionItem.actionParam);
                    launchIntent.putExtra("InnerItem", innerItem);

                    // Without keepInHistory the launched screen gets FLAG_ACTIVITY_NO_HISTORY, so
                    // it is dropped from the back stack once the user leaves it.
                    if(!actionItem.keepInHistory) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (launchMode == 1) {
                        ((Activity)context).startActivityForResult(launchIntent, 60234);
                    }
                    else if (launchMode == 0) {
                        context.startActivity(launchIntent);
                    }
                } else {
                    WeShopLogisticView view = new WeShopLogisticView(context);
                    view.setLayoutParams(layoutParams);
                    // In this branch context is cast to BaseActivity, so the caller has to be one;
                    // the error branches only need an Activity.
                    view.showLogisticInfo((BaseActivity)context, logisticInfo);
                    container.addView(view);
                }
            } else {
                ActionDispatcher.showMessage((BaseActivity)context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.common_load_failed), null);
        }

        progressDialog.dismiss();

        super.onPostExecute(result);
    }

    public LogisticLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // The dialog is created and shown in the constructor, so the task has to be constructed on
        // the UI thread; onPostExecute is the only place that dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * Any exception from the request is logged and swallowed. logisticInfo then stays unassigned
     * and null is returned, which onPostExecute reports as a load failure.
     */
    private LogisticResult loadLogisticInfo() {
        try {
            logisticInfo = ApiClient.getLogisticInfo(context, this.actionItem.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logisticInfo;
    }
}
