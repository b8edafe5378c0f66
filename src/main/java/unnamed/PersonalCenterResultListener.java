package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PersonalCenterResultListener implements ActivityResultListener {
    final WeShopPersonalCenterView view;

    public PersonalCenterResultListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 60234 is the code HomepageLoadTask uses in mode 1. A reload starts only when E is set,
        // and setPendingReload(view, false) is called before the thread starts.
        if (requestCode == 60234) {
            if (WeShopPersonalCenterView.isPendingReload(view)) {
                WeShopPersonalCenterView.setPendingReload(view, false);
                new Thread(new ReloadRunnable(this)).start();
            }
        }
    }
}
