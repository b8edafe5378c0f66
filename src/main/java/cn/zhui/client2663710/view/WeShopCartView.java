package cn.zhui.client2663710.view;

import java.util.HashMap;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.ShopCartListResult;

/**
 * The shopping cart: its lines, the total of the selected ones, and the checkout that takes the
 * selected lines to the order confirmation. A line's quantity is changed in a dialog (CartAdapter).
 */
public class WeShopCartView extends LinearLayout {
    public HashMap<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();
    private BaseActivity activity;
    private ShopCartListResult cart;
    private int editPosition = -1;
    private int editQuantity;
    private Dialog editDialog;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WeShopCartView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.cart_view, this);
    }

    public void showCartList(BaseActivity activity, ShopCartListResult result) {
        this.activity = activity;
        this.cart = result;
        ((ListView) findViewById(R.id.cart_list)).setAdapter(new CartAdapter(this, activity, result.items));
        findViewById(R.id.cart_submit).setOnClickListener(v -> checkout());
        updateTotal(this);
    }

    /** Opens the order confirmation for the selected lines that can be bought. */
    private void checkout() {
        StringBuilder ids = new StringBuilder();
        for (CartItem item : cart.items) {
            if (item.selected && item.spec != null) ids.append(ids.length() > 0 ? "," : "").append(item.cartId);
        }
        ActionItem order = new ActionItem();
        order.actionType = ActionDispatcher.ORDER_CONFIRM;
        order.title = activity.getString(R.string.cart_submit);
        order.actionParam = "&cartIds=" + ids;
        order.keepInHistory = true; // it starts the receiver screens for a result
        ActionDispatcher.dispatch(activity, order, null);
    }

    /** The total of the selected lines that can be bought. */
    public static void updateTotal(WeShopCartView view) {
        double total = 0;
        for (CartItem item : view.cart.items) {
            if (item.selected && item.spec != null) total += item.spec.price * item.quantity;
        }
        ((TextView) view.findViewById(R.id.cart_total)).setText(view.getContext().getString(R.string.cart_total, total));
    }

    public static int getEditPosition(WeShopCartView view) {
        return view.editPosition;
    }

    public static void setEditPosition(WeShopCartView view, int position) {
        view.editPosition = position;
    }

    public static int getEditQuantity(WeShopCartView view) {
        return view.editQuantity;
    }

    public static void setEditQuantity(WeShopCartView view, int quantity) {
        view.editQuantity = quantity;
    }

    public static Dialog getEditDialog(WeShopCartView view) {
        return view.editDialog;
    }

    /** The quantity dialog of the line being edited; a cancelled dialog is not shown again. */
    public static void setEditDialog(WeShopCartView view, Dialog dialog) {
        view.editDialog = dialog;
        if (dialog != null) dialog.setOnCancelListener(d -> view.editDialog = null);
    }

    public static Handler getUiHandler(WeShopCartView view) {
        return view.uiHandler;
    }
}
