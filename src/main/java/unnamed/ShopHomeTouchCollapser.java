/*
 * Collapses the shop home's temporary UI on any touch of the view it is attached to, by closing
 * the activity's menu and hiding the category panel. When the search field holds only whitespace,
 * the field is also shrunk to wrap its content, made unfocusable and taken out of editing mode,
 * and the keyboard is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.view.WeShopShopHomeView;

public final class ShopHomeTouchCollapser implements View.OnTouchListener
{

	private WeShopShopHomeView view;

    public ShopHomeTouchCollapser(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        WeShopShopHomeView.getActivity(this.view).closeMenu();
        WeShopShopHomeView.getCategoryPanel(this.view).hide();
        // The text is trimmed first, so a field holding only spaces counts as empty and is
        // collapsed too.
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
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }

}
