/*
 * Starts the payment screen for an action. On a background thread it pulls an order id or a user
 * id out of the action's '&'-separated parameter string and launches WeShopPayActivity for a
 * result with both values as extras. A loading dialog is shown by the constructor and dismissed in
 * onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.WeShopPayActivity;

public final class PayLaunchTask extends AsyncTask<Void, Void, Void> {

    private Context context;
    private ActionItem actionItem;
    private LoadingDialog progressDialog;

    @Override
    protected final Void doInBackground(Void... args) {

        String[] params = actionItem.actionParam.split("&");

        long tid = 0;
        long uid = 0;

        // only the first TID or toUID parameter is used
        for (int i = 0; i < params.length; i++) {
            if (params[i].indexOf("TID") >= 0) {
                tid = Long.parseLong(params[i].split("=")[1]);
                break;
            } else if (params[i].indexOf("toUID") >= 0) {
                uid = Long.parseLong(params[i].split("=")[1]);
                break;
            }
        }

        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", uid);
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity)context).startActivityForResult(intent, 60234);

        return null;
    }

    @Override
    protected final void onPostExecute(Void data) {
        progressDialog.dismiss();
        super.onPostExecute(data);
    }

    public PayLaunchTask(Context context, ActionItem actionItem) {
        this.context = context;
        this.actionItem = actionItem;

        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }
}
