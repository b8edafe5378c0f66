package unnamed;

import android.widget.TextView;

/** Caches a city row's name view in the row's tag. */
final class CityViewHolder {
    TextView nameView;

    CityViewHolder(CityListAdapter adapter) {
    }
}
