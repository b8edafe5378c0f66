/*
 * Builds a square image url the width of the screen when constructed. It checks that url with a
 * GET off the UI thread, then loads the same url into the viewer's web view or shows the error in
 * a toast.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2663710.ImageViewerActivity;
import cn.zhui.client2663710.R;

/** Loads the viewer's picture: asks the server for it, then shows it in the web view, or says it failed. */
public final class ImageExecuteTask extends AsyncTask<Object, Object, Object> {
    private final ImageViewerActivity activity;
    private final String url;

    public ImageExecuteTask(ImageViewerActivity activity, String source) {
        this.activity = activity;
        // The width is used for both sides, so a screen 1080 pixels wide asks for a 1080 by 1080
        // image.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        this.url = ApiClient.getImageUrl(activity, source, width, width);
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // The body is thrown away; only whether the request throws matters, and it is not
            // retried.
            HttpClient.request(activity, url, 0, true, false);
            return null;
        } catch (Exception e) {
            // Returned rather than thrown, so onPostExecute can report it on the UI thread.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object error) {
        if (error == null) {
            activity.webView.loadUrl(url);
        } else {
            Toast.makeText(activity, activity.getString(R.string.load_image_failed) + ": " + ((Exception) error).getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
