package unnamed;

import cn.zhui.client2663710.view.WeShopCartView;

/** On the UI thread: the line takes the quantity the server kept, and the total follows; or the server's refusal is shown. */
final class EditNumResultRunnable implements Runnable {
    private final EditNumTask task;
    private final ActionMenuData result;

    EditNumResultRunnable(EditNumTask task, ActionMenuData result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        CartAdapter adapter = task.parent.parent.adapter;
        if (result.success) {
            ((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).quantity = WeShopCartView.getEditQuantity(adapter.cartView);
            adapter.notifyDataSetChanged();
            WeShopCartView.updateTotal(adapter.cartView);
        } else {
            ActionDispatcher.showMessage(adapter.activity, result.message, result);
        }
    }
}
