package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Applies a fetched result to the view, on the thread that l(view) posts to.
 */
final class PageLoadUiRunnable implements Runnable {
    private PageLoadRunnable loader;
    private ApiResult result;

    PageLoadUiRunnable(PageLoadRunnable loader, ApiResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.g(loader.view, this.result.d.a);
        WeShopPersonalCenterView.h(loader.view, this.result.d.b);
        // f(view).a becomes true exactly when v equals w, and false otherwise.
        if (WeShopPersonalCenterView.v(loader.view) == WeShopPersonalCenterView.w(loader.view)) {
            WeShopPersonalCenterView.f(loader.view).a = true;
        } else {
            WeShopPersonalCenterView.f(loader.view).a = false;
        }
        WeShopPersonalCenterView.g(loader.view).dismiss();
        WeShopPersonalCenterView.d(loader.view, result);
        // Above 1, the entries are appended to x and the adapter's d is rebuilt from the whole
        // list. Otherwise f replaces the entries, and the adapter is refreshed only when j is true
        // and y exists.
        if (WeShopPersonalCenterView.v(loader.view) > 1) {
            WeShopPersonalCenterView.x(loader.view).addAll(result.e);
            WeShopPersonalCenterView.e(loader.view, WeShopPersonalCenterView.d(loader.view, WeShopPersonalCenterView.x(loader.view)));
            WeShopPersonalCenterView.y(loader.view).d = WeShopPersonalCenterView.z(loader.view);
            WeShopPersonalCenterView.y(loader.view).notifyDataSetChanged();
        } else {
            WeShopPersonalCenterView.f(loader.view, result.e);
            if (WeShopPersonalCenterView.j(loader.view)) {
                if (WeShopPersonalCenterView.y(loader.view) != null) {
                    WeShopPersonalCenterView.a(loader.view, false);
                    WeShopPersonalCenterView.e(loader.view, WeShopPersonalCenterView.d(loader.view, result.e));
                    WeShopPersonalCenterView.y(loader.view).d = WeShopPersonalCenterView.z(loader.view);
                    WeShopPersonalCenterView.y(loader.view).notifyDataSetChanged();
                }
            }
        }
        // Exactly one of f and k stays visible: f when x has entries, k when it is empty.
        if (WeShopPersonalCenterView.x(loader.view).size() > 0) {
            WeShopPersonalCenterView.f(loader.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.k(loader.view).setVisibility(View.GONE);
        } else {
            WeShopPersonalCenterView.k(loader.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.f(loader.view).setVisibility(View.GONE);
        }
    }
}
