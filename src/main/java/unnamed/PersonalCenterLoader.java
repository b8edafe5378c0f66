/*
 * Fetches one page of the personal center's grid list and hands it on through the view's UI
 * handler. The loader reads the action parameters and page index from the view and stores the
 * returned paging state back into it. It then posts PersonalCenterResultPoster on a successful
 * status, or PersonalCenterErrorPoster if anything throws.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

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
            // The kid=2 parameter is appended to the action's own query string, and the page size
            // passed on is fixed at 20.
            paramStr = WeShopPersonalCenterView.getActionItem(this.view).actionParam + "&kid=2";
            ListResult result = ApiClient.getList(WeShopPersonalCenterView.getActivity(this.view), paramStr, WeShopPersonalCenterView.getPageIndex(this.view), 20);
            if (result.status.success)
            {
                WeShopPersonalCenterView.setPageIndex(this.view, result.paging.currentPage);
                WeShopPersonalCenterView.setPageCount(this.view, result.paging.pageCount);
                // Reaching the last page, e.g. currentPage 3 with pageCount 3, sets noMoreData;
                // any other pair, such as 2 of 3, clears it.
                if (WeShopPersonalCenterView.getPageIndex(this.view) == WeShopPersonalCenterView.getPageCount(this.view))
                {
                    WeShopPersonalCenterView.getListView(this.view).noMoreData = true;
                }
                else
                {
                    WeShopPersonalCenterView.getListView(this.view).noMoreData = false;
                }
                // Paging fields and noMoreData are already written on this thread before the
                // result poster is queued.
                WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterResultPoster(this, result));
            }
        }
        catch (Exception e)
        {
        	WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterErrorPoster(this));
            e.printStackTrace();
        }
    }
}
