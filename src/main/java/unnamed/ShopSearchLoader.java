/*
 * Performs a shop item search and posts the outcome through the view's UI handler. It builds the
 * request URL from the view's action parameters, the category id, the tag, the keyword and the
 * current page, then parses the reply as a SearchResult. It updates the view's accumulated items,
 * rows and paging state, then posts ShopSearchSuccessPoster, ShopSearchFailurePoster for a failed
 * status, or ShopSearchErrorPoster if anything throws.
 */
package unnamed;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class ShopSearchLoader implements Runnable
{
	final WeShopShopHomeView view;
	
	private long categoryId;
	private String tag;
	private String keyword;

    public ShopSearchLoader(WeShopShopHomeView view, long categoryId, String tag, String keyword)
    {
    	this.view = view;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keyword = keyword;
    }

    public final void run()
    {
        String urlStr;
        try
        {
        	BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
        	
        	String paramStr = WeShopShopHomeView.getActionItem(this.view).actionParam;
            long categoryId = this.categoryId;
        	String categoryTag = this.tag;
        	String keyword = this.keyword;
        	
        	// The view's current page is sent as is, so a new search from the submit listener asks
        	// for page 0. The page size is fixed at 20.
        	int currentPage = WeShopShopHomeView.getCurrentPage(this.view);
        	int pageSize = 20;
        	
            urlStr = UrlConfig.getServerUrl(activity,"");
            urlStr += ("/weshop/shop/WsSearchItems" + "." + UrlConfig.scriptExt);
            urlStr += ("?" + paramStr);
            urlStr += ("&cid=" + categoryId);
            urlStr += ("&tag=" + categoryTag);
            // Only the keyword is URL-encoded; the tag is appended as given.
            urlStr += ("&keywords=" + URLEncoder.encode(keyword));
            urlStr += ("&CurrentPage=" + currentPage);
            urlStr += ("&PageSize=" + pageSize);
            urlStr += UrlConfig.getAuthQuery(activity);

            String responseStr = HttpClient.request(activity, urlStr, 0, true, false);
            SearchResult result = new SearchResult(responseStr);
            if (result.status.success)
            {
                // Each successful page is appended to the view's full item list, whichever branch
                // follows.
                WeShopShopHomeView.getAllItems(this.view).addAll(result.items);
                // With reload set, rows are rebuilt from all accumulated items and the flag is
                // cleared. Otherwise rows come from this page's items alone.
                if (WeShopShopHomeView.isReload(this.view))
                {
                	WeShopShopHomeView.setRows(this.view, 
                			WeShopShopHomeView.buildRows(this.view, WeShopShopHomeView.getAllItems(this.view)));
                	WeShopShopHomeView.setReload(this.view, false);
                }
                else
                {
                	WeShopShopHomeView.setRows(this.view, 
                			WeShopShopHomeView.buildRows(this.view, result.items));
                }

                // Paging comes from the reply. For example, currentPage 4 of pageCount 4 sets
                // noMoreData on the item list.
                WeShopShopHomeView.setCurrentPage(this.view, result.paging.currentPage);
                WeShopShopHomeView.setPageCount(this.view, result.paging.pageCount);

                if (WeShopShopHomeView.getCurrentPage(this.view) == 
                		WeShopShopHomeView.getPageCount(this.view))
                {
                	WeShopShopHomeView.getItemListView(this.view).noMoreData = true;
                }
                else
                {
                	WeShopShopHomeView.getItemListView(this.view).noMoreData = false;
                }
                
                // Reload is cleared again on every success before the success poster is queued.
                WeShopShopHomeView.setReload(this.view, false);
				WeShopShopHomeView.getUiHandler(this.view).post(new ShopSearchSuccessPoster(this));
            }
            else
            {
            	WeShopShopHomeView.getUiHandler(this.view).post(new ShopSearchFailurePoster(this, result));
            }
        }
        catch (Exception e)
        {
        	WeShopShopHomeView.getUiHandler(this.view).post(new ShopSearchErrorPoster(this));
            e.printStackTrace();
        }
    }
}
