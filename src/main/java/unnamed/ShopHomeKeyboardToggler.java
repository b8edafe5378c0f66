package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2663710.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * A TimerTask runs on the Timer's thread. This one toggles the soft keyboard for the view's
 * activity.
 */
public final class ShopHomeKeyboardToggler extends TimerTask
{

	private WeShopShopHomeView view;

    public ShopHomeKeyboardToggler(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void run()
    {
    	((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
