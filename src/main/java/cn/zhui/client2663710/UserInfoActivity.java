package cn.zhui.client2663710;

import java.util.ArrayList;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.UserInfoView;

/** The saved user name and password; its action logs out, or logs in or registers a guest. */
public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContent(new UserInfoView(this, this));
    }

    public void setTitleBar(String title, ArrayList<ActionItem> buttons) {
        setTitleText(title);
    }

    /** A login or registration that succeeded shows the new user. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60234 && resultCode == RESULT_OK) showContent(new UserInfoView(this, this));
    }
}
