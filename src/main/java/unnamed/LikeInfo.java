package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The likes of a homepage's owner (target): how many, and whether the viewer likes them (likeId). */
public class LikeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean liked;
    public int likeCount;
    public String likeId;
    public Target target = new Target();

    public static class Target implements Serializable {
        private static final long serialVersionUID = 1L;
        public String id = "";
    }

    public LikeInfo(JSONObject json) {
        liked = json.optBoolean("liked");
        likeCount = json.optInt("likeCount");
        likeId = json.optString("likeId");
        JSONObject owner = json.optJSONObject("target");
        if (owner != null) target.id = owner.optString("id");
    }
}
