/*
 * Parses a person page from JSON. header is always an object, but its profile and two buttons are
 * set only when their keys exist. listSection is null without a "listSection" key.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A person's page (view type 301): the header (profile and two buttons) and the entry list; null parts are not shown. */
public class PersonDetailData implements Serializable {
    private static final long serialVersionUID = 1L;

    public Header header = new Header();
    public PersonListSection listSection;

    public static class Header implements Serializable {
        private static final long serialVersionUID = 1L;
        public PersonProfile profile;
        public PersonButtonInfo primaryAction;
        public PersonButtonInfo secondaryAction;
    }

    public PersonDetailData(JSONObject json) {
        JSONObject header = json.optJSONObject("header");
        // Without a "header" object, all three header parts stay null.
        if (header != null) {
            // Each part is built only when its key is present; otherwise it is null and the page
            // leaves it out.
            this.header.profile = header.has("profile") ? new PersonProfile(header.optJSONObject("profile")) : null;
            this.header.primaryAction = header.has("primaryAction") ? new PersonButtonInfo(header.optJSONObject("primaryAction")) : null;
            this.header.secondaryAction = header.has("secondaryAction") ? new PersonButtonInfo(header.optJSONObject("secondaryAction")) : null;
        }
        listSection = json.has("listSection") ? new PersonListSection(json.optJSONObject("listSection")) : null;
    }
}
