/*
 * Applies a stored set of RelativeLayout parameters to the shop home's search field when run, so
 * the resize can be posted as a Runnable.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2663710.view.WeShopShopHomeView;

public final class ShopHomeButtonLayoutApplier implements Runnable
{

	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;

    public ShopHomeButtonLayoutApplier(WeShopShopHomeView view, RelativeLayout.LayoutParams params)
    {
        this.view = view;
        this.params = params;
    }

    public final void run()
    {
    	WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(this.params);
    }

}
