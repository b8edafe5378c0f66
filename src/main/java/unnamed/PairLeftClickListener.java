package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Dispatches item.actionItem, then calls setPendingReload(view, true), the same call the other item listeners make after
 * dispatching.
 */
final class PairLeftClickListener implements View.OnClickListener {
    private ProductInfo item;
    private PairItemAdapter adapter;

    PairLeftClickListener(PairItemAdapter adapter, ProductInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(adapter.activity, item.actionItem, null);
        WeShopPersonalCenterView.setPendingReload(adapter.view, true);
    }
}
