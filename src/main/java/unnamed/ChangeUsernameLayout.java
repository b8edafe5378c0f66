package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity weShopChangeUsernameActivity, Context context)
    {
        super(context);
        EditText passwordField;
        EditText usernameField;
        TextView saveTextView;
        activity = weShopChangeUsernameActivity;
        inflate(context, 2130903057, this);
        passwordField = (EditText)findViewById(2131296328);
        usernameField = (EditText)findViewById(2131296329);
        saveTextView = (TextView)findViewById(2131296331);
        saveTextView.setOnClickListener(new ChangeUsernameClickListener(this, weShopChangeUsernameActivity, passwordField, usernameField));
        weShopChangeUsernameActivity.setTitleBar(getResources().getString(2131165346), null);
    }
}
