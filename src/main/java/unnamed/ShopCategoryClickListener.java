/*
 * Handles taps on category groups in the shop home's category panel. A group with no children acts
 * as a leaf: the search text and keyword are cleared, the panel is hidden, and goods for that
 * category are loaded. Every tap then sets the group's arrow icon.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopShopHomeView;

import java.util.ArrayList;

final class ShopCategoryClickListener implements ExpandableListView.OnGroupClickListener {
    ShopCategoryClickListener(CategoryPanel categorypanel, ArrayList arraylist) {
        owner = categorypanel;
        groups = arraylist;
    }

    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int groupPosition, long id)  
    {
        CategoryGroup categorygroup = (CategoryGroup)groups.get(groupPosition);
        // A group without children is selectable itself: reset the search and load its goods
        if(categorygroup.children.size() == 0)
        {
            WeShopShopHomeView.getSearchEdit(owner.owner).setText("");
            owner.hide();
            WeShopShopHomeView.setCategory(owner.owner, categorygroup.name);
            WeShopShopHomeView.setKeyword(owner.owner, "");
            owner.owner.loadGoods(WeShopShopHomeView.getCategory(owner.owner), "", "");
        }
        // The expanded state is read before the list toggles the group, so an expanded group,
        // which is about to collapse, gets the closed arrow.
        if(owner.listView.isGroupExpanded(groupPosition))
            ((ImageView)view.findViewById(R.id.category_arrow)).setImageResource(R.drawable.category_arrow_closed);
        else
            ((ImageView)view.findViewById(R.id.category_arrow)).setImageResource(R.drawable.category_arrow_open);
        // Returning false lets the ExpandableListView expand or collapse the group itself.
        return false;
    }

    private ArrayList groups;
    private CategoryPanel owner;
}
