/*
 * Forwards a send button click to the message view's send listener and then hides the soft
 * keyboard for the input view. With no listener set, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.component.MySendMessage;

public final class MySendMessageClickListener implements View.OnClickListener {
    private MySendMessage message;

    public MySendMessageClickListener(MySendMessage paramMySendMessage) {
        this.message = paramMySendMessage;
    }

    public final void onClick(View paramView) {
        if (MySendMessage.getSendListener(this.message) != null) {
            MySendMessage.getSendListener(this.message).onSend();
            MySendMessage.getInputMethodManager(this.message).hideSoftInputFromWindow(MySendMessage.getInputView(this.message).getWindowToken(), 0);
        }
    }
}
