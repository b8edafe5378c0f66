package cn.zhui.client2663710.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.AddressMgtInitRunnable;
import unnamed.AddressMgtResultListener;
import unnamed.LoadAddressListTask;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfoBean;

/**
 * The user's receivers (action 210): name, full address and a default marker on each row, with
 * "select" (returns it to the caller) and "edit" (its detail); an add button. Reloads on result 10003.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
    private BaseActivity activity;
    private LoadingDialog progressDialog;
    private final View addButton;
    private final ListView listView;
    private ReceiverInfoBean addressList;
    private volatile ReceiverInfoBean loadedList;

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.receiver_list, this, true);
        addButton = findViewById(R.id.addr_add);
        listView = (ListView) findViewById(R.id.addr_list);
    }

    public void bind(BaseActivity activity, ReceiverInfoBean list) {
        this.activity = activity;
        progressDialog = LoadingDialog.create(activity);
        addressList = list;
        activity.setTitleText(activity.getString(R.string.address_list_title));
        activity.setActivityResultListener(new AddressMgtResultListener(this));
        new AddressMgtInitRunnable(this).run();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
        return v.activity;
    }

    public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView v) {
        return v.progressDialog;
    }

    public static View getAddButton(WeShopReceiverAddressMgtView v) {
        return v.addButton;
    }

    public static ListView getListView(WeShopReceiverAddressMgtView v) {
        return v.listView;
    }

    /** The list the rows show. */
    public static ReceiverInfoBean getAddressList(WeShopReceiverAddressMgtView v) {
        return v.addressList;
    }

    /** Keeps a freshly loaded list (set on the loading thread) until showAddressList shows it. */
    public static void setAddressList(WeShopReceiverAddressMgtView v, ReceiverInfoBean list) {
        v.loadedList = list;
    }

    /** Shows the loaded list, on the UI thread. */
    public static void showAddressList(final WeShopReceiverAddressMgtView v) {
        v.activity.runOnUiThread(() -> {
            v.addressList = v.loadedList;
            ((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged();
        });
    }

    /** Loads the list again, off the UI thread. */
    public static void reloadAddresses(WeShopReceiverAddressMgtView v) {
        new Thread(new LoadAddressListTask(v)).start();
    }
}
