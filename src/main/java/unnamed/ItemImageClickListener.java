package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Dispatches item.preview.action, then calls setPendingReload(view, true). PersonalCenterResultListener sets it false when
 * it starts a reload.
 */
final class ItemImageClickListener implements View.OnClickListener {
    private FeedItem item;
    private ItemAdapter adapter;

    ItemImageClickListener(ItemAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(adapter.activity, item.preview.action, null);
        WeShopPersonalCenterView.setPendingReload(adapter.view, true);
    }
}
