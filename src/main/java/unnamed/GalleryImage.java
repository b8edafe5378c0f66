package unnamed;

import org.json.JSONObject;

/** A picture of a gallery or grid list; its actionParam names what a tap on it lists. */
public class GalleryImage {
    public String imageUrl;
    public String actionParam;

    public GalleryImage(JSONObject json) {
        imageUrl = json.optString("imageUrl");
        actionParam = json.optString("actionParam");
    }
}
