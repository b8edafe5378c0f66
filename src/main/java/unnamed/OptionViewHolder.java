package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one option menu row. */
final class OptionViewHolder {
    final MenuAdapter adapter;
    TextView nameView;
    ImageView iconView;

    OptionViewHolder(MenuAdapter adapter) {
        this.adapter = adapter;
    }
}
