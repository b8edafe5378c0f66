package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, 2130903063, this);
        EditText oldPasswordView = (EditText)findViewById(2131296344);
        EditText newPasswordView = (EditText)findViewById(2131296345);
        ((TextView)findViewById(2131296346)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordView, newPasswordView));
        activity.setTitleBar(getResources().getString(2131165347), null);
    }
}
