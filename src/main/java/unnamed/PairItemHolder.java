package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/** The views of one homepage_user row, its two cells: layout, icon, name and price of each. */
final class PairItemHolder {
    LinearLayout layoutFirst;
    LinearLayout layoutSecond;
    ImageView iconFirst;
    ImageView iconSecond;
    TextView labelFirst;
    TextView labelSecond;
    TextView labelThird;
    TextView labelFourth;

    PairItemHolder(WeShopPersonalCenterView view) {
    }
}
