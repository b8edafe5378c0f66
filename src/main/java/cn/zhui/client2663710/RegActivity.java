package cn.zhui.client2663710;

import java.util.ArrayList;

import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.RegisterView;

/** Registration: user name and password, phone and email if given; logs in on success. */
public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContent(new RegisterView(this, this));
    }

    public void setTitleBar(String title, ArrayList<ActionItem> buttons) {
        setTitleText(title);
    }
}
