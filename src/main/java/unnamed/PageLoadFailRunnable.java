/*
 * Runs on the UI handler after a page fetch throws, and only dismisses the owning view's loading
 * dialog.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class PageLoadFailRunnable implements Runnable {
    private PageLoadRunnable loader;

    PageLoadFailRunnable(PageLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getLoadingDialog(loader.view).dismiss();
    }
}
