package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a grid list's category row. */
final class TextImageHolder {
    TextView textView;
    ImageView imageView;

    TextImageHolder(SelectableListAdapter adapter) {
    }
}
