/*
 * Parses a server response string into a serializable page: status, title, HTML, background colour
 * and image, then one ItemGroup per element of the "groups" array, kept in order. Malformed JSON
 * makes the constructor throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A module page as the server describes it: HTML, or native item groups on a background. */
public class ModulePage implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public String title;
    public String html;
    public int backgroundColor;
    public String backgroundImage;
    public ArrayList<ItemGroup> groups = new ArrayList<ItemGroup>();

    public ModulePage(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        title = json.optString("title");
        html = json.optString("html");
        // The long is narrowed to int, keeping the low 32 bits, so a value like 4294967295 becomes
        // -1, the signed form Android colour ints use.
        backgroundColor = (int) json.optLong("backgroundColor");
        backgroundImage = json.optString("backgroundImage");
        JSONArray array = json.optJSONArray("groups");
        // A missing "groups" array leaves the list empty; getJSONObject throws if an element is
        // not an object.
        for (int i = 0; array != null && i < array.length(); i++) {
            groups.add(new ItemGroup(array.getJSONObject(i)));
        }
    }
}
