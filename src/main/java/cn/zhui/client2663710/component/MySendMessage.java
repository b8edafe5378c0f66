/*
 * Wires up the children inflated from XML, so MySendMessageClickListener can reach the send
 * listener, the input view and the keyboard service through the static accessors.
 */
package cn.zhui.client2663710.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.MySendMessageClickListener;

/** A send box laid out in XML around an EditText and a Button: the button sends, then hides the keyboard. */
public class MySendMessage extends LinearLayout {
    /** Told when the send button is pressed. */
    public interface SendListener {
        void onSend();
    }

    private SendListener sendListener;
    private View inputView;

    public MySendMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are scanned: the last EditText found becomes the input, and every
        // Button gets the send listener.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) inputView = getChildAt(i);
            if (getChildAt(i) instanceof Button) getChildAt(i).setOnClickListener(new MySendMessageClickListener(this));
        }
    }

    public void setOnSend(SendListener listener) {
        sendListener = listener;
    }

    public static SendListener getSendListener(MySendMessage m) {
        return m.sendListener;
    }

    /**
     * Looked up on each call from this view's context.
     */
    public static InputMethodManager getInputMethodManager(MySendMessage m) {
        return (InputMethodManager) m.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static View getInputView(MySendMessage m) {
        return m.inputView;
    }
}
