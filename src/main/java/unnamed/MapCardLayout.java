/*
 * Inflates the map card view and passes each of its child views (image, name, address, detail,
 * phone text and phone row) to the MapCardActivity through its static setters, then asks the
 * activity to load the card.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.MapCardActivity;
import cn.zhui.client2663710.R;

public final class MapCardLayout extends LinearLayout
{
    public MapCardLayout(MapCardActivity activity, Context context)
    {
        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.map_card_image));
        MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.item_name));
        MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.map_card_address));
        MapCardActivity.setDetailView(activity, (TextView)findViewById(R.id.map_card_detail));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.map_card_phone));
        MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(R.id.map_card_phone_row));
        // Comes after every setter so all views are registered on the activity before the card is
        // loaded.
        MapCardActivity.loadCard(activity);
    }
}
