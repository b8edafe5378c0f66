package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class ReloadUiRunnable implements Runnable {
    private ReloadRunnable reloadRunnable;

    ReloadUiRunnable(ReloadRunnable reloadRunnable) {
        this.reloadRunnable = reloadRunnable;
    }

    @Override
    public final void run() {
        // The label and animation depend on F.f. RefreshUiRunnable clears f, so after a refresh
        // this takes the else branch. J always shows the string, a space, then F.e.
        if (WeShopPersonalCenterView.F(reloadRunnable.owner.view).f) {
            WeShopPersonalCenterView.G(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.c(reloadRunnable.owner.view).getResources().getString(0x7F05018F));
            WeShopPersonalCenterView.I(reloadRunnable.owner.view).startAnimation(WeShopPersonalCenterView.H(reloadRunnable.owner.view));
        } else {
            WeShopPersonalCenterView.G(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.c(reloadRunnable.owner.view).getResources().getString(0x7F050189) + "TA");
        }
        WeShopPersonalCenterView.J(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.c(reloadRunnable.owner.view).getResources().getString(0x7F05018D) + " " + WeShopPersonalCenterView.F(reloadRunnable.owner.view).e);
    }
}
