/*
 * Holds one receiver address. It is either filled from a server JSON object or left blank by the
 * no-arg constructor, so the form can be filled in. listOf turns a JSON array into a list of
 * these, keeping the array's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One receiver address. province, city and district are region ids; address is the street part and
 * fullAddress "province city district street" with the region names.
 */
public class ReceiverInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public int province;
    public int city;
    public int district;
    /**
     * Every string field starts as "", so a receiver made with the no-arg constructor has no null
     * strings.
     */
    public String address = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String postCode = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public boolean isDefault;
    public String fullAddress = "";

    public ReceiverInfo() {
    }

    /**
     * Each field is read with an opt call, so a missing key leaves 0 for the ids, false for
     * isDefault and "" for the strings instead of throwing.
     */
    public ReceiverInfo(JSONObject json) {
        id = json.optInt("id");
        province = json.optInt("province");
        city = json.optInt("city");
        district = json.optInt("district");
        address = json.optString("address");
        receiverName = json.optString("receiverName");
        mobileNumber = json.optString("mobileNumber");
        postCode = json.optString("postCode");
        areaCode = json.optString("areaCode");
        phoneNumber = json.optString("phoneNumber");
        phoneExt = json.optString("phoneExt");
        isDefault = json.optBoolean("isDefault");
        fullAddress = json.optString("fullAddress");
    }

    public static ArrayList<ReceiverInfo> listOf(JSONArray array) {
        ArrayList<ReceiverInfo> list = new ArrayList<ReceiverInfo>();
        // A null array gives an empty list rather than null, so callers can iterate it without a
        // check.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ReceiverInfo(array.optJSONObject(i)));
        }
        return list;
    }
}
