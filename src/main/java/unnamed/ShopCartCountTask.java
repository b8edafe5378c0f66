/*
 * Fetches the shopping-cart item count in the background and, on the UI thread, stores it in
 * MyApplication.cartCount before refreshing either a badge TextView or a CartCountAdapter. No
 * loading dialog is used. The request goes to WsShopCartListSimple with only the auth query as its
 * parameters.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2663710.MyApplication;
import unnamed.R;

public final class ShopCartCountTask extends AsyncTask<Void, Void, ShopCartCountResult> {

    private Context context;
    private ShopCartCountResult cartCountResult;
    private TextView countView;
    private CartCountAdapter cartAdapter;

    @Override
    protected final ShopCartCountResult doInBackground(Void... params) {
        return loadCartCount();
    }

    @Override
    protected final void onPostExecute(ShopCartCountResult result) {

        if (result != null) {
            if (result.status.success) {
                // The static count is written on every successful response, even when neither
                // countView nor cartAdapter was given.
                MyApplication.cartCount = cartCountResult.count;

                // The badge is updated only when no adapter was given. A count of 3 shows "3", and
                // 0 or less hides the badge; with an adapter, only the adapter is refreshed.
                if (countView != null && cartAdapter == null) {
                    if (cartCountResult.count > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText(cartCountResult.count + "");
                    } else {
                        countView.setVisibility(View.GONE);
                    }
                }

                if (cartAdapter != null) {
                    cartAdapter.notifyDataSetChanged();
                }
            } else {
                ActionDispatcher.showMessage((Activity)context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity)context, context.getString(R.string.common_load_failed), null);
        }

        super.onPostExecute(result);
    }

    /**
     * countView and cartAdapter may each be null, and a null value skips that update.
     */
    public ShopCartCountTask(Context context, TextView countView, CartCountAdapter cartAdapter) {
        this.context = context;
        this.countView = countView;
        this.cartAdapter = cartAdapter;
    }

    /**
     * Exceptions are logged and yield null, which onPostExecute reports with the generic
     * load-failed message.
     */
    private ShopCartCountResult loadCartCount() {
        try {
            Context context = this.context;
            String url = UrlConfig.getServerUrl(context, "") +
                    "/weshop/order/WsShopCartListSimple." + UrlConfig.scriptExt + 
                    "?" + UrlConfig.getAuthQuery(context);

            String response = HttpClient.request(context, url, 0, true, false);

            cartCountResult = new ShopCartCountResult(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartCountResult;
    }
}
