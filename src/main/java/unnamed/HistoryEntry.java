package unnamed;

/** One page in a web view's back or forward history: server content (by its url) or an original address. */
public class HistoryEntry {
    public final String url;
    public final boolean content;
    public final boolean orgUrl;

    public HistoryEntry(String url, boolean content, boolean orgUrl) {
        this.url = url;
        this.content = content;
        this.orgUrl = orgUrl;
    }
}
