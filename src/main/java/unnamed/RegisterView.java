/*
 * Registration screen for RegActivity. It inflates the register layout into itself, connects the
 * submit text view to a RegisterClickListener that holds the four input fields, and sets the title
 * bar. The findViewById lookups must come after inflate, or they return null.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.RegActivity;

public final class RegisterView extends RelativeLayout {
    final RegActivity activity;

    public RegisterView(RegActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.account_register, this);
        RegisterClickListener registerClickListener = new RegisterClickListener(this, this.activity, (EditText) findViewById(R.id.register_username), (EditText) findViewById(R.id.register_password), (EditText) findViewById(R.id.register_phone), (EditText) findViewById(R.id.register_email));
        TextView textView = (TextView) findViewById(R.id.register_submit);
        textView.setOnClickListener(registerClickListener);
        this.activity.setTitleBar(getResources().getString(R.string.register_title), null);
    }
}
