/*
 * Opens the share screen for the current item, passing its title, its description and the page's
 * share action as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.ShareActivity;
import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class DetailShareClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public DetailShareClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getDetail(this.pageView).info.title);
        // The image extra is added only when the item has at least one image URL, and it uses the
        // first one. With none, the share screen gets no ImageURL.
        if(WeShopDetailPageView.getDetail(this.pageView).info.imageUrls.size() > 0) {
            intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(this.pageView).info.imageUrls.get(0));
        }

        intent.putExtra("Description", WeShopDetailPageView.getDetail(this.pageView).info.description);
        intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.pageView));
        WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
    }
}
