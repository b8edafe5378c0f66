/*
 * On a click, flips a cart line's selected flag, redraws the list through the adapter, then has
 * the cart view recompute its total.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopCartView;

/** Selects or unselects a line; the total follows. */
final class SelectLayoutClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final CartItem item;

    SelectLayoutClickListener(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        item.selected = !item.selected;
        adapter.notifyDataSetChanged();
        // This runs after the flag flips, so the total counts the line's new state.
        WeShopCartView.updateTotal(adapter.cartView);
    }
}
