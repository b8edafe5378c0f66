/*
 * Each call opens one HttpURLConnection, requires status 200 and reads the whole body into memory.
 * request decodes the body as UTF-8 text and can retry. downloadBitmap decodes it as an image.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Plain HTTP GETs against the server. */
public final class HttpClient {
    private HttpClient() {
    }

    /**
     * The body of a GET as text. retries: how many more tries after a failed one; followRedirects
     * and noCache as HttpURLConnection takes them.
     */
    public static String request(Context context, String url, int retries, boolean followRedirects, boolean noCache) throws Exception {
        // With retries 2 it tries up to three times in a row, with no pause. Earlier failures are
        // dropped and the last one is rethrown.
        for (int i = 0; ; i++) {
            try {
                return new String(read(url, followRedirects, noCache), "UTF-8");
            } catch (Exception e) {
                if (i >= retries) throw e;
            }
        }
    }

    public static Bitmap downloadBitmap(Context context, String url) throws Exception {
        // Bitmap downloads always follow redirects and allow caching.
        byte[] data = read(url, true, false);
        // BitmapFactory returns null for bytes it cannot decode, so a caller may get null instead
        // of an exception.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] read(String url, boolean followRedirects, boolean noCache) throws Exception {
        Utils.log("HttpClient", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits 15 seconds to connect and 30 seconds for each read before throwing a timeout.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setInstanceFollowRedirects(followRedirects);
        connection.setUseCaches(!noCache);
        try {
            // Any other status throws with the code and the url. This includes a 3xx when
            // redirects are not followed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs whether the body was read or an exception was thrown.
            connection.disconnect();
        }
    }
}
