package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery list's category row. */
final class ListItemHolder {
    TextView label;
    ImageView icon;

    ListItemHolder(GalleryCategoryAdapter adapter) {
    }
}
