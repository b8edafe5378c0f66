/*
 * Click handler for posting a comment. When the network is available it shows the page's loading
 * dialog and runs CommentPostTask on a new thread. Otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class CommentPostClickListener implements View.OnClickListener {
    final WeShopDetailPageView pageView;

    public CommentPostClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.pageView))) {
            WeShopDetailPageView.getLoadingDialog(this.pageView).show();
            (new Thread(new CommentPostTask(this))).start();
        }

    }
}
