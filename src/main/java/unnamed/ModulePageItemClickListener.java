package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2663710.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {


    private ModulePageView view;

    private ActionMenuData dlg;
    private Context context;
    private CharSequence[] items;

    public ModulePageItemClickListener(ModulePageView paramModulePageView, ActionMenuData paramActionMenuData,
									   Context paramActivity, CharSequence[] paramArrayOfCharSequence)
    {
        view = paramModulePageView;
        dlg = paramActionMenuData;
        context = paramActivity;
        items = paramArrayOfCharSequence;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // Indices below the action count dispatch that action. The index right after them is the
        // retry entry unless noRetry is set. Any other index does nothing.
        if (paramInt < dlg.actions.size())
            ActionDispatcher.dispatch(context, (ActionItem)dlg.actions.get(paramInt), null);
        else if(paramInt == dlg.actions.size() && !dlg.noRetry)
            new Thread(ModulePageView.getLoadTask(view)).start();
        else {
            CharSequence[] items = this.items;
        }

    }
}
