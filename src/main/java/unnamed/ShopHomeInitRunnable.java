/*
 * Calls the shop home view's static refresh for the given view when run, which lets the refresh be
 * posted.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopShopHomeView;

public final class ShopHomeInitRunnable implements Runnable
{

	private WeShopShopHomeView view;

    public ShopHomeInitRunnable(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void run()
    {
        WeShopShopHomeView.refresh(this.view);
    }

}
