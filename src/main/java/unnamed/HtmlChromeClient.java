/*
 * Opens the system file picker for upload fields and shows JavaScript alerts as native dialogs.
 * Before the chooser starts with request code 1, the upload callback is stored on HtmlModeActivity
 * so the activity can hand the chosen file back when the result arrives.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2663710.HtmlModeActivity;
import cn.zhui.client2663710.MyWebChromeClient;
import cn.zhui.client2663710.R;

final class HtmlChromeClient extends MyWebChromeClient{
	private HtmlModeHolder holder;
	HtmlChromeClient(HtmlModeHolder htmlModeHolder,WebChromeClient client) {
		super(client);
		this.holder = htmlModeHolder;
	}
	/**
	 * The three openFileChooser overloads match the signatures WebView calls on different Android
	 * releases; the two- and three-argument forms limit the picker to images.
	 */
	public final void openFileChooser(ValueCallback uploadMsg,String acceptType,String capture)
	{
		HtmlModeActivity.setUploadCallback(this.holder.owner.activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");

		this.holder.owner.activity.startActivityForResult(Intent.createChooser(i, this.holder.owner.activity.getString(R.string.choose_img_title)), 1);
	}


	public final void openFileChooser(ValueCallback uploadMsg,String acceptType)
	{
		HtmlModeActivity.setUploadCallback(this.holder.owner.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");

        this.holder.owner.activity.startActivityForResult(Intent.createChooser(i, this.holder.owner.activity.getString(R.string.choose_img_title)), 1);
	}
	
	/**
	 * This form accepts any file type and opens the picker only when no upload callback is stored
	 * yet, so a request made while one is pending is ignored.
	 */
	public final void openFileChooser(ValueCallback uploadMsg) 
	{	
		if(HtmlModeActivity.getUploadCallback(this.holder.owner.activity) == null)
		{
			HtmlModeActivity.setUploadCallback(this.holder.owner.activity, uploadMsg);
	        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
	        i.addCategory(Intent.CATEGORY_OPENABLE);
	        i.setType("*/*");
	
	        this.holder.owner.activity.startActivityForResult(Intent.createChooser(i, this.holder.owner.activity.getString(R.string.choose_file_title)), 1);
		}
		
	}

	/**
	 * The alert result is cancelled at once and true is returned, so the page's alert() returns
	 * without waiting for the dialog, which only its close button dismisses.
	 */
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.owner.activity);
		builder.setTitle(R.string.tip)
        .setMessage(message)
        .setNegativeButton(R.string.closed, new JsAlertCloseListener(this));
	    builder.setCancelable(false);
	    builder.create();
	    builder.show();
        result.cancel();
        return true;
    }
}
