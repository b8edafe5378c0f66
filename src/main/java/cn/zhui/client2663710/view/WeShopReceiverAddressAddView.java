/*
 * Builds the receiver address form from the receiver_add layout and lets outside listener classes
 * reach its private state through static accessors. setup must run before any listener fires,
 * because it stores the activity, creates the loading dialog and attaches the result, region and
 * save listeners. The accessors hand out the picked city path, the ReceiverInfo being written and
 * each input field, which they look up by id on every call. In modify mode setup fills the form
 * from the given receiver and adopts that object as the one to write. Otherwise the fresh empty
 * ReceiverInfo made at construction is used.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.CityItem;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAddActivityResultListener;
import unnamed.ReceiverAddressAddClickListener;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * The receiver form: adds a receiver (action 211, result 10003) or edits one (action 213, result
 * 10001). The region row opens the city picker; save checks each field before sending.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    public LoadingDialog progressDialog;
    private BaseActivity activity;
    /**
     * Bound to the main looper, so anything a listener posts through getUiHandler runs on the UI
     * thread, whichever thread posts it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private boolean modify;
    /**
     * A fresh instance, so the add path has an object to copy fields into. Modify mode swaps in
     * the caller's receiver, so edits land on that same object.
     */
    private ReceiverInfo receiverInfo = new ReceiverInfo();
    /**
     * Stays null until setSelectedCities stores a path, so getSelectedCities returns null before a
     * region has been picked.
     */
    private ArrayList<CityItem> selectedCities;

    public WeShopReceiverAddressAddView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views become children of this view, which is why
        // the findViewById lookups in the accessors resolve.
        LayoutInflater.from(context).inflate(R.layout.receiver_add, this, true);
    }

    /** In modify mode the form starts from the receiver's fields and region; first: it becomes the default. */
    public void setup(BaseActivity activity, boolean modify, boolean first, ReceiverInfo info) {
        this.activity = activity;
        this.modify = modify;
        // Made here rather than in the constructor because it needs the activity.
        progressDialog = LoadingDialog.create(activity);
        activity.setTitleText(activity.getString(modify ? R.string.address_modify_title : R.string.address_add));
        activity.setActivityResultListener(new ReceiverAddressAddActivityResultListener(this));
        findViewById(R.id.addr_region).setOnClickListener(new ReceiverAddressAddClickListener(this));
        findViewById(R.id.addr_save).setOnClickListener(new SaveAddressClickListener(this));
        ((CheckBox) findViewById(R.id.addr_default)).setChecked(first);
        if (modify && info != null) {
            receiverInfo = info;
            // With limit 4 the split yields at most four parts, so a street that contains spaces
            // stays whole in the fourth. For example, "P C D Some St 5" gives "P", "C", "D" and
            // "Some St 5". Only the first three parts are shown; the street comes from
            // info.address.
            String[] region = info.fullAddress.split(" ", 4);
            getProvinceText(this).setText(region[0]);
            getCityText(this).setText(region[1]);
            getDistrictText(this).setText(region[2]);
            getAddressInput(this).setText(info.address);
            getNameInput(this).setText(info.receiverName);
            getMobileInput(this).setText(info.mobileNumber);
            getPostCodeInput(this).setText(info.postCode);
            ((CheckBox) findViewById(R.id.addr_default)).setChecked(info.isDefault);
        }
    }

    /**
     * The accessors are static and take the view as an argument, so listener classes outside this
     * one can read and change its private fields.
     */
    public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView v) {
        return v.uiHandler;
    }

    /** A message in an alert with one button. */
    public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
        // The dialog is built on the activity passed in; v only goes to the button's listener.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(message)
                .setNeutralButton(R.string.closed, new EmptyDialogClickListener(v)).show();
    }

    public static ArrayList<CityItem> getSelectedCities(WeShopReceiverAddressAddView v) {
        return v.selectedCities;
    }

    public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList<CityItem> cities) {
        v.selectedCities = cities;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
        // Looked up on each call rather than cached, so it always returns the view currently in
        // the inflated layout.
        return (TextView) v.findViewById(R.id.addr_province);
    }

    public static TextView getCityText(WeShopReceiverAddressAddView v) {
        return (TextView) v.findViewById(R.id.addr_city);
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
        return (TextView) v.findViewById(R.id.addr_district);
    }

    /** The receiver being written: region ids as picked, the other fields as save copies them in. */
    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
        return v.receiverInfo;
    }

    public static EditText getAddressInput(WeShopReceiverAddressAddView v) {
        return (EditText) v.findViewById(R.id.addr_street);
    }

    public static EditText getNameInput(WeShopReceiverAddressAddView v) {
        return (EditText) v.findViewById(R.id.addr_name);
    }

    public static EditText getMobileInput(WeShopReceiverAddressAddView v) {
        return (EditText) v.findViewById(R.id.addr_mobile);
    }

    public static EditText getPostCodeInput(WeShopReceiverAddressAddView v) {
        return (EditText) v.findViewById(R.id.addr_postcode);
    }

    /**
     * Reads the checkbox live, so save sees the user's latest toggle, not the value setup put
     * there.
     */
    public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
        return ((CheckBox) v.findViewById(R.id.addr_default)).isChecked();
    }

    public static boolean isModify(WeShopReceiverAddressAddView v) {
        return v.modify;
    }
}
