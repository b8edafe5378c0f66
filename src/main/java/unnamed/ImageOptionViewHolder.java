package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** One row of the image viewer's action list. */
final class ImageOptionViewHolder {
    ImageView iconView;
    TextView nameView;

    ImageOptionViewHolder(ImageListAdapter adapter) {
    }
}
