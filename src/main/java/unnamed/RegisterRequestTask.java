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

    RegisterRequestTask(RegisterClickListener registerClickListener, String str, String str2, String str3, String str4) {
        this.listener = registerClickListener;
        this.username = str;
        this.password = str2;
        this.phone = str3;
        this.email = str4;
    }

    @Override
    public final void run() {
        try {
            RegActivity activity = this.listener.view.activity;
            String name = this.username;
            String pass = this.password;
            String phoneNumber = this.phone;
            String mail = this.email;
            String str = "";
            String str2 = UrlConfig.getServerUrl(activity, str) + "/passport/UserReg." + UrlConfig.scriptExt + "?UserName=" + URLEncoder.encode(name) + "&PassWord=" + URLEncoder.encode(pass) + UrlConfig.getAuthQuery(activity);
            if (phoneNumber != null && !phoneNumber.equals("")) {
                str2 = str2 + "&UserPhone=" + URLEncoder.encode(phoneNumber);
            }
            if (mail != null && !mail.equals("")) {
                str2 = str2 + "&UserEmail=" + URLEncoder.encode(mail);
            }
            LoginResult loginResult = new LoginResult(HttpClient.request(activity, str2, 0, false, true));
            if (loginResult.status.success) {
                UrlConfig.loginString = loginResult.loginString;
                SharedPreferences.Editor edit = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("loginstr", loginResult.loginString);
                edit.putString("username", this.username);
                edit.putString("password", "");
                edit.commit();
                this.listener.view.activity.setResult(Activity.RESULT_OK);
                this.listener.view.activity.finish();
            } else activity.runOnUiThread(() -> activity.showPopup(loginResult.status.message));
        } catch (Exception e2) {
            e2.printStackTrace();
            this.listener.view.activity.runOnUiThread(() -> this.listener.view.activity.showPopup(String.valueOf(e2.getMessage())));
        }
    }
}
