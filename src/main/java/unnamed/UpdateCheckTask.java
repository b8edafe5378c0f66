/*
 * Asks the server for update info and posts one of three runnables to the option list activity's
 * handler. An available update is posted with the version text and download URL, a negative result
 * with the parsed info, and a failure with its exception.
 */
package unnamed;

import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;

final class UpdateCheckTask implements Runnable {

	final CheckUpdateClickListener parent;

	UpdateCheckTask(CheckUpdateClickListener baseClickListener)
	{
		this.parent = baseClickListener;
	}
	
	public final void     run()
	{
		try {
			final OptionListActivity callerActivity = this.parent.adapter.activity;
			// The request URL is the server base, then "/utility/Update." with the configured
			// script extension, then the auth query string.
			String updateUrl =  UrlConfig.getServerUrl(callerActivity, "") + "/utility/Update."+UrlConfig.scriptExt+"?"+UrlConfig.getAuthQuery(callerActivity);
			final UpdateInfo resultInfo = new UpdateInfo(HttpClient.request(callerActivity, updateUrl, 0, true, true));
			if (resultInfo.result.success)
			{
				final String versionInfo = callerActivity.getString(R.string.current_version_label) + "：" + callerActivity.getString(R.string.version_name) + "\n" + callerActivity.getString(R.string.latest_version_label) + "："+ resultInfo.version + "\n"+ callerActivity.getString(R.string.update_notes_label) + "："+ resultInfo.notes;
				final String url = resultInfo.downloadUrl;
				callerActivity.handler.post(new UpdateAvailableRunnable(this, versionInfo, url)); 
			}
			else
			{
				callerActivity.handler.post(new NoUpdateRunnable(this, resultInfo)); 
			}
		} catch (Exception ex) {
			// Exceptions from the request and from parsing both land here; the activity is read
			// again because callerActivity only exists inside the try block.
			parent.adapter.activity.handler.post(new UpdateFailedRunnable(this, ex)); 				
		}
	}
}
