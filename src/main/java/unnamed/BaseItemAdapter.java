/*
 * Base class that exposes a list of items to an AdapterView and hands the building of every row to
 * the subclass's getItemView. The activity and callback passed in are not kept.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2663710.BaseActivity;

/** A list adapter over items whose rows its subclass builds in getItemView. */
public abstract class BaseItemAdapter extends BaseAdapter {
    private final ArrayList items;

    public BaseItemAdapter(BaseActivity activity, AdapterCallback callback, ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
