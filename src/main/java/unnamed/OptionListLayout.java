/*
 * Inflates the option list layout into this view, stores its ListView on the activity with
 * one-pixel dividers, then loads the menu.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;

/**
 * Inflates the option list layout and hands its ListView to the activity
 */
public final class OptionListLayout extends RelativeLayout
{
    public OptionListLayout(OptionListActivity parent, Context context)
    {
        super(context);

		this.inflate(context, R.layout.fragment_option_list, this);
        
        // This assignment must come before loadMenu, because MenuAdapter uses listView while
        // binding rows.
        parent.listView = (ListView)findViewById(R.id.listView);		
	    parent.listView.setDividerHeight(1);

        OptionListActivity.loadMenu(parent);
    }
}
