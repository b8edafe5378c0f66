package unnamed;

import android.view.View;

/** A tap on a person's entry opens its action, when it has one. */
final class PersonItemClickListener implements View.OnClickListener {
    private final PersonDetailAdapter adapter;
    private final ListItem item;

    PersonItemClickListener(PersonDetailAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.action != null) ActionDispatcher.dispatch(adapter.activity, item.action, null);
    }
}
