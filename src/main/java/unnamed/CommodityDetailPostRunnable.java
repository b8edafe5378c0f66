/*
 * Posted by the detail loader when a load returns a failed status; on the handler's thread it
 * passes that status, with the view's activity, to the page view's showStatus.
 */
package unnamed;

import cn.zhui.client2663710.view.CommodityDetailPageView;

final class CommodityDetailPostRunnable implements Runnable {
    private CommodityDetailLoader loader;
    private ActionMenuData result;

    CommodityDetailPostRunnable(CommodityDetailLoader loader, ActionMenuData result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        this.loader.view.showStatus(CommodityDetailPageView.getActivity(this.loader.view), this.result);
    }
}
