package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Fields for a row's two halves; the constructor ignores its view argument, so callers assign
 * every field.
 */
public final class PersonalCenterViewHolder {
	LinearLayout firstLayout;

	LinearLayout secondLayout;

	ImageView firstImage;

	ImageView secondImage;

	TextView firstText;

	TextView secondText;

	TextView thirdText;

	TextView fourthText;

	PersonalCenterViewHolder(final WeShopPersonalCenterView view) {
	}
}
