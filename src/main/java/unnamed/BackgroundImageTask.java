/*
 * Downloads an image off the UI thread with HttpClient.downloadBitmap. Back on the UI thread, it
 * wraps the image in a BitmapDrawable built from the activity's resources and sets that as the
 * view's background. A failed download is logged and leaves the current background as it was.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Fetches a page's background image and sets it behind the view. */
public final class BackgroundImageTask extends AsyncTask<Object, Void, Bitmap> {
    private final Activity activity;
    private final View view;
    private final String url;

    public BackgroundImageTask(Activity activity, View view, String url) {
        this.activity = activity;
        this.view = view;
        this.url = url;
    }

    protected Bitmap doInBackground(Object... params) {
        try {
            return HttpClient.downloadBitmap(activity, url);
        } catch (Exception e) {
            Utils.log("BackgroundImageTask", e.toString());
            // A null result tells onPostExecute not to touch the view.
            return null;
        }
    }

    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
    }
}
