/*
 * Builds the change-password screen: inflates its layout into this view, finds the old and new
 * password fields and wires the submit view to a ChangePasswordClickListener that carries them.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.ChangePasswordActivity;
import cn.zhui.client2663710.R;

public final class ChangePasswordLayout extends RelativeLayout
{
    /**
     * Kept because the background task reaches the activity through listener.layout.activity.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.account_change_password, this);
        EditText oldPasswordView = (EditText)findViewById(R.id.change_password_old);
        EditText newPasswordView = (EditText)findViewById(R.id.change_password_new);
        ((TextView)findViewById(R.id.change_password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordView, newPasswordView));
        activity.setTitleBar(getResources().getString(R.string.change_password_title), null);
    }
}
