/*
 * Starts BaseActivity with the detail's pictures and a new action item of type 200002 as extras.
 * The action item has only its type set, so its other fields keep whatever ActionItem's
 * constructor gives. No network check is made.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class OpenPicturesClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public OpenPicturesClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.pageView).pictures);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200002;
        intent.putExtra("ActionItem", actionItem);
        WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
    }
}
