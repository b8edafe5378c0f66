/*
 * Shows a square preview of one picture, sized from the screen width, and wires a button that
 * opens the full viewer. The picture's id comes from the launching intent and is kept in a field
 * for outside readers.
 */
package cn.zhui.client2663710;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/** A small preview of the picture named by the extra SourceID, with a button to the full viewer. */
public class ImageViewDialogActivity extends Activity {
    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview);
        sourceId = getIntent().getStringExtra("SourceID");
        // Two thirds of the screen width, used for both sides. Multiplying first keeps precision:
        // 1080 px gives 2160 / 3 = 720.
        int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        new ImageLoader().loadImage(this, ApiClient.getImageUrl(this, sourceId, size, size), (ImageView) findViewById(R.id.preview_image), size, size, null, 0);
        findViewById(R.id.preview_open).setOnClickListener(new OpenViewerClickListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
