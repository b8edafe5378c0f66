package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu row (MenuBarAdapter). */
final class MenuItemHolder {
    ImageView icon;
    TextView label;

    MenuItemHolder(MenuBarAdapter adapter) {
    }
}
