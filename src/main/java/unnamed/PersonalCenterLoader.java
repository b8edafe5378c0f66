package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Loads one page of the grid list off the UI thread, then posts either the result or the error to
 * the view's handler.
 */
public final class PersonalCenterLoader implements Runnable
{
	final WeShopPersonalCenterView view;

    public PersonalCenterLoader(WeShopPersonalCenterView view)
    {
        this.view = view;
    }

    public final  void run()
    {
        String paramStr;
        try
        {
            paramStr = WeShopPersonalCenterView.getActionItem(this.view).actionParam + "&kid=2";
            // Requests the grid's current page with 20 items per page. "&kid=2" is appended to the
            // action's parameters.
            ListResult result = ApiClient.loadList(WeShopPersonalCenterView.getHostContext(this.view), paramStr, WeShopPersonalCenterView.getGridCurrentPage(this.view), 20);
            if (result.status.succeeded)
            {
                WeShopPersonalCenterView.setGridCurrentPage(this.view, result.paging.currentPage);
                WeShopPersonalCenterView.setGridPageCount(this.view, result.paging.pageCount);
                // currentPage equal to pageCount marks the last page, for example 4 of 4. The flag
                // is set here, before the UI update is posted.
                if (WeShopPersonalCenterView.getGridCurrentPage(this.view) == WeShopPersonalCenterView.getGridPageCount(this.view))
                {
                    WeShopPersonalCenterView.getListView(this.view).isLastPage = true;
                }
                else
                {
                    WeShopPersonalCenterView.getListView(this.view).isLastPage = false;
                }
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterResultPoster(this, result));
            }
        }
        catch (Exception e)
        {
        	// Any exception, including a null result or null paging, leads only to a dialog
        	// dismissal on the UI thread.
        	WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterErrorPoster(this));
            e.printStackTrace();
        }
    }
}
