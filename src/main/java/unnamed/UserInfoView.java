package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity userInfoActivity, Context context) {
        super(context);
        this.activity = userInfoActivity;
        inflate(context, R.layout.account_user_info, this);
        this.activity.setTitleBar(getResources().getString(R.string.user_info), null);
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("username", "");
        String string2 = sharedPreferences.getString("password", "");
        ((TextView) findViewById(R.id.user_info_name)).setText(this.activity.getString(R.string.username_label) + "：" + string);
        TextView textView = (TextView) findViewById(R.id.user_info_password);
        String string3 = this.activity.getString(R.string.password_placeholder);
        if (!"".equals(string2)) {
            string3 = "******";
        }
        textView.setText(this.activity.getString(R.string.password_label) + "：" + string3);
        TextView textView2 = (TextView) findViewById(R.id.user_info_action);
        String string4 = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if (string4.equals("")) {
            textView2.setText(getResources().getString(R.string.login_or_register));
        }
        textView2.setOnClickListener(new UserInfoActionListener(this, this.activity, string4));
    }
}
