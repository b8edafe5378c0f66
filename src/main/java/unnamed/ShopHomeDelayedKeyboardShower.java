package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2663710.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Toggles the soft keyboard from a TimerTask, so the call runs on the Timer's thread rather than
 * directly in the caller.
 */
public final class ShopHomeDelayedKeyboardShower extends TimerTask
{

	private WeShopShopHomeView view;

    public ShopHomeDelayedKeyboardShower(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void run()
    {
    	((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, 2);
    }

}
