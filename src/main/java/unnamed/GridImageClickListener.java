package unnamed;

import android.view.View;

/** A tap on a grid's picture cell opens the entry's first action. */
final class GridImageClickListener implements View.OnClickListener {
    private final GridImageAdapter adapter;
    private final PoiItem item;

    GridImageClickListener(GridImageAdapter adapter, PoiItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionDispatcher.dispatch(adapter.activity, item.actions.get(0), null);
    }
}
