/*
 * View holder for the personal center header, with package-private fields for avatar, name, level,
 * points, coupon, order row, divider, arrow and banner; the constructor ignores its view and
 * leaves every field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.component.LayoutImageView;
import cn.zhui.client2663710.component.RoundImageView;
import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {
	RoundImageView avatar;
	TextView nameText;
	TextView levelText;
	TextView pointsText;
	TextView couponText;
	LinearLayout orderLayout;
	View divider;
	ImageView arrowIcon;
	LayoutImageView bannerImage;

	PersonalCenterHeaderHolder(final WeShopPersonalCenterView view) {
	}
}
