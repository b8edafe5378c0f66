/*
 * A region with an integer id and a name. listOf builds these from server JSON, and they can be
 * passed between Android components as a Parcelable or a Serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import android.os.Parcel;
import android.os.Parcelable;

/** One region of the city picker (province, city or district). */
public class CityItem implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String name = "";

    public CityItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static ArrayList<CityItem> listOf(JSONArray array) {
        ArrayList<CityItem> list = new ArrayList<CityItem>();
        // A null array yields an empty list rather than null.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            list.add(new CityItem(json.optInt("id"), json.optString("name")));
        }
        return list;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The write order, id then name, must match the read order in createFromParcel.
        out.writeInt(id);
        out.writeString(name);
    }

    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the int is read before the string,
            // matching writeToParcel.
            return new CityItem(in.readInt(), in.readString());
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
