/*
 * Implements the project's TouchListener for the shop home and closes the activity's menu on each
 * touch. When the search field is blank after trimming, it shrinks the field to wrap its content,
 * makes it unfocusable, leaves editing mode and hides the soft keyboard. Unlike the other shop
 * home touch listeners, it does not hide the category panel.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.view.WeShopShopHomeView;

public final class ShopHomeTouchEventHandler implements TouchListener
{

	private WeShopShopHomeView view;

    public ShopHomeTouchEventHandler(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final void onTouch(MotionEvent event)
    {
        WeShopShopHomeView.getActivity(this.view).closeMenu();
        // The field's current text is printed to standard output on every touch.
        System.out.println("search_et ==" + WeShopShopHomeView.getSearchEdit(this.view).getText());
        // Whitespace-only text counts as empty because of the trim.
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
    }

}
