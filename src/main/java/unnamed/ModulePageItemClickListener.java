/*
 * Handles a choice in a list dialog built from a status's actions. An index inside the action list
 * dispatches that action with the stored context. The index just past the list restarts the view's
 * load task on a new thread, unless the status sets noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2663710.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {


    private ModulePageView view;

    private ActionMenuData status;
    private Context context;
    private CharSequence[] items;

    public ModulePageItemClickListener(ModulePageView paramModulePageView, ActionMenuData paramActionMenuData,
									   Context paramContext, CharSequence[] paramArrayOfCharSequence)
    {
        view = paramModulePageView;
        status = paramActionMenuData;
        context = paramContext;
        items = paramArrayOfCharSequence;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // Example: with 2 actions, items 0 and 1 dispatch an action, item 2 retries if noRetry is
        // false, and other choices start neither.
        if (paramInt < status.actions.size())
            ActionDispatcher.dispatch(context, status.actions.get(paramInt), null);
        else if(paramInt == status.actions.size() && !status.noRetry)
            new Thread(ModulePageView.getLoadTask(view)).start();
        else {
            CharSequence[] items = this.items;
        }

    }
}
