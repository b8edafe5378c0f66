/*
 * On a worker thread, sends the already-trimmed username and password URL-encoded to the passport
 * login endpoint with the auth query, and parses the reply as a LoginResult. On success the login
 * string becomes UrlConfig.loginString and is saved in the private "login" preferences with the
 * username and a blanked password.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2663710.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
	implements Runnable
{
	final LoginClickListener listener;
	private String username;
	private String password;

	LoginTask(LoginClickListener paramLoginClickListener, String username, String password)
	{
		this.listener = paramLoginClickListener;
		this.username = username;
		this.password = password;
	}

	public final void run()
	{
		try
		{
			LoginActivity activity = listener.layout.activity;
			String username = this.username;
			String password = this.password;
			String url = UrlConfig.getServerUrl(activity, "") + "/passport/UserLogin." + UrlConfig.scriptExt + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + UrlConfig.getAuthQuery(activity);
			LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
			if (result.status.success)
			{
				UrlConfig.loginString = result.loginString;
				SharedPreferences lsp = listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor lspEdit = lsp.edit();
				lspEdit.putString("loginstr", result.loginString);
				lspEdit.putString("username", this.username);
				lspEdit.putString("password", "");
				lspEdit.commit();
				// RESULT_OK is set before finish() so the starting activity's onActivityResult
				// sees the successful login.
				listener.layout.activity.setResult(Activity.RESULT_OK);
				listener.layout.activity.finish();
			}
			else
			{
				// A rejected login and any exception are both reported on the UI thread through
				// the activity's handler.
				LoginActivity.getHandler(listener.layout.activity).post(new LoginFailureRunnable(this, result));
			}
		}
		catch (Exception e)
		{
			LoginActivity.getHandler(listener.layout.activity).post(new LoginErrorRunnable(this, e));	
		}
	}
}
