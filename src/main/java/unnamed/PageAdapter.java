/*
 * Makes one page per action of a flipper group. getView builds a centred TextView with the
 * action's title in the group's text colour. It attaches a click listener holding a one-action
 * ItemGroup. convertView is ignored, so every call creates a new view.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client2663710.component.ModulePageLayout;

/** The pages of a flipper group: one view per action, a tap opens that action. */
public final class PageAdapter {
    private final ModulePageLayout layout;
    private final Context context;
    private final ItemGroup group;

    public PageAdapter(ModulePageLayout layout, Context context, ItemGroup group) {
        this.layout = layout;
        this.context = context;
        this.group = group;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // position must lie within group.actions, or get throws.
        ActionItem item = group.actions.get(position);
        TextView page = new TextView(context);
        page.setText(item.title);
        page.setTextSize(18.0f);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(group.style.textColor);
        // The minimum height is in pixels, not dp.
        page.setMinHeight(120);
        page.setOnClickListener(new FlipperPageClickListener(layout, new ItemGroup(item)));
        return page;
    }
}
