package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.MapCardActivity;

public final class MapCardLayout extends LinearLayout
{
    public MapCardLayout(MapCardActivity activity, Context context)
    {
        super(context);
        inflate(context, 2130903104, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(2131296534));
        MapCardActivity.setNameView(activity, (TextView)findViewById(2131296464));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(2131296539));
        MapCardActivity.setDetailView(activity, (TextView)findViewById(2131296537));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(2131296543));
        MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(2131296541));
        MapCardActivity.loadCard(activity);
    }
}
