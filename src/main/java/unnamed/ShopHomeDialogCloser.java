/*
 * Closes the dialog that was clicked, whichever button was pressed, and does nothing else with the
 * click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeShopShopHomeView;

public final class ShopHomeDialogCloser implements DialogInterface.OnClickListener
{
	public ShopHomeDialogCloser(WeShopShopHomeView view){}

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
