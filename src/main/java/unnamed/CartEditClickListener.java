package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopCartView;

/** The line's edit button opens the quantity dialog for that line, as a tap on the quantity does. */
final class CartEditClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final CartItem item;
    private final int position;

    CartEditClickListener(CartAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public void onClick(View view) {
        WeShopCartView.setEditPosition(adapter.cartView, position);
        WeShopCartView.setEditQuantity(adapter.cartView, item.quantity);
        new EditNumClickListener(adapter).onClick(view);
    }
}
