/*
 * Runs the order-confirmation screen. showOrderInfo fills the goods, spec and price rows, shows
 * the quantity and receiver, and computes the first total. Helper listeners for the quantity, the
 * receiver and activity results change this view's state only through the static accessors. submit
 * places the order on a worker thread and posts the answer back through uiHandler. A good answer
 * stores the placed order and dispatches its pay action, and a later result code of 60235 opens
 * the finished page. showOrderInfo must run first, since the accessors read what it stores.
 */
package cn.zhui.client2663710.view;

import org.json.JSONObject;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmResult;
import unnamed.OrderSubmitDialogDismissListener;
import unnamed.OrderSubmitDisplayInfo;
import unnamed.OrderSubmitHolder;
import unnamed.OrderSubmitReceiverClickListener;
import unnamed.OrderSubmitReceiverResultListener;
import unnamed.PriceResult;
import unnamed.ReceiverInfo;

/**
 * The order confirmation: the goods, the quantity (its dialog fetches a new price), the receiver
 * (picking or adding one fetches the freight again), freight, discount and the total; submitting
 * places the order and opens its payment, whose success opens the order-finished page.
 */
public class WeShopOrderSubmitView extends LinearLayout {
    private BaseActivity activity;
    private OrderConfirmResult order;
    /**
     * Bound to the main looper, so runnables posted from worker threads, such as the answer in
     * submit, run where views can be changed.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private Dialog quantityDialog;
    /**
     * Kept as numbers beside the shown texts; helpers change them through the setters and
     * addToTotal/subtractFromTotal, which do not redraw the total text.
     */
    private double totalPrice, freight, discount;
    /**
     * quantity starts at product.buyCount and is what the quantity row shows; getOrderQuantity
     * returns buyCount, the quantity that the total and the submitted order stand for.
     */
    private int quantity;
    private boolean quantityChanged;
    /**
     * Stays 0 until setReceiverId sets it, and 0 is what submit sends in that case.
     */
    private long receiverId;
    private int areaId;
    private JSONObject placed;

    public WeShopOrderSubmitView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.order_submit, this);
    }

    public void showOrderInfo(BaseActivity activity, OrderConfirmResult result) {
        this.activity = activity;
        this.order = result;
        progressDialog = LoadingDialog.create(activity);
        LinearLayout rows = findViewById(R.id.order_rows);
        // Three label-value rows: the goods title, the spec text, and the price row, whose value
        // is the currency symbol followed by the unit price string.
        String[][] shown = {{getContext().getString(R.string.order_goods), result.product.title}, {getContext().getString(R.string.order_spec), result.product.specText},
                {result.product.priceInfo.title, result.currency + result.product.priceInfo.value}};
        for (String[] pair : shown) {
            OrderSubmitDisplayInfo info = new OrderSubmitDisplayInfo(this);
            info.title = pair[0];
            info.value = pair[1];
            TextView row = new TextView(getContext());
            row.setText(info.title + "：" + info.value);
            rows.addView(row);
        }
        quantity = result.product.buyCount;
        getQuantityText(this).setText("" + quantity);
        getQuantityText(this).setOnClickListener(new OrderSubmitHolder(this));
        ReceiverInfo receiver = result.receiverStatus.receiver;
        findViewById(R.id.order_receiver).setOnClickListener(new OrderSubmitReceiverClickListener(this));
        final OrderSubmitReceiverResultListener receiverListener = new OrderSubmitReceiverResultListener(this);
        activity.setActivityResultListener((requestCode, resultCode, data) -> {
            // Result code 60235 opens the finished page; every other result goes to the receiver
            // listener. Either way, once receiverId is above 0 the hasReceiver flag turns true,
            // and this line never turns it back to false.
            if (resultCode == 60235) showFinish();
            else receiverListener.onActivityResult(requestCode, resultCode, data);
            result.receiverStatus.hasReceiver |= receiverId > 0;
        });
        // A receiver already on the order sets the area from its province. It is then run through
        // the same listener as a result with request 60234 and result 10002, so it is shown the
        // same way.
        if (receiver != null) {
            areaId = receiver.province;
            Intent picked = new Intent().putExtra("ReceiverInfo", receiver);
            receiverListener.onActivityResult(60234, 10002, picked);
        }
        setPriceResult(this, result.price);
        freight = value(result.price.freightInfo);
        discount = value(result.price.discountInfo);
        // Example: unit price "12.50", quantity 2, discount 3 and freight 5 give 12.5 × 2 − 3 + 5
        // = 27, shown as the currency followed by "27.00".
        totalPrice = Double.parseDouble(result.product.priceInfo.value) * quantity - discount + freight;
        getTotalPriceText(this).setText(result.currency + String.format("%.2f", totalPrice));
        findViewById(R.id.order_submit).setOnClickListener(v -> submit());
    }

    /**
     * Returns 0 when there is no choice, no selected option or an empty value. Any other value
     * must parse as a double, or Double.parseDouble throws NumberFormatException.
     */
    private static double value(PriceResult.Choice choice) {
        return choice == null || choice.selected == null || choice.selected.value.isEmpty() ? 0 : Double.parseDouble(choice.selected.value);
    }

    /** Places the order at the confirmed quantity and opens its payment. */
    private void submit() {
        // The loading dialog stays up until placed runs on the main thread, whatever the outcome.
        progressDialog.show();
        new Thread(() -> {
            JSONObject answer = null;
            try {
                // An exception leaves answer null, which placed treats as a failure with no
                // status.
                answer = ApiClient.submitOrder(activity, order, order.product.buyCount, receiverId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final JSONObject done = answer;
            uiHandler.post(() -> placed(done));
        }).start();
    }

    private void placed(JSONObject answer) {
        progressDialog.dismiss();
        ActionMenuData status = answer == null ? null : ActionMenuData.of(answer);
        if (status == null || !status.success) {
            ActionDispatcher.showFailure(activity, status);
            return;
        }
        // Kept so that showFinish, triggered later by result 60235, can pass the placed order on.
        placed = answer.optJSONObject("order");
        // The answer's payAction object becomes the action dispatched next.
        ActionDispatcher.dispatch(activity, new ActionItem(answer.optJSONObject("payAction")), null);
    }

    /** The paid order's finished page. */
    private void showFinish() {
        // Opens another BaseActivity titled as finished, with the placed order as a JSON string
        // under "OrderFinish", for request 60234.
        ActionItem item = new ActionItem();
        item.title = getContext().getString(R.string.order_finished);
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item)
                .putExtra("OrderFinish", placed.toString()), 60234);
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView v) { return v.activity; }
    public static Handler getUiHandler(WeShopOrderSubmitView v) { return v.uiHandler; }
    /**
     * Shows a titled tip dialog whose OK button goes to OrderSubmitDialogDismissListener.
     */
    public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message).setPositiveButton(android.R.string.ok, new OrderSubmitDialogDismissListener(v)).show();
    }
    public static LoadingDialog getProgressDialog(WeShopOrderSubmitView v) { return v.progressDialog; }
    public static Dialog getQuantityDialog(WeShopOrderSubmitView v) { return v.quantityDialog; }
    public static void setQuantityDialog(WeShopOrderSubmitView v, Dialog dialog) { v.quantityDialog = dialog; }

    /** Shows the freight and discount of a new price. */
    public static void setPriceResult(WeShopOrderSubmitView v, PriceResult price) {
        // freightInfo is read without a null check, so a price result must carry it; discountInfo
        // may be null. No freight selection shows the no-freight text, and no discount selection
        // shows an empty line. A discount is shown with a minus before the currency.
        PriceResult.Choice f = price.freightInfo, d = price.discountInfo;
        ((TextView) v.findViewById(R.id.order_freight)).setText(f.selected == null ? v.getContext().getString(R.string.order_no_freight)
                : f.selected.title + " " + v.order.currency + f.selected.value);
        ((TextView) v.findViewById(R.id.order_discount)).setText(d == null || d.selected == null ? ""
                : d.selected.title + " -" + v.order.currency + d.selected.value);
    }

    public static double getTotalPrice(WeShopOrderSubmitView v) { return v.totalPrice; }
    public static void setTotalPrice(WeShopOrderSubmitView v, double total) { v.totalPrice = total; }
    /**
     * addToTotal and subtractFromTotal change only the number; the total text must be set again
     * through getTotalPriceText to show it.
     */
    public static void addToTotal(WeShopOrderSubmitView v, double amount) { v.totalPrice += amount; }
    public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) { v.totalPrice -= amount; }
    public static double getFreight(WeShopOrderSubmitView v) { return v.freight; }
    public static void setFreight(WeShopOrderSubmitView v, double freight) { v.freight = freight; }
    public static double getDiscount(WeShopOrderSubmitView v) { return v.discount; }
    public static void setDiscount(WeShopOrderSubmitView v, double discount) { v.discount = discount; }
    public static TextView getTotalPriceText(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_total); }
    public static TextView getQuantityText(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_quantity); }
    public static String getCurrencySymbol(WeShopOrderSubmitView v) { return v.order.currency; }
    public static OrderConfirmResult.Product getProduct(WeShopOrderSubmitView v) { return v.order.product; }
    public static int getQuantity(WeShopOrderSubmitView v) { return v.quantity; }
    public static void setQuantity(WeShopOrderSubmitView v, int quantity) { v.quantity = quantity; }
    /** The quantity the shown total stands for. */
    public static int getOrderQuantity(WeShopOrderSubmitView v) { return v.order.product.buyCount; }
    public static boolean isQuantityChanged(WeShopOrderSubmitView v) { return v.quantityChanged; }
    public static void setQuantityChanged(WeShopOrderSubmitView v, boolean changed) { v.quantityChanged = changed; }
    public static long getReceiverId(WeShopOrderSubmitView v) { return v.receiverId; }
    public static void setReceiverId(WeShopOrderSubmitView v, long id) { v.receiverId = id; }
    public static OrderConfirmResult.ReceiverStatus getReceiverStatus(WeShopOrderSubmitView v) { return v.order.receiverStatus; }
    public static View getReceiverIcon(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_receiver_icon); }
    public static View getNoReceiverHint(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_no_receiver); }
    public static TextView getReceiverNameText(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_receiver_name); }
    public static TextView getReceiverPhoneText(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_receiver_phone); }
    public static TextView getReceiverAddressText(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_receiver_address); }
    /**
     * Starts as the preset receiver's province, or 0 when the order came without one.
     */
    public static int getAreaId(WeShopOrderSubmitView v) { return v.areaId; }
    public static void setAreaId(WeShopOrderSubmitView v, int areaId) { v.areaId = areaId; }
}
