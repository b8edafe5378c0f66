package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.component.LayoutImageView;
import cn.zhui.client2663710.component.RoundImageView;
import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Field set for the personal-center header; the constructor keeps nothing from its argument, so
 * callers assign every field themselves.
 */
public final class PersonalCenterHeaderHolder {
	RoundImageView avatarImage;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	LinearLayout contentLayout;
	View lineView;
	ImageView iconImage;
	LayoutImageView layoutImage;

	PersonalCenterHeaderHolder(final WeShopPersonalCenterView view) {
	}
}
