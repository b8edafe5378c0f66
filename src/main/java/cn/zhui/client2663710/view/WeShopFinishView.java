/*
 * Builds the page shown once an order is placed and paid. setup parses the order JSON string, adds
 * text rows for its number, title and total, then adds three buttons. The message button carries
 * the seller's uid, and the main button goes to ReturnToMainClickListener. Listeners built with
 * this view reach its activity through the static getActivity, so setup must run before any of
 * them fires.
 */
package cn.zhui.client2663710.view;

import org.json.JSONObject;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ConfirmFinishListener;
import unnamed.ReturnToMainClickListener;
import unnamed.SendMessageClickListener;

/** The paid order: what was bought and its amount; confirm (result 1), message the seller, back to the start. */
public class WeShopFinishView extends LinearLayout {
    private BaseActivity activity;

    public WeShopFinishView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** order: the placed order as the server gave it (tid, title, total, sellerUid). */
    public void setup(BaseActivity activity, String order) {
        this.activity = activity;
        JSONObject placed;
        try {
            placed = new JSONObject(order);
        } catch (Exception e) {
            placed = new JSONObject();
        }
        addText(activity.getString(R.string.finish_paid, placed.optString("tid")));
        addText(placed.optString("title"));
        addText(activity.getString(R.string.pay_amount, placed.optString("total")));
        final ConfirmFinishListener confirm = new ConfirmFinishListener(this);
        // Cancel only closes the dialog; ConfirmFinishListener.onConfirm runs on OK alone.
        addButton(R.string.finish_confirm).setOnClickListener(v -> new AlertDialog.Builder(activity).setMessage(R.string.finish_confirm_ask)
                .setPositiveButton(android.R.string.ok, (d, w) -> confirm.onConfirm()).setNegativeButton(android.R.string.cancel, null).show());
        addButton(R.string.finish_message).setOnClickListener(new SendMessageClickListener(this, placed.optLong("sellerUid")));
        addButton(R.string.finish_main).setOnClickListener(new ReturnToMainClickListener(this));
    }

    private void addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view);
    }

    private Button addButton(int text) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button);
        return button;
    }

    public static BaseActivity getActivity(WeShopFinishView v) {
        return v.activity;
    }
}
