/*
 * Shows a ChangePasswordLayout in BaseActivity's content area. setTitleBar sets only the title
 * text and ignores the buttons. The handler runs on the main looper and is exposed through the
 * static getHandler.
 */
package cn.zhui.client2663710;

import java.util.ArrayList;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.ActionItem;
import unnamed.ChangePasswordLayout;

/** Change password: the old and the new one. */
public class ChangePasswordActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContent(new ChangePasswordLayout(this, this));
    }

    public void setTitleBar(String title, ArrayList<ActionItem> buttons) {
        // The buttons argument is not used.
        setTitleText(title);
    }

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}
