package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
 * Handles a choice in the action menu built from a status result.
 */
public final class ContextMenuClickListener implements DialogInterface.OnClickListener {
    private ActionMenuData result;

    private Context context;

    private CharSequence[] items;

    private WeiboDetailPageView detailView;

    public ContextMenuClickListener(WeiboDetailPageView paramWeiboDetailPageView, ActionMenuData paramStatus, Context paramContext, CharSequence[] paramArrayOfCharSequence) {
        this.detailView = paramWeiboDetailPageView;
        this.result = paramStatus;
        this.context = paramContext;
        this.items = paramArrayOfCharSequence;
    }

    @Override
    public final void onClick(DialogInterface dialog, int paramInt) {
        // An index below the item count dispatches that item. The index just past the items
        // reloads the HTML only when noRetry is false. Other indices do nothing.
        if (paramInt < this.result.actions.size()) {
            ActionDispatcher.dispatch(this.context, (ActionItem) this.result.actions.get(paramInt), null);
        } else if ((paramInt == this.result.actions.size()) && (!this.result.noRetry)) {
            new Thread(WeiboDetailPageView.getLoadHtmlRunnable(this.detailView)).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
