package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    	inflate(context, 2130903137, this);
        activity.listView = (ListView)findViewById(2131296590);
        activity.listView.setDividerHeight(1);
        activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(2131165346), activity.getString(2131165249), activity.getString(2131165348), activity.getString(2131165349) }));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setTitleBar(getResources().getString(2131165280), null);
    }
}
