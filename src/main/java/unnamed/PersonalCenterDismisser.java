/*
 * Closes the personal center's loading dialog when run; the favorite-loading task that creates it
 * supplies the view whose dialog is closed.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class PersonalCenterDismisser implements Runnable
{
	private PersonalCenterLoadFavoriteTask host;

    PersonalCenterDismisser(PersonalCenterLoadFavoriteTask host)
    {
        this.host = host;
    }

    public final void run()
    {
        WeShopPersonalCenterView.getLoadingDialog(this.host.view).dismiss();
    }
}
