/*
 * Handles payment results sent as messages whose obj is the raw result string, and acts only on
 * what == 1. It dismisses the progress indicator, pulls out the braced resultStatus code and
 * checks the string against the channel key. A verify result of 1 shows an alert. Status {9000}
 * finishes with the order's result code, and any other status shows an alpay_error_ string
 * resource.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2663710.PaylistActivity;

public final class PayResultHandler extends Handler {
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity paylistActivity) {
        this.activity = paylistActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            String obj = (String) message.obj;
            switch (message.what) {
                case 1:
                    this.activity.dismissProgress();
                    try {
                        // Extract the status code in braces that follows "resultStatus="
                        int indexOf = obj.indexOf("resultStatus=");
                        // Example: for "resultStatus={1234};memo=x" the substring runs from just
                        // after "resultStatus=" through the next '}', which gives "{1234}".
                        String substring = obj.substring("resultStatus=".length() + indexOf, obj.indexOf("}", indexOf + "resultStatus=".length()) + 1);
                        if (new PayResult(obj).verify(PaylistActivity.getChannel(this.activity).key) == 1) {
                            ApiClient.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getResources().getString(2131165413), android.R.drawable.ic_dialog_alert);
                        } else if (substring.equals("{9000}")) {
                            this.activity.setResult(this.activity.order.resultCode);
                            this.activity.finish();
                        } else {
                            // The braces are stripped to build the resource name, so "{1234}"
                            // looks up alpay_error_1234. An unknown code makes getString throw,
                            // and the catch below then shows the raw result string.
                            ApiClient.showAlert(this.activity, this.activity.getString(2131165224), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + substring.substring(1, substring.length() - 1), "string", this.activity.getPackageName())), 2130837738);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ApiClient.showAlert(this.activity, this.activity.getString(2131165224), obj, 2130837738);
                    }
                default:
                    break;
            }
            super.handleMessage(message);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
