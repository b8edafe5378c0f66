package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class RefreshUiRunnable implements Runnable {
    private UserInfoResult result;
    private RefreshRunnable refreshRunnable;

    RefreshUiRunnable(RefreshRunnable refreshRunnable, UserInfoResult result) {
        this.refreshRunnable = refreshRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        // Clearing f here decides which branch ReloadUiRunnable takes later.
        WeShopPersonalCenterView.F(refreshRunnable.view).f = false;
        WeShopPersonalCenterView.J(refreshRunnable.view).setText(WeShopPersonalCenterView.c(refreshRunnable.view).getResources().getString(0x7F05018D) + " " + WeShopPersonalCenterView.F(refreshRunnable.view).e--);
        WeShopPersonalCenterView.G(refreshRunnable.view).setText(WeShopPersonalCenterView.c(refreshRunnable.view).getResources().getString(0x7F050189) + "TA");
        // h keeps its previous value when the result carries no c.
        if (result.c != null) {
            WeShopPersonalCenterView.F(refreshRunnable.view).h = result.c;
        }
    }
}
