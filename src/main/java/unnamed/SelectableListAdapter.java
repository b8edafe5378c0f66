/*
 * List adapter for the grid view's selectable action items, showing each as a text row with an
 * optional label icon. Rows reuse a holder kept in the view's tag. The grid's selected index
 * decides the text colour, and each row's text gets a listener that selects its item and reloads
 * the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.CListGridView;

import java.util.ArrayList;

public final class SelectableListAdapter extends BaseAdapter {
    /**
     * Package-visible so the row click listener can reach the grid.
     */
    final CListGridView listView;

    private LayoutInflater inflater;
    private ArrayList items;

    public SelectableListAdapter(CListGridView gridView, ArrayList items) {
        listView = gridView;
        this.items = items;
        // The inflater comes from the grid view's activity and inflates every new row.
        this.inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        TextImageHolder holdView;
        View view = convertView;
        ActionItem item = (ActionItem) this.items.get(position);
        // A null item returns the recycled view as it is, which is null when nothing was recycled.
        if (item == null) {
            return view;
        }
        // A view with no tag is inflated afresh, so only a tagged view reaches the holder cast
        // below.
        if (view == null || view.getTag() == null) {
            holdView = new TextImageHolder(this);
            view = this.inflater.inflate(R.layout.list_image_text, null);
            holdView.textView = (TextView) view.findViewById(R.id.textView);
            holdView.imageView = (ImageView) view.findViewById(R.id.imgView);
            view.setTag(holdView);
        } else {
            holdView = (TextImageHolder) view.getTag();
        }
        // the selected row gets the highlight colour
        if (CListGridView.getSelectedIndex(this.listView) == position) {
            holdView.textView.setTextColor(this.listView.getResources().getColor(R.color.green));
        } else {
            // Every other row is set back to gray, so a recycled row does not keep the highlight
            // of an earlier position.
            holdView.textView.setTextColor(this.listView.getResources().getColor(R.color.gray));
        }
        // Only styles 10 and 11 set an icon. Any other style shows none, also in a recycled view.
        if (item.style == 10) {
            holdView.imageView.setImageResource(R.drawable.rectangle_label_small);
        } else if (item.style == 11) {
            holdView.imageView.setImageResource(R.drawable.circle_label_small);
        } else {
            holdView.imageView.setImageDrawable(null);
        }
        holdView.textView.setText(item.title);
        // The listener sits on the text, not the whole row, and is replaced on each bind to match
        // the current item.
        holdView.textView.setOnClickListener(new SelectableItemClickListener(this, item));
        return view;
    }
}
