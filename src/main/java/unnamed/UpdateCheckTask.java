package unnamed;

import cn.zhui.client2663710.OptionListActivity;

/**
 * Asks the server for update info and posts the outcome to the activity's handler, so all UI work
 * runs on the handler's thread.
 */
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
			String updateUrl =  UrlConfig.getServerUrl(callerActivity, "") + "/utility/Update."+UrlConfig.scriptExt+"?"+UrlConfig.getAuthQuery(callerActivity);
			final UpdateInfo resultInfo = new UpdateInfo(HttpClient.request(callerActivity, updateUrl, 0, true, true));
			if (resultInfo.result.success)
			{
				final String versionInfo = callerActivity.getString(2131165285) + "：" + callerActivity.getString(2131165657) + "\n" + callerActivity.getString(2131165292) + "："+ resultInfo.version + "\n"+ callerActivity.getString(2131165293) + "："+ resultInfo.notes;
				final String url = resultInfo.downloadUrl;
				callerActivity.handler.post(new UpdateAvailableRunnable(this, versionInfo, url)); 
			}
			else
			{
				callerActivity.handler.post(new NoUpdateRunnable(this, resultInfo)); 
			}
		} catch (Exception ex) {
			// Any failure, while fetching or while reading the reply, ends in the failure runnable
			// instead of propagating.
			parent.adapter.activity.handler.post(new UpdateFailedRunnable(this, ex)); 				
		}
	}
}
