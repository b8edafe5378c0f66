/*
 * Inflates the item layout into this LinearLayout and exposes its content view and title TextView
 * as public fields, so callers can fill them after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;

public final class ItemLayout extends LinearLayout
{
    public View contentView;
    public TextView titleView;

    public ItemLayout(BaseActivity activity, Context context)
    {
        super(context);
        inflate(context, R.layout.item_layout, this);
        contentView = findViewById(R.id.item_content);
        titleView = (TextView)findViewById(R.id.item_title);
    }
}
