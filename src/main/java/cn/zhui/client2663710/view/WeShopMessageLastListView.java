/*
 * Lists the user's conversations as padded text rows of name, a full-width colon, the text and the
 * time; tapping a row opens its item's action through ActionDispatcher.
 */
package cn.zhui.client2663710.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.LastMessageResult;

/** The user's conversations, the latest first; a row opens its history. */
public class WeShopMessageLastListView extends LinearLayout {
    public WeShopMessageLastListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(final BaseActivity activity, LastMessageResult result) {
        // An empty result gets a single row saying there are none, with no click handler, and the
        // loop then adds nothing.
        if (result.items.isEmpty()) addRow(activity.getString(R.string.msg_none));
        for (final LastMessageResult.Item item : result.items) {
            addRow(item.name + "：" + item.text + "  " + item.time).setOnClickListener(v -> ActionDispatcher.dispatch(activity, item.action, null));
        }
    }

    private TextView addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(8, 12, 8, 12);
        addView(row);
        return row;
    }
}
