package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;

/**
 * Opens what an action names. The table of action types:
 * <pre>
 *      1  module page (PageLoadTask)
 * </pre>
 */
public final class ActionDispatcher {
    public static final int MODULE_PAGE = 1;

    private ActionDispatcher() {
    }

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        BaseActivity host = context instanceof BaseActivity ? (BaseActivity) context : null;
        switch (item.actionType) {
            case MODULE_PAGE:
                new PageLoadTask(context, item, "", item.openMode, innerItem, host == null ? null : host.touchView, null).execute();
                break;
            default:
                Utils.log("ActionDispatcher", "no screen for action type " + item.actionType);
        }
    }

    /**
     * Shows a message. With a status, its actions are offered to pick from; without one, a
     * BaseActivity shows it in its popup and any other activity in a dialog.
     */
    public static void showMessage(final Activity activity, String message, final ActionMenuData status) {
        if (status != null && status.actions.size() > 0) {
            CharSequence[] titles = new CharSequence[status.actions.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = status.actions.get(i).title;
            }
            new AlertDialog.Builder(activity).setTitle(message).setItems(titles, (dialog, which) ->
                    dispatch(activity, status.actions.get(which), null)).show();
        } else if (status == null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showPopup(message);
        } else {
            new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
