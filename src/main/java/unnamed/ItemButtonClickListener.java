package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Dispatches item.card.action, then calls setPendingReload(view, true). PersonalCenterResultListener sets it false when
 * it starts a reload.
 */
final class ItemButtonClickListener implements View.OnClickListener {
    private FeedItem item;
    private ItemAdapter adapter;

    ItemButtonClickListener(ItemAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(adapter.activity, item.card.action, null);
        WeShopPersonalCenterView.setPendingReload(adapter.view, true);
    }
}
