/*
 * AsyncTask that loads item details for an action's sourceId and then presents them in a way
 * chosen by displayMode. The constructor shows a loading dialog at once. doInBackground fetches
 * the response and parses it into itemInfo. onPostExecute, on the UI thread, reads that field
 * rather than its argument and dismisses the dialog on every branch. Mode 0 starts BaseActivity,
 * mode 1 starts it for a result, and negative modes embed a WeShopDetailPageView in the supplied
 * container. On failure it shows either the server's status message or a generic load notice.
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
import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {
    private ActionItem actionItem;

    /**
     * 0 starts the detail activity and 1 starts it for a result. Negative values embed the page in
     * container. Other positive values build the intent but start nothing.
     */
    private int displayMode;

    private InnerItem innerItem;

    private DetailPageData itemInfo;

    private Context context;

    private Intent intent;

    private LoadingDialog loadingDialog;

    /**
     * Used only when displayMode is negative; it receives the embedded detail view, sized by
     * layoutParams.
     */
    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object[] paramArrayOfParams) {
        return fetchItemDetails();
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        DetailPageData localDetailPageData = (DetailPageData) paramObject;
        // itemInfo stays null when the fetch threw before assigning it, which leads to the generic
        // notice below.
        if (this.itemInfo != null) {
            if (this.itemInfo.status.success) {
                if (this.displayMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("WeShopItemInfo", this.itemInfo);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zoneId);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // The no-history flag is set only when the action is not to be kept in history.
                    if (!this.actionItem.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.displayMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.displayMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    WeShopDetailPageView localWeShopDetailPageView = new WeShopDetailPageView(this.context);
                    localWeShopDetailPageView.setLayoutParams(this.layoutParams);
                    // bind casts context to BaseActivity, so embedding needs the task to be
                    // created with that activity.
                    localWeShopDetailPageView.bind((BaseActivity) this.context, this.actionItem, this.itemInfo);
                    this.container.addView(localWeShopDetailPageView);
                }
            } else {
                ActionDispatcher.showMessage((Activity) this.context, this.itemInfo.status.message, this.itemInfo.status);
            }
        } else {
            ActionDispatcher.showMessage((Activity) this.context, this.context
                .getString(R.string.s_notice_load_src), null);
        }
        this.loadingDialog.dismiss();
        super.onPostExecute(localDetailPageData);
    }

    public ItemDetailTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem,
                          LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams) {
        this.context = paramContext;
        this.actionItem = paramActionItem;
        this.displayMode = paramInt;
        this.innerItem = paramInnerItem;
        this.container = paramLayoutRelative;
        this.layoutParams = paramLayoutParams;
        // The dialog is shown on the thread that constructs the task, before execute() is called.
        this.loadingDialog = LoadingDialog.create(paramContext);
        this.loadingDialog.show();
    }

    private DetailPageData fetchItemDetails() {
        try {
            // A non-numeric sourceId throws NumberFormatException. It is caught below, so itemInfo
            // keeps its previous value, which is null on the first run.
            long itemId = Long.parseLong(this.actionItem.sourceId);
            // The URL is the server base + /weshop/item/WsItemDetails.<ext>?itemId=<id>, followed
            // by the auth query. For example, sourceId "42" gives …?itemId=42 and then the auth
            // parameters.
            String str = UrlConfig.getServerUrl(this.context, "") + "/weshop/item/WsItemDetails." + UrlConfig.scriptExt + "?" + "itemId" + "=" + itemId + UrlConfig.getAuthQuery(this.context);
            this.itemInfo = new DetailPageData(HttpClient.request(this.context, str, 0, true, false));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return this.itemInfo;
    }
}
