/*
 * Shows the conversation with one user and sends new messages. setData stores the activity and
 * action item, titles the screen with the other user's name, fills the list and hooks the send
 * box. send posts the typed text on a worker thread and, on success, clears the box and asks
 * MessageHistoryLoader to load the history again. The loader reaches the stored activity and
 * action item through the static accessors, so setData must come first.
 */
package cn.zhui.client2663710.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.MySendMessage;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.ApiClient;
import unnamed.HistoryResult;
import unnamed.MessageHistoryLoader;

/** The messages with one user (actionParam "&toUID="), and a box that sends one; the history is then fetched again. */
public class WeShopMessageHistroyListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.message_history, this);
    }

    public void setData(BaseActivity activity, HistoryResult result, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        activity.setTitleText(result.toName);
        show(result);
        ((MySendMessage) findViewById(R.id.msg_send_box)).setOnSend(this::send);
    }

    public void show(HistoryResult result) {
        LinearLayout list = findViewById(R.id.msg_list);
        // Old rows are cleared first, so show can be called again with a refreshed history.
        list.removeAllViews();
        for (String message : result.messages) {
            TextView row = new TextView(getContext());
            row.setText(message);
            list.addView(row);
        }
    }

    private void send() {
        final EditText input = findViewById(R.id.msg_input);
        // The text is read on the UI thread before the worker starts.
        final String text = input.getText().toString();
        new Thread(() -> {
            ActionMenuData status = null;
            try {
                status = ApiClient.sendMessage(activity, actionItem.actionParam, text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // status stays null when the request threw; the UI step then shows the generic
            // load-failed text instead of a server message.
            final ActionMenuData done = status;
            activity.runOnUiThread(() -> {
                if (done != null && done.success) {
                    input.setText("");
                    new MessageHistoryLoader(this).loadHistory();
                } else {
                    ActionDispatcher.showMessage(activity, done == null ? activity.getString(R.string.common_load_failed) : done.message, null);
                }
            });
        }).start();
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(WeShopMessageHistroyListView v) {
        return v.actionItem;
    }
}
