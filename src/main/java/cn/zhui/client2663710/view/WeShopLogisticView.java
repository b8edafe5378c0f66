/*
 * Lists an order's logistics as text rows, each padded 8 px on every side: first the carrier and
 * waybill number, then one row per trace in the order that result.traces gives them.
 */
package cn.zhui.client2663710.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.LogisticResult;

/** An order's logistics: the carrier and waybill, then each trace. */
public class WeShopLogisticView extends LinearLayout {
    public WeShopLogisticView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Rows are only appended, so calling this twice shows both results.
     */
    public void showLogisticInfo(BaseActivity activity, LogisticResult result) {
        addText(activity.getString(R.string.logistic_company, result.company, result.number));
        for (String trace : result.traces) addText(trace);
    }

    private void addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(8, 8, 8, 8);
        addView(view);
    }
}
