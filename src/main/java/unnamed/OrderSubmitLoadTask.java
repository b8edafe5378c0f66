/*
 * Fetches order-confirmation data for an action in the background behind a loading dialog. On the
 * UI thread it then either launches a BaseActivity carrying that data or fills a submit view in
 * the given container. The constructor shows the dialog. doInBackground builds the WsOrderConfirm
 * URL from the server base, the script extension, the action parameter and the auth query,
 * requests it, and parses the response into an OrderConfirmResult. onPostExecute branches on a
 * null result, then on the status, then on the launch mode, and every branch ends by dismissing
 * the dialog.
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
import cn.zhui.client2663710.view.WeShopOrderSubmitView;

public final class OrderSubmitLoadTask extends AsyncTask<Void, Void, OrderConfirmResult> {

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
     * Assigned only when the response parses, so it stays null if the request or the parsing
     * throws; it is the same object that doInBackground returns.
     */
    private OrderConfirmResult orderInfo;
    private LoadingDialog progressDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final OrderConfirmResult doInBackground(Void... params) {
        return loadOrderInfo();
    }

    @Override
    protected final void onPostExecute(OrderConfirmResult result) {

        // A null result gets the generic load-failed string; a parsed result whose status is
        // unsuccessful shows the server's message and status instead.
        if (result != null) {
            if (result.status.success) {
                if (launchMode >= 0) {
                    launchIntent = new Intent(context, BaseActivity.class);
                    launchIntent.putExtra("WsOrderInfo", orderInfo);
                    launchIntent.putExtra("ActionItem", actionItem);
                    launchIntent.putExtra("ZID", actionItem.zoneId);
                    launchIntent.putExtra("ActionID", actionItem.actionId);
                    launchIntent.putExtra("SourceID", actionItem.sourceId);
                    launchIntent.putExtra("ActionParam", actionItem.actionParam);
                    launchIntent.putExtra("InnerItem", innerItem);

                    // Without keepInHistory the launched screen gets FLAG_ACTIVITY_NO_HISTORY and
                    // is dropped from the back stack once the user leaves it.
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
                    WeShopOrderSubmitView view = new WeShopOrderSubmitView(context);
                    view.setLayoutParams(layoutParams);
                    // In this branch context is cast to BaseActivity, so the caller has to be one;
                    // the error branches only need an Activity.
                    view.showOrderInfo((BaseActivity)context, orderInfo);

                    container.addView(view);
                }
            } else {
                ActionDispatcher.showMessage((Activity)context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.common_load_failed), null);
        }

        progressDialog.dismiss();

        super.onPostExecute(result);
    }

    public OrderSubmitLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // The dialog is shown while the task is constructed, which must therefore happen on the UI
        // thread; only onPostExecute dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private OrderConfirmResult loadOrderInfo() {
        try {
            Context context = this.context;
            String urlParam = actionItem.actionParam;
            // actionParam ("&k=v") follows the "?"; the auth query follows it directly.
            String url = UrlConfig.getServerUrl(context, "") + "/weshop/order/WsOrderConfirm." +
                    UrlConfig.scriptExt + "?" + urlParam + UrlConfig.getAuthQuery(context);

            // The request uses the same helper arguments (0, true, false) as the cart-count
            // request, and it runs on the background thread.
            String response = HttpClient.request(context, url, 0, true, false);

            // Parsing also runs off the UI thread. A parse exception is caught below, leaving
            // orderInfo null, and onPostExecute then reports a load failure.
            orderInfo = new OrderConfirmResult(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo;
    }
}
