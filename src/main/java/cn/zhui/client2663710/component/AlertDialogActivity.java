package cn.zhui.client2663710.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.BackKeyDismissListener;

/**
 * A message dialog for a dialog action (extra ActionItem): the title is its message, viewType the
 * button's click type (1/2/6 result, 7 main, 8 main and reload), and pageUrl, with no click type,
 * the module page that the button opens. With neither the button just closes it.
 */
public class AlertDialogActivity extends Activity {
    private boolean finishOnClick;
    private int clickType;
    private ActionItem clickAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        clickType = item.viewType;
        if (clickType == 0 && item.pageUrl.length() > 0) {
            clickAction = new ActionItem();
            clickAction.actionType = ActionDispatcher.MODULE_PAGE;
            clickAction.pageUrl = item.pageUrl;
            clickAction.title = item.title;
        }
        finishOnClick = clickAction == null;
        new AlertDialog.Builder(this).setMessage(item.title).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new AlertDialogClickListener(this))
                .setOnKeyListener(new BackKeyDismissListener(this)).show();
    }

    public static boolean isFinishOnClick(AlertDialogActivity activity) {
        return activity.finishOnClick;
    }

    public static int getClickType(AlertDialogActivity activity) {
        return activity.clickType;
    }

    public static ActionItem getClickAction(AlertDialogActivity activity) {
        return activity.clickAction;
    }
}
