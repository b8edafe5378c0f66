/*
 * Feeds an ExpandableListView with category groups and their children. Each group row shows the
 * group name plus an open or closed arrow, and each child row is a plain TextView with the child's
 * name. Ids are positions, so they are not stable, and child rows cannot be selected.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;

/** The category panel's groups (name and arrow) and their subcategories. */
public final class CategoryAdapter extends BaseExpandableListAdapter {
    private final BaseActivity activity;
    private final ArrayList<CategoryGroup> groups;

    public CategoryAdapter(CategoryPanel panel, BaseActivity activity, ArrayList<CategoryGroup> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    public int getGroupCount() {
        return groups.size();
    }

    public int getChildrenCount(int group) {
        return groups.get(group).children.size();
    }

    public Object getGroup(int group) {
        return groups.get(group);
    }

    public Object getChild(int group, int child) {
        return groups.get(group).children.get(child);
    }

    public long getGroupId(int group) {
        return group;
    }

    public long getChildId(int group, int child) {
        return child;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, and otherwise inflates the group layout with
        // no parent.
        View row = convertView != null ? convertView : View.inflate(activity, R.layout.category_group, null);
        ((TextView) row.findViewById(R.id.category_name)).setText(groups.get(group).name);
        ImageView arrow = (ImageView) row.findViewById(R.id.category_arrow);
        // INVISIBLE keeps the arrow's space, so a group without children lays out like one that
        // has them.
        arrow.setVisibility(getChildrenCount(group) > 0 ? View.VISIBLE : View.INVISIBLE);
        arrow.setImageResource(expanded ? R.drawable.category_arrow_open : R.drawable.category_arrow_closed);
        return row;
    }

    public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
        // Recycled child views were made by this method, so the cast to TextView holds.
        TextView row = convertView != null ? (TextView) convertView : new TextView(activity);
        // Padding is in pixels, not dp, and the larger left inset indents children under their
        // group.
        row.setPadding(48, 12, 8, 12);
        row.setText(groups.get(group).children.get(child).name);
        return row;
    }

    public boolean isChildSelectable(int group, int child) {
        return false;
    }
}
