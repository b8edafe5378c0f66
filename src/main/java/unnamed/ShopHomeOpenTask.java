/*
 * Loads the shop home index in an AsyncTask, then either opens it in a new BaseActivity or embeds
 * it as a WeShopShopHomeView in a given container. The constructor shows a loading dialog.
 * doInBackground fetches and parses the index into the result field. onPostExecute branches on
 * that field, showing a message when loading failed, and then closes the dialog.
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
import cn.zhui.client2663710.view.WeShopShopHomeView;

public final class ShopHomeOpenTask extends AsyncTask
{
	private Intent intent;
	private Context context;
    private ActionItem actionItem;
    /**
     * 0 starts the activity and 1 starts it for a result. Other non-negative values only build the
     * intent, and negative values embed the view in the container.
     */
    private int launchMode;
    private InnerItem innerItem;
    private LoadingDialog loadingDialog;
    private ShopHomeResult result;
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutRelative container;
    
	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadShopHome();
	}

	@Override
	protected final void onPostExecute(Object loaded)
	{
		
		// The field, not the passed value, is checked. It stays null when the request or parse
		// threw, and a generic load notice is then shown.
		if (result != null)
		{
            if (result.status.success)
            {
            	if (launchMode >= 0){
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zoneId);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Unless the action is marked to be kept in history, FLAG_ACTIVITY_NO_HISTORY
                    // keeps the new activity off the back stack.
                    if (!actionItem.keepInHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Request code 60234 is used only for launchMode 1, which needs the context to
                    // be an Activity.
                    if (launchMode == 0)
                        context.startActivity(intent);
                    else if (launchMode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
            	}
            	else
            	{
            		// Negative launchMode builds the view in place; this needs the context to be a
            		// BaseActivity and the container to be non-null.
            		WeShopShopHomeView shopHomeView = new WeShopShopHomeView(context);
            		shopHomeView.setLayoutParams(layoutParams);
            		shopHomeView.setup((BaseActivity)context, actionItem, result);
            		container.addView(shopHomeView);
            	}
            }
            else
            {
            	// A server-side failure shows the status message together with the status itself.
            	ActionDispatcher.showMessage((Activity)context,result.status.message, result.status);
            }
		}
		else
		{
			ActionDispatcher.showMessage((Activity)context, context.getString(R.string.s_notice_load_src),null);
		}
		
		// The dialog is closed after every branch, and then the base implementation is called.
		loadingDialog.dismiss();
		super.onPostExecute(loaded);
	}

    public ShopHomeOpenTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
    	this.context = context;
    	this.actionItem = actionItem;
    	this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown at construction, so it is already visible before execute starts the
        // background work.
        this.loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    /**
     * Loads the shop home index from the server.
     * 
     * @return the parsed result, or null if loading failed
     */
    private ShopHomeResult loadShopHome()
    {
        try
        {
        	Context context = this.context;
        	String paramStr = actionItem.actionParam;
        	
            // The URL is the server base, then the wsindex script with the configured extension,
            // then the action's parameters after a question mark, then the auth query.
            String str = UrlConfig.getServerUrl(context,"");
            str = str + "/weshop/shop/wsindex." + UrlConfig.scriptExt;
            str = str + "?" + paramStr;
            str = str + UrlConfig.getAuthQuery(context);
            String responseStr = HttpClient.request(context, str, 0, true, false);
            // On success the parsed result is stored in the field that onPostExecute reads.
            result = new ShopHomeResult(responseStr);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            loadingDialog.dismiss();
        }
        return result;
    }
}
