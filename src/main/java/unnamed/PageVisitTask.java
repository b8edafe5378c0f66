/*
 * Builds the server's page-visit statistics URL from the encoded page URL, the type and the auth
 * query. It requests that URL on the background thread. The response is returned, but nothing in
 * this class reads it.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/** Reports a finished page to the server's visit count; a failed report is only logged. */
public final class PageVisitTask extends AsyncTask {
    private final Context context;
    private final String url;
    private final int type;

    public PageVisitTask(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // The page URL is encoded so its own ? and & characters cannot split this query.
            return HttpClient.request(context, UrlConfig.getServerUrl(context, "/stat/PageVisit." + UrlConfig.scriptExt + "?url="
                    + ApiClient.encode(url) + "&type=" + type + UrlConfig.getAuthQuery(context)), 0, true, true);
        } catch (Exception e) {
            Utils.log("PageVisitTask", e.toString());
            // Any failure yields null after logging.
            return null;
        }
    }
}
