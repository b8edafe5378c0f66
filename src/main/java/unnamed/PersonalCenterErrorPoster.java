/*
 * Closes the personal center's loading dialog when run; PersonalCenterLoader posts it to the
 * view's UI handler after any exception while loading.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class PersonalCenterErrorPoster implements Runnable
{
	private PersonalCenterLoader host;

    PersonalCenterErrorPoster(PersonalCenterLoader host)
    {
        this.host = host;
    }

    public final void run()
    {
        WeShopPersonalCenterView.getLoadingDialog(this.host.view).dismiss();
    }
}
