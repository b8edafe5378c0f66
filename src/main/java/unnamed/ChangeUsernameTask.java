/*
 * On a worker thread, reads the password and new username, sends them URL-encoded to the passport
 * username-edit endpoint with the auth query, and parses the reply as a LoginResult.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2663710.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask
	implements Runnable
{
	final ChangeUsernameClickListener listener;

	ChangeUsernameTask(ChangeUsernameClickListener paramChangeUsernameClickListener)
	{
		this.listener = paramChangeUsernameClickListener;
	}

	public final void run()
	{
		try
		{
			String passwordString = listener.passwordField.getText().toString();
			String usernameString = listener.usernameField.getText().toString();
			ChangeUsernameActivity activity = listener.layout.activity;
			String url = UrlConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + UrlConfig.scriptExt + "?PassWord=" + URLEncoder.encode(passwordString) + "&NewUserName=" + URLEncoder.encode(usernameString) + UrlConfig.getAuthQuery(activity);
			LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
			String message = result.status.message;
			// The server message is posted first, whether or not the change succeeded.
			ChangeUsernameActivity.getHandler(listener.layout.activity).post(new ChangeUsernameResultRunnable(this, message));
			if (result.status.success)
			{
				// On success the returned login string replaces UrlConfig.loginString and is saved
				// with the new username in the "login" preferences before the activity finishes.
				UrlConfig.loginString = result.loginString;
				SharedPreferences lsp = listener.layout.activity.getSharedPreferences("login", 0);
				android.content.SharedPreferences.Editor lspEdit = lsp.edit();
				lspEdit.putString("loginstr", result.loginString);
				lspEdit.putString("username", usernameString);
				// commit() writes synchronously, which is acceptable here because this runs off
				// the UI thread.
				lspEdit.commit();
				listener.layout.activity.finish();				
			}
		}
		catch (Exception e)
		{
			// Exceptions are handed to the UI thread as an error runnable.
			ChangeUsernameActivity.getHandler(listener.layout.activity).post(new ChangeUsernameErrorRunnable(this, e));	
		}
	}
}
