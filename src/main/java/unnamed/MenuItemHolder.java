package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu row (MenuAdapter2). */
final class MenuItemHolder {
    ImageView icon;
    TextView label;

    MenuItemHolder(MenuAdapter2 adapter) {
    }
}
