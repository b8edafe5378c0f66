package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity userInfoActivity, Context context) {
        super(context);
        this.activity = userInfoActivity;
        inflate(context, 2130903064, this);
        this.activity.setTitleBar(getResources().getString(2131165349), null);
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("login", 0);
        String string = sharedPreferences.getString("username", "");
        String string2 = sharedPreferences.getString("password", "");
        ((TextView) findViewById(2131296347)).setText(this.activity.getString(2131165350) + "：" + string);
        TextView textView = (TextView) findViewById(2131296348);
        String string3 = this.activity.getString(2131165403);
        if (!"".equals(string2)) {
            string3 = "******";
        }
        textView.setText(this.activity.getString(2131165352) + "：" + string3);
        TextView textView2 = (TextView) findViewById(2131296349);
        String string4 = this.activity.getSharedPreferences("login", 0).getString("loginstr", "");
        if (string4.equals("")) {
            textView2.setText(getResources().getString(2131165229));
        }
        textView2.setOnClickListener(new UserInfoActionListener(this, this.activity, string4));
    }
}
