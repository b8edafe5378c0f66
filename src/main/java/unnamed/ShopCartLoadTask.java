/*
 * Loads the shopping-cart list on a background thread behind a loading dialog, then acts on it on
 * the UI thread. The constructor shows the dialog and doInBackground fetches the list through
 * ApiClient. onPostExecute then either launches a BaseActivity carrying the list and the action's
 * fields, or, for a negative launch mode, builds a cart view inside the given container. A failed
 * load shows a message, and every branch ends by dismissing the dialog.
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
import cn.zhui.client2663710.view.WeShopCartView;

public final class ShopCartLoadTask extends AsyncTask<Void, Void, ShopCartListResult> {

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
     * Set by loadCartListInfo and null when the request throws; it is the same object that is
     * passed to onPostExecute.
     */
    private ShopCartListResult cartListInfo;
    private LoadingDialog progressDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final ShopCartListResult doInBackground(Void... params) {
        return loadCartListInfo();
    }

    @Override
    protected final void onPostExecute(ShopCartListResult result) {

        // A null result gets the generic load-failed string; a result whose status reports failure
        // shows the server's message instead.
        if (result != null) {
            if (result.status.success) {
                if (launchMode >= 0) {
                    launchIntent = new Intent(context, BaseActivity.class);
                    launchIntent.putExtra("ShopCartListInfo", cartListInfo);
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
                    WeShopCartView view = new WeShopCartView(context);
                    view.setLayoutParams(layoutParams);
                    // In this branch context is cast to BaseActivity, so the caller has to be one;
                    // the error branches only need an Activity.
                    view.showCartList((BaseActivity)context, cartListInfo);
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

    public ShopCartLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem,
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

    /**
     * Unlike the logistics task, the cart request takes no action parameter. Exceptions are logged
     * and yield null, which is reported as a load failure.
     */
    private ShopCartListResult loadCartListInfo() {
        try {
            cartListInfo = ApiClient.getCartList(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartListInfo;
    }
}
