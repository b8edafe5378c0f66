/*
 * Holds one row's views: two entries, each with a layout and an icon, and four labels.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PairItemHolder {
	LinearLayout layoutFirst;

	LinearLayout layoutSecond;

	ImageView iconFirst;

	ImageView iconSecond;

	TextView labelFirst;

	TextView labelSecond;

	TextView labelThird;

	TextView labelFourth;

	/**
	 * Keeps nothing from the view passed in; every field stays null until assigned.
	 */
	PairItemHolder(final WeShopPersonalCenterView view) {
	}
}
