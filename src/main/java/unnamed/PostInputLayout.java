/*
 * Inflates the actionview_post_input layout into this LinearLayout and exposes its icon, send
 * button, text field and counter as public fields; CharCountWatcher reads inputText and counter
 * through these fields to enforce the 140-character limit.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView中的输入文字的界面
 * 
 */
public final class PostInputLayout extends LinearLayout {
    public ImageView icon;
    public Button sendButton;
    public EditText inputText;
    public TextView counter;

    public PostInputLayout(ActionView actionView, Context context) {
        super(context);
        this.inflate(context, R.layout.actionview_post_input, this);
        this.icon = (ImageView) findViewById(R.id.icon);
        this.sendButton = (Button) findViewById(R.id.btnSend);
        this.inputText = (EditText) findViewById(R.id.inputText);
        this.counter = (TextView) findViewById(R.id.counter);
    }
}
