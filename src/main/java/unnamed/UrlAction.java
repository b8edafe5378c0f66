package unnamed;

/**
 * What ApiClient.parseUrl made of a link: reload the content (with its url and navigation id), run
 * an action or open an action group (param), or let the web view load an original address.
 */
public class UrlAction {
    public boolean reload;
    public boolean isOrgUrl;
    public UrlActionType type = UrlActionType.NONE;
    public String url = "";
    public String navId = "";
    public String param = "";
}
