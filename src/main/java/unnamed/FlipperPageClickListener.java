/*
 * Runs the item group's chosen action when a flipper page is clicked, passing it to the action
 * dispatcher with the page layout's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.component.ModulePageLayout;

public final class FlipperPageClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private ItemGroup itemGroup;

    public FlipperPageClickListener(ModulePageLayout paramModulePageLayout, ItemGroup paramItemGroup) {
        this.layout = paramModulePageLayout;
        this.itemGroup = paramItemGroup;
    }

    public final void onClick(View paramView) {
        if ((this.itemGroup.actions == null) || (this.itemGroup.actions.size() <= 0)) {
            return;
        }
        // The first action is the fallback when none is marked selected; the loop keeps the
        // earliest selected one, so with selected flags false, true, true the item at index 1
        // wins.
        ActionItem localActionItem = (ActionItem) this.itemGroup.actions.get(0);
        int i = 0;
        while (i < this.itemGroup.actions.size()) {

            if (((ActionItem) this.itemGroup.actions.get(i)).selected) {
                localActionItem = (ActionItem) this.itemGroup.actions.get(i);
                break;
            }
            i++;
        }
        InnerItem localInnerItem;
        // A group with several actions also passes an InnerItem built from the whole group; a lone
        // action is dispatched with null.
        if (this.itemGroup.actions.size() > 1) {
            localInnerItem = new InnerItem(true, null, this.itemGroup);
            ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), localActionItem, localInnerItem);
        } else if ((this.itemGroup.actions.size() == 1) && (localActionItem != null)) {
            localInnerItem = null;
            ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), localActionItem, localInnerItem);
        }
    }
}
