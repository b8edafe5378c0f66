/*
 * Click on the award panel: it dispatches the current shake item's first action with the view's
 * activity; the item needs at least one action, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.CShakeView;

final class ShakeAwardPanelClickListener implements View.OnClickListener {
    private ShakeUiUpdater parent;

    ShakeAwardPanelClickListener(ShakeUiUpdater updater) {
        this.parent = updater;
    }

    public final void onClick(View v) {
        ActionDispatcher.dispatch(CShakeView.getActivity(this.parent.view), CShakeView.getShakeItem(this.parent.view).actions.get(0), null);
    }
}
