package unnamed;

import android.view.View;

/** Selects or unselects an invalid line (it counts in no total). */
final class InvalidItemIconClickListener implements View.OnClickListener {
    private final CartAdapter adapter;
    private final int position;

    InvalidItemIconClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        CartItem item = (CartItem) adapter.items.get(position);
        item.selected = !item.selected;
        adapter.notifyDataSetChanged();
    }
}
