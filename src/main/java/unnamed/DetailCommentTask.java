/*
 * Replaces the comment preview on the activity's detail page with comments fetched for its item,
 * asking ApiClient for three. The page view and item id are read on the UI thread before the fetch
 * starts, and the fetch runs in the background. The result is then written into the page data and
 * shown through a new adapter.
 */
package unnamed;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopDetailPageView;

/** Loads the newest three comments of the item whose detail page the activity shows, into its preview. */
public final class DetailCommentTask extends AsyncTask<Void, Void, ArrayList<CommentItem>> {
    private final Context context;
    private WeShopDetailPageView pageView;
    private long itemId;

    public DetailCommentTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        // This cast assumes the context is an Activity whose layout holds item_detail_page.
        pageView = (WeShopDetailPageView) ((Activity) context).findViewById(R.id.item_detail_page);
        itemId = WeShopDetailPageView.getCommentItemId(pageView);
    }

    @Override
    protected ArrayList<CommentItem> doInBackground(Void... params) {
        try {
            return ApiClient.loadItemComments(context, itemId, 3);
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells onPostExecute to keep the old preview untouched.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<CommentItem> comments) {
        if (comments == null) return;
        WeShopDetailPageView.getDetail(pageView).commentInfo.comments = comments;
        WeShopDetailPageView.setCommentAdapter(pageView, new CommentAdapter(pageView, comments));
        WeShopDetailPageView.getCommentList(pageView).setAdapter(WeShopDetailPageView.getCommentAdapter(pageView));
        // An empty list hides the preview rather than showing an empty box.
        WeShopDetailPageView.getCommentList(pageView).setVisibility(comments.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
