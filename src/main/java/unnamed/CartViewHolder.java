package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.view.WeShopCartView;

/** The views of one cart row: a full row has editText, a row of an invalid line invalidText. */
final class CartViewHolder {
    final WeShopCartView cartView;
    TextView quantityText;
    TextView nameText;
    TextView specText;
    TextView priceText;
    TextView tagText;
    TextView editText;
    TextView invalidText;
    ImageView icon;
    ImageView picView;
    LinearLayout itemLayout;
    LinearLayout selectLayout;

    CartViewHolder(WeShopCartView cartView) {
        this.cartView = cartView;
    }
}
