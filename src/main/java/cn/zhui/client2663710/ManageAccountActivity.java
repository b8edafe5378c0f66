/*
 * Account screen: shows the account management layout in the base activity's content area.
 * listView is a public field left unset here.
 */
package cn.zhui.client2663710;

import java.util.ArrayList;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.ManageAccountLayout;

/** Account management: change user name, change password, login, user info. */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContent(new ManageAccountLayout(this, this));
    }

    /**
     * Only the title is shown; the buttons are ignored.
     */
    public void setTitleBar(String title, ArrayList<ActionItem> buttons) {
        setTitleText(title);
    }
}
