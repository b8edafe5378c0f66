/*
 * Turns the tapped cart line's goods into an item-detail action and hands it to the dispatcher
 * with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** A tap on a cart line's goods opens their detail. */
final class ItemLayoutClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final CartItem item;

    /**
     * The position is not kept: the tap opens the item captured here.
     */
    ItemLayoutClickListener(CartAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        ActionItem detail = new ActionItem();
        detail.actionType = ActionDispatcher.ITEM_DETAIL;
        detail.sourceId = String.valueOf(item.itemId);
        detail.title = item.title;
        ActionDispatcher.dispatch(adapter.activity, detail, null);
    }
}
