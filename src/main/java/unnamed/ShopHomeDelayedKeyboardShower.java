/*
 * Toggles the soft keyboard through the activity's InputMethodManager when its timer fires,
 * passing 0 as show flags and HIDE_NOT_ALWAYS as hide flags. As a TimerTask, it runs on the
 * Timer's thread.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2663710.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeDelayedKeyboardShower extends TimerTask
{

	private WeShopShopHomeView view;

    public ShopHomeDelayedKeyboardShower(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void run()
    {
    	((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
