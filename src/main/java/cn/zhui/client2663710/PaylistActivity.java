/*
 * Loads an order's payment info on a worker thread. On the UI thread it then adds the title, the
 * amount and one button per channel to a vertical layout built in code. A button click stores the
 * channel, builds the order's info string and runs the blocking pay call on another thread,
 * passing its result to PayResultHandler as a message. A spinner covers both waits, and
 * dismissProgress is public so code outside can close it.
 */
package cn.zhui.client2663710;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import payment.PayService;
import unnamed.ActionDispatcher;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.PayResultDismissListener;
import unnamed.PayResultHandler;
import unnamed.UrlConfig;

/**
 * Pays an order (extra TID): its title and amount from the server, one button per pay channel.
 * The payment service's answer goes to PayResultHandler; paid, the screen closes with result
 * ResultCode.
 */
public class PaylistActivity extends Activity {
    /** The order paid and the result code that tells the caller it is paid. */
    public static class Order {
        public long tid;
        public int resultCode;
        public String info = "";
    }

    /** A way to pay: its name and the merchant key its answers carry. */
    public static class Channel {
        public String name;
        public String key;
    }

    public final Order order = new Order();
    private Channel channel;
    private LoadingDialog progress;
    private LinearLayout layout;
    private final PayResultHandler handler = new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give 0 for the order id and RESULT_OK for the result code.
        order.tid = getIntent().getLongExtra("TID", 0);
        order.resultCode = getIntent().getIntExtra("ResultCode", RESULT_OK);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        progress = LoadingDialog.create(this);
        progress.show();
        // Server path with the order id, the toUID extra (0 if absent) and the auth query.
        final String url = UrlConfig.getServerUrl(this, "/weshop/order/WsOrderPay." + UrlConfig.scriptExt + "?TID=" + order.tid
                + "&toUID=" + getIntent().getLongExtra("toUID", 0) + UrlConfig.getAuthQuery(this));
        new Thread(() -> {
            String answer = null;
            try {
                answer = HttpClient.request(this, url, 0, true, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied to a final local so the lambda below can capture it; a failed request leaves
            // it null.
            final String done = answer;
            runOnUiThread(() -> show(done));
        }).start();
    }

    private void show(String answer) {
        dismissProgress();
        try {
            // A null answer fails to parse and falls to the catch, as malformed or incomplete JSON
            // does.
            JSONObject json = new JSONObject(answer);
            JSONObject status = json.getJSONObject("StatusInfo");
            if (!status.getBoolean("success")) {
                ActionDispatcher.showMessage(this, status.getString("message"), null);
                return;
            }
            JSONObject paid = json.getJSONObject("order");
            addText(paid.getString("title"));
            addText(getString(R.string.pay_amount, paid.getString("total")));
            // An order already paid gets a dialog and no channel buttons.
            if (paid.getBoolean("paid")) {
                new AlertDialog.Builder(this).setMessage(R.string.pay_already).setPositiveButton(android.R.string.ok, new PayResultDismissListener(this)).show();
                return;
            }
            JSONArray channels = json.getJSONArray("channels");
            for (int i = 0; i < channels.length(); i++) {
                // A fresh final Channel on each pass, so each button's lambda pays with its own
                // channel.
                final Channel c = new Channel();
                c.name = channels.getJSONObject(i).getString("name");
                c.key = channels.getJSONObject(i).getString("key");
                Button button = new Button(this);
                button.setText(c.name);
                button.setOnClickListener(v -> pay(c, paid));
                layout.addView(button);
            }
        } catch (Exception e) {
            ActionDispatcher.showMessage(this, getString(R.string.common_load_failed), null);
        }
    }

    private void addText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        layout.addView(view);
    }

    /** Hands the order to the payment service on a worker thread; its answer comes to the handler as message 1. */
    private void pay(Channel c, JSONObject paid) {
        channel = c;
        // Quoted key-value pairs, with a missing title or total left empty. E.g. key k, order 12,
        // title T and total 9.90 give partner="k"&out_trade_no="12"&subject="T"&total_fee="9.90".
        order.info = "partner=\"" + c.key + "\"&out_trade_no=\"" + order.tid + "\"&subject=\"" + paid.optString("title") + "\"&total_fee=\"" + paid.optString("total") + "\"";
        progress.show();
        // The pay call blocks, so it runs off the UI thread; its result becomes the message's
        // object.
        new Thread(() -> handler.sendMessage(handler.obtainMessage(1, PayService.pay(order.info)))).start();
    }

    public void dismissProgress() {
        progress.dismiss();
    }

    public static Channel getChannel(PaylistActivity activity) {
        return activity.channel;
    }
}
