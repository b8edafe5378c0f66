/*
 * Toggles the soft keyboard through the activity's InputMethodManager when its timer fires. It
 * uses HIDE_NOT_ALWAYS as hide flags and runs on the Timer's thread.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2663710.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeKeyboardToggler extends TimerTask
{

	private WeShopShopHomeView view;

    public ShopHomeKeyboardToggler(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void run()
    {
    	((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
