/*
 * Background registration request started by RegisterClickListener. It builds the URL from the
 * URL-encoded name and password plus the auth query, and adds phone and email only when they are
 * non-empty. The reply is parsed as a LoginResult. On success it stores the login string in
 * UrlConfig and in the "login" preferences along with the username, then sets RESULT_OK and
 * finishes. A refused request or an exception shows a message on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2663710.RegActivity;

import java.net.URLEncoder;

final class RegisterRequestTask implements Runnable {
    private RegisterClickListener listener;
    private String username;
    private String password;
    private String phone;
    private String email;

    RegisterRequestTask(RegisterClickListener registerClickListener, String username, String password, String phone, String email) {
        this.listener = registerClickListener;
        this.username = username;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run() {
        try {
            RegActivity activity = this.listener.view.activity;
            String name = this.username;
            String pass = this.password;
            String phoneNumber = this.phone;
            String mail = this.email;
            String url = UrlConfig.getServerUrl(activity, "") + "/passport/UserReg." + UrlConfig.scriptExt + "?UserName=" + URLEncoder.encode(name) + "&PassWord=" + URLEncoder.encode(pass) + UrlConfig.getAuthQuery(activity);
            if (phoneNumber != null && !phoneNumber.equals("")) {
                url = url + "&UserPhone=" + URLEncoder.encode(phoneNumber);
            }
            if (mail != null && !mail.equals("")) {
                url = url + "&UserEmail=" + URLEncoder.encode(mail);
            }
            LoginResult loginResult = new LoginResult(HttpClient.request(activity, url, 0, false, true));
            if (loginResult.status.success) {
                UrlConfig.loginString = loginResult.loginString;
                SharedPreferences.Editor edit = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("loginstr", loginResult.loginString);
                edit.putString("username", this.username);
                // The password is stored empty, so UserInfoView later shows its placeholder
                // instead of asterisks.
                edit.putString("password", "");
                edit.commit();
                this.listener.view.activity.setResult(Activity.RESULT_OK);
                this.listener.view.activity.finish();
            } else activity.runOnUiThread(() -> activity.showPopup(loginResult.status.message));
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null exception message into the text "null" rather than
            // passing null to showPopup.
            this.listener.view.activity.runOnUiThread(() -> this.listener.view.activity.showPopup(String.valueOf(e.getMessage())));
        }
    }
}
