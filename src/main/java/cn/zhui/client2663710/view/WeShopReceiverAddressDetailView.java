/*
 * Shows one receiver read-only from the receiver_detail layout. setup stores the activity, creates
 * the loading dialog, registers AddressDetailResultListener and attaches the two button listeners.
 * It then feeds the given receiver to that same listener, so the first fill and the refill after
 * an edit both go through one piece of code. That listener and the button listeners reach the
 * fields through the static accessors, and keep the shown receiver with setReceiverInfo.
 */
package cn.zhui.client2663710.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.AddressDetailResultListener;
import unnamed.ConfirmAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver (action 200004): its region, street, name, mobile and post code; it can be made the
 * default (result 10003) or edited (the form's result 10001 refreshes it).
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    private BaseActivity activity;
    private LoadingDialog progressDialog;
    /**
     * Main-looper handler, so work posted through getUiHandler runs on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until setReceiverInfo stores a receiver. setup itself never assigns it directly.
     */
    private ReceiverInfo receiverInfo;

    public WeShopReceiverAddressDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.receiver_detail, this, true);
    }

    public void setup(BaseActivity activity, ReceiverInfo info) {
        this.activity = activity;
        progressDialog = LoadingDialog.create(activity);
        activity.setTitleText(activity.getString(R.string.address_detail_title));
        // Kept in a local so setup can call it directly once it is registered.
        AddressDetailResultListener listener = new AddressDetailResultListener(this);
        activity.setActivityResultListener(listener);
        findViewById(R.id.addr_set_default).setOnClickListener(new ConfirmAddressClickListener(this));
        findViewById(R.id.addr_modify).setOnClickListener(new ModifyAddressClickListener(this));
        // filled the way an edit's result refills it
        listener.onActivityResult(60234, 10001, new Intent().putExtra("ReceiverInfo", info));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
        return v.activity;
    }

    /**
     * Listeners reach the dialog that setup created; it is null before setup runs.
     */
    public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView v) {
        return v.progressDialog;
    }

    public static Handler getUiHandler(WeShopReceiverAddressDetailView v) {
        return v.uiHandler;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
        return v.receiverInfo;
    }

    /**
     * Replaces the shown receiver, so a later getReceiverInfo, for example from the modify button,
     * sees the refreshed one.
     */
    public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo info) {
        v.receiverInfo = info;
    }

    /**
     * Like the other view getters, this looks the view up by id on every call.
     */
    public static TextView getProvinceView(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.addr_detail_province);
    }

    public static TextView getCityView(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.addr_detail_city);
    }

    public static TextView getDistrictView(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.addr_detail_district);
    }

    public static TextView getAddressView(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.addr_detail_street);
    }

    public static TextView getNameView(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.addr_detail_name);
    }

    public static TextView getMobileView(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.addr_detail_mobile);
    }

    public static TextView getPostCodeView(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.addr_detail_postcode);
    }
}
