/*
 * Closes the activity's menu and hides the category panel on every touch of the attached view.
 * When the search field is blank after trimming, the field is also collapsed to wrap its content,
 * made unfocusable and taken out of editing mode, and the soft keyboard is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.view.WeShopShopHomeView;

public final class ShopHomeTouchListener implements View.OnTouchListener
{

	private WeShopShopHomeView view;

    public ShopHomeTouchListener(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        WeShopShopHomeView.getActivity(this.view).closeMenu();
        WeShopShopHomeView.getCategoryPanel(this.view).hide();
        // Trimming makes a field of spaces count as empty, so that field is collapsed as well.
        if (("").equals(WeShopShopHomeView.getSearchEdit(this.view).getText().toString().trim()))
        {
            RelativeLayout.LayoutParams edittxtparams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view)
                    .getLayoutParams();
            edittxtparams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(edittxtparams);
            WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
            WeShopShopHomeView.setSearchEditing(this.view, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The touch is not consumed, so the view's own handling still runs.
        return false;
    }
}
