/*
 * On a worker thread, reads both password fields, sends them URL-encoded to the passport
 * password-edit endpoint with the auth query, and parses the reply as a PassportResult. The
 * server's message is posted to the activity's handler whether or not the change succeeded.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2663710.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
	implements Runnable
{
	final ChangePasswordClickListener listener;

	ChangePasswordTask(ChangePasswordClickListener paramChangePasswordClickListener)
	{
		this.listener = paramChangePasswordClickListener;
	}

	public final void run()
	{
		try
		{
			String oldPassword = listener.oldPasswordField.getText().toString();
			String newPassword = listener.newPasswordField.getText().toString();
			ChangePasswordActivity activity = listener.layout.activity;
			String url = UrlConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + UrlConfig.scriptExt + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + UrlConfig.getAuthQuery(activity);
			PassportResult result = new PassportResult(HttpClient.request(activity, url, 0, false, true));
			String message = result.status.message;
			ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new ChangePasswordResultRunnable(this, message));
			// On success the stored "password" entry in the "login" preferences is blanked and the
			// screen closed.
			if (result.status.success)
			{
				SharedPreferences sp = this.listener.layout.activity.getSharedPreferences("login", 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("password", "");
				editor.commit();
				this.listener.layout.activity.finish();			
			}
		}
		catch (Exception e)
		{
			// Any failure, from reading fields through parsing, is handed to the UI thread as an
			// error runnable.
			ChangePasswordActivity.getHandler(listener.layout.activity).post(new ChangePasswordErrorRunnable(this, e));	
		}
	}
}
