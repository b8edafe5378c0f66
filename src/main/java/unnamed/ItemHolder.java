/*
 * Caches the views of one type 3 contact row so that ItemAdapter can rebind a recycled row without
 * repeating findViewById; the constructor stores nothing, and the adapter fills each field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.component.RoundImageView;
import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class ItemHolder {
    TextView nameText;
    LinearLayout contentLayout;
    ImageView imageView;
    LinearLayout imageContainer;
    TextView titleText;
    TextView subtitleText;
    TextView countText;
    RoundImageView avatar;
    View divider;

    ItemHolder(WeShopPersonalCenterView personalcenterview) {

    }
}
