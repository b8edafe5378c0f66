/*
 * Keeps one in-memory map from url to bitmap, shared by all calls and guarded by synchronizing on
 * it. A cache hit sets the bitmap at once. A miss starts a new thread for that call, which
 * downloads the image, stores it and then sets it on the UI thread.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Loads images off the UI thread into ImageViews, keeping the ones it has. A path is on the server. */
public final class ImageLoader {
    private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();

    /**
     * context must be an Activity for the result to be posted back; a failed cast happens inside
     * the try and is only logged.
     */
    public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage, int width, int height, final Runnable onLoaded, int flags) {
        // The default image is set even when the url is empty and nothing more happens.
        if (defaultImage != null) view.setImageBitmap(defaultImage);
        if (url == null || url.length() == 0) return;
        // The tag lets the late callback tell whether this view has since been asked for another
        // url.
        view.setTag(url);
        Bitmap cached;
        synchronized (cache) {
            cached = cache.get(url);
        }
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    // A url not starting with "http" is taken as a server path and made absolute
                    // through UrlConfig.
                    final Bitmap bitmap = HttpClient.downloadBitmap(context, url.startsWith("http") ? url : UrlConfig.getServerUrl(context, url));
                    if (bitmap == null) return;
                    synchronized (cache) {
                        // Two misses for the same url may both download; the later put replaces
                        // the earlier bitmap.
                        cache.put(url, bitmap);
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            // A view now tagged with another url keeps its current image, but
                            // onLoaded still runs.
                            if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
                            if (onLoaded != null) onLoaded.run();
                        }
                    });
                } catch (Exception e) {
                    // Failures are only logged; the view keeps whatever image it had.
                    Utils.log("ImageLoader", e.toString());
                }
            }
        }).start();
    }

    /**
     * Passes no default image, so the view keeps its current picture until the download finishes.
     */
    public void loadImage(Context context, String url, ImageView view, int width, int height, Runnable onLoaded, int flags) {
        loadImage(context, url, view, null, width, height, onLoaded, flags);
    }
}
