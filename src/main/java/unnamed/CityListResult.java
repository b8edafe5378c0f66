package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** The sub-regions of one region, as the server lists them. */
public class CityListResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public ArrayList<CityItem> cities;
    /** The list is not empty. */
    public boolean hasCities;

    public CityListResult(JSONObject answer) {
        status = ActionMenuData.of(answer);
        cities = CityItem.listOf(answer.optJSONArray("cities"));
        hasCities = cities.size() > 0;
    }
}
