package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.RegActivity;

public final class RegisterView extends RelativeLayout {
    final RegActivity activity;

    public RegisterView(RegActivity activity2, Context context) {
        super(context);
        this.activity = activity2;
        inflate(context, 2130903211, this);
        RegisterClickListener registerClickListener = new RegisterClickListener(this, this.activity, (EditText) findViewById(2131296976), (EditText) findViewById(2131296977), (EditText) findViewById(2131296978), (EditText) findViewById(2131296979));
        TextView textView = (TextView) findViewById(2131296980);
        textView.setOnClickListener(registerClickListener);
        this.activity.setTitleBar(getResources().getString(2131165624), null);
    }
}
