/*
 * Builds the account management screen: inflates it into this view, fills its ListView with four
 * plain-text entries, routes taps to ManageAccountItemClickListener and sets the title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.ManageAccountActivity;
import cn.zhui.client2663710.R;

public final class ManageAccountLayout extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    	inflate(context, R.layout.account_manage, this);
        // The ListView is stored on the activity's listView field, not in this layout.
        activity.listView = (ListView)findViewById(R.id.manage_account_list);
        activity.listView.setDividerHeight(1);
        // Entry order defines the positions 0 to 3 that ManageAccountItemClickListener switches
        // on.
        activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.change_username), activity.getString(R.string.change_password), activity.getString(R.string.login_account), activity.getString(R.string.user_info) }));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setTitleBar(getResources().getString(R.string.manage_account), null);
    }
}
