/*
 * Loads the ad picture off the main thread and puts it in the image view. doInBackground reads it
 * from a file cache named by a hash of the URL, or else downloads, scales and caches it;
 * onPostExecute shows it, makes it clickable when the ad config's displayType is 0, flags the ad
 * as loaded and releases the image latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.zhui.client2663710.PhoneGap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask {
    final PhoneGap activity;
    private Context context;
    private ImageView imageView;
    ArrayList actionItems;

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        Bitmap bitmap = null;
        try {
            String url = urls[0];
            // Only the first URL is used, and the same URL always maps to the same cached file.
            String file = "ZHUI_ICONCACHE_" + DensityUtil.hashKey(url) + ".png";
            File imageFile = this.activity.getFileStreamPath(file);
            if (imageFile.exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(file).getAbsolutePath());
            } else {
                Bitmap original = HttpClient.downloadBitmap(this.context, url);
                int height = original.getHeight();
                int width = original.getWidth();
                WindowManager wm = this.activity.getWindowManager();
                // Scale to 60% of the screen width, keeping the aspect ratio
                int newWidth = wm.getDefaultDisplay().getWidth() * 60 / 100;
                // Height follows the width ratio in integer math: a 600x300 picture on a
                // 1080-pixel screen becomes 648x324.
                bitmap = Bitmap.createScaledBitmap(original, newWidth, (height * newWidth) / width, true);
                original.recycle();
                try (FileOutputStream stream = this.activity.openFileOutput(file, 0)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                }
            }
        } catch (Exception e) {
            // A failure before a bitmap is made returns null, so onPostExecute shows nothing.
            e.printStackTrace();
        }
        return bitmap;
    }

    public AdImageLoadTask(PhoneGap activity, Context context, ImageView imageView, ArrayList actionItems) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.actionItems = actionItems;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.activity.advConfig.displayType == 0) {
                this.imageView.setOnClickListener(new AdImageClickListener(this));
            }
            PhoneGap.setAdLoaded(this.activity, true);
        }
        // Counted down whether or not a picture arrived, so the end of the load is signalled even
        // on failure.
        PhoneGap.getImageLatch().countDown();
    }
}
