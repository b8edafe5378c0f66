/*
 * Builds the change-username screen by inflating its layout into this view, finding the password
 * and new-username fields and the save view, and attaching a ChangeUsernameClickListener that
 * carries them.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.ChangeUsernameActivity;
import cn.zhui.client2663710.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity weShopChangeUsernameActivity, Context context)
    {
        super(context);
        EditText passwordField;
        EditText usernameField;
        TextView saveTextView;
        // Set before the listener is created, because its task reaches the activity through
        // layout.activity.
        activity = weShopChangeUsernameActivity;
        inflate(context, R.layout.account_change_username, this);
        passwordField = (EditText)findViewById(R.id.change_username_password);
        usernameField = (EditText)findViewById(R.id.change_username_new);
        saveTextView = (TextView)findViewById(R.id.change_username_save);
        // Argument order matters: the listener takes the password field first and the new username
        // field second.
        saveTextView.setOnClickListener(new ChangeUsernameClickListener(this, weShopChangeUsernameActivity, passwordField, usernameField));
        weShopChangeUsernameActivity.setTitleBar(getResources().getString(R.string.change_username), null);
    }
}
