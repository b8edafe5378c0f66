package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;

public final class ItemLayout extends LinearLayout
{
    public View contentView;
    public TextView titleView;

    public ItemLayout(BaseActivity activity, Context context)
    {
        super(context);
        inflate(context, 2130903201, this);
        contentView = findViewById(2131296944);
        titleView = (TextView)findViewById(2131296943);
    }
}
