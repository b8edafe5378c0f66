/*
 * Click handler that opens OptionListActivity for a result, with request code 60234. It flags the
 * screen as extended and as opened from user info, and passes the current hide-account setting as
 * a boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.view.WeShopUserInfoView;

public final class HideAccountClickListener implements View.OnClickListener {
    public HideAccountClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
        this.userInfoView = paramWeShopUserInfoView;
    }

    private WeShopUserInfoView userInfoView;

    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(WeShopUserInfoView.getActivity(this.userInfoView), OptionListActivity.class);
        localIntent.putExtra("isExtends", true);
        localIntent.putExtra("isFromUserInfo", true);
        // Only "1" and "0" map to true and false; any other value leaves the HideAccount extra
        // absent.
        if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("1")) {
            localIntent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(this.userInfoView).equals("0")) {
            localIntent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(this.userInfoView).startActivityForResult(localIntent, 60234);
    }
}
