/*
 * Fetches page 1 of 20 entries for the action's parameter off the main thread, then on the main
 * thread either adds a personal center view to a container or launches BaseActivity with the
 * result in extras. The constructor shows the loading dialog. doInBackground calls loadData, which
 * stores the response in the result field, and onPostExecute reads that field and branches on
 * null, success and mode. A null result shows the network tip, an unsuccessful one shows the
 * server's message, and the dialog is dismissed last on every branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.component.LayoutRelative;
import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Loads the data for action.actionParam on a worker thread, then either embeds it or opens BaseActivity with
 * it, depending on mode. The loading dialog appears as soon as the task is constructed, before
 * execute is called.
 */
public final class HomepageLoadTask extends AsyncTask {
    /**
     * Supplies actionParam to loadData and the zone, action, source and parameter values copied
     * into the intent extras.
     */
    private ActionItem action;
    private InnerItem innerItem;
    private LoadingDialog dialog;
    private Context context;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Below zero the result is embedded into container; zero or above, an intent is built instead.
     */
    private int mode;
    /**
     * Written on the worker thread by loadData and read in onPostExecute; it stays null when
     * getList throws.
     */
    private ApiResult result;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadData();
    }

    @Override
    protected final void onPostExecute(Object output) {
        ApiResult loaded = (ApiResult) output;
        // Tests the field rather than loaded; both refer to the same object because loadData
        // returns the field.
        if (result != null) {
            if (result.status.success) {
                if (mode < 0) {
                    // container and layoutParams are read only on this branch, so callers with
                    // mode zero or above may pass null for them.
                    WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
                    view.setLayoutParams(layoutParams);
                    view.bindHomepage((BaseActivity) context, action, result);
                    container.addView(view);
                } else {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HomePage", result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zoneId);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // The flag is set only when action.keepInHistory is false.
                    if (!action.keepInHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 uses request code 60234, which PersonalCenterResultListener matches. Any
                    // other positive mode builds the intent but starts nothing.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                }
            } else {
                ActionDispatcher.showMessage((Activity) context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity) context, context.getString(R.string.tipnetwork), null);
        }
        // Runs after every branch, including when loadData already dismissed the dialog after
        // getList threw.
        dialog.dismiss();
        super.onPostExecute(loaded);
    }

    public HomepageLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(this.context);
        dialog.show();
    }

    private ApiResult loadData() {
        try {
            // Always requests page 1 with a page size of 20, whatever page the caller had loaded
            // before.
            result = ApiClient.getList(context, action.actionParam, 1, 20);
        } catch (Exception exception) {
            exception.printStackTrace();
            dialog.dismiss();
        }
        return result;
    }
}
