/*
 * Lists the gallery view's categories as text rows built from ActionItem entries. Each row's label
 * is coloured by whether its position equals the gallery view's selected index, gets a collapse or
 * expansion icon for styles 10 and 11, and on click hands its item to ListItemClickListener, which
 * selects it and reloads the gallery view.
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
import cn.zhui.client2663710.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryCategoryAdapter extends BaseAdapter {
  private ArrayList items;
  private LayoutInflater inflater;
  final CListGalleryView listView;

  public GalleryCategoryAdapter(CListGalleryView listView, ArrayList items) {
    this.listView = listView;
    this.items = items;
    inflater = ((LayoutInflater) CListGalleryView.getActivity(listView).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View v = convertView;

    ActionItem item = (ActionItem) items.get(position);
    if (item == null) {
      // A null entry returns whatever view was offered for reuse, possibly null.
      return v;
    }

    ListItemHolder holder;
    // A recycled view without a tag is rebuilt, since the holder in the tag is what caches its
    // label and icon.
    if ((v == null) || (v.getTag() == null)) {
      holder = new ListItemHolder(this);
      v = inflater.inflate(R.layout.custom_list_item, null);
      holder.label = ((TextView) v.findViewById(R.id.textViewLabel));
      holder.icon = ((ImageView) v.findViewById(R.id.listitem_icon));
      v.setTag(holder);
    } else {
      holder = (ListItemHolder) v.getTag();
    }

    // Example: with selected index 2, row 2 is light blue and every other row white; rows are
    // recoloured on every bind, so a recycled view never keeps an old highlight.
    if (CListGalleryView.getSelectedIndex(listView) == position) {
      holder.label.setTextColor(listView.getResources().getColor(R.color.lightblue));
    } else {
      holder.label.setTextColor(listView.getResources().getColor(R.color.gallery_white));
    }

    // Any other style leaves the icon as it is.
    if (item.style == 10) {
      holder.icon.setImageResource(R.drawable.collapse);
    } else if (item.style == 11) {
      holder.icon.setImageResource(R.drawable.expansion);
    }

    holder.label.setText(item.title);
    // The click listener is set on the label rather than on the whole row.
    holder.label.setOnClickListener(new ListItemClickListener(this, item));

    return v;
  }

}
