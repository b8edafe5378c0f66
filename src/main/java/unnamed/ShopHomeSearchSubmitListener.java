/*
 * Handles the search key on the shop home's search field. It marks a new search, leaves editing
 * mode, hides the keyboard, resets paging and runs a search with the current category and the
 * field's text. Afterwards the field is cleared, shrunk to wrap its content and made unfocusable.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.view.WeShopShopHomeView;

public final class ShopHomeSearchSubmitListener implements TextView.OnEditorActionListener
{

	private WeShopShopHomeView view;

    public ShopHomeSearchSubmitListener(WeShopShopHomeView view)
    {
        this.view = view;
    }

    public final boolean onEditorAction(TextView textView, int paramInt,
            KeyEvent paramKeyEvent)
    {
        // Only the IME search action is handled; any other action goes straight to return false,
        // which leaves the editor's default handling in place.
        if (paramInt == EditorInfo.IME_ACTION_SEARCH)
        {
            WeShopShopHomeView.setNewSearch(this.view, true);
            WeShopShopHomeView.setSearchEditing(this.view, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Page 0 is set before searching because ShopSearchLoader sends the view's current
            // page in its request.
            WeShopShopHomeView.setCurrentPage(this.view, 0);
            if (!WeShopShopHomeView.getSearchEdit(this.view).getText().equals(""))
                WeShopShopHomeView.setKeyword(this.view, WeShopShopHomeView.getSearchEdit(this.view).getText()
                        .toString());
            else
            {
                WeShopShopHomeView.setKeyword(this.view, "");
            }
            // The tag argument is empty. The stored keyword is cleared right after the call, so it
            // lasts only for this search.
            this.view.search(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeyword(this.view));
            WeShopShopHomeView.setKeyword(this.view, "");
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(this.view)
                    .getLayoutParams();
            lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(this.view).setText("");
            WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(lp);
            WeShopShopHomeView.getSearchEdit(this.view).setFocusable(false);
        }
        return false;
    }
}
