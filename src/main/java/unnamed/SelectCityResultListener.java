/*
 * Passes a city choice made in a deeper selection screen up to the caller. Result 10000 for
 * request 60234 is forwarded with the same intent and this screen finishes too, while result 10001
 * only finishes it. Other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.view.WeShopSelectCityView;

public final class SelectCityResultListener implements ActivityResultListener {

    public SelectCityResultListener(WeShopSelectCityView weshopselectcityview) {
        view = weshopselectcityview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode == 60234 && resultCode == 10000)
        {
            WeShopSelectCityView.getActivity(view).setResult(10000, intent);
            WeShopSelectCityView.getActivity(view).finish();
        } else
        if(requestCode == 60234 && resultCode == 10001)
            WeShopSelectCityView.getActivity(view).finish();
    }

    private WeShopSelectCityView view;
}
