/*
 * Click handler for one row of a city list adapter; it decides what to do by comparing the row's
 * position with the view's current level. A position at or above the level either starts a
 * background fetch of sub-cities (level below 2) or appends the chosen city to the shared
 * preCities list and returns that list to the caller with result 10000. Position 1 closes the
 * screen. Position 0 closes it too, first reporting 10001 when the level is 2.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2663710.view.WeShopSelectCityView;

final class CityClickListener implements View.OnClickListener {
    CityClickListener(CityListAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }

    final CityListAdapter owner;

    final int position;

    @Override
    public final void onClick(View paramView) {
        WeShopSelectCityView.getLoadingDialog(this.owner.view).show();
        // Example: at level 1, tapping position 3 gives 3 ≥ 1 and level < 2, so a thread fetches
        // that city's children. At level 2 the same tap ends the selection instead.
        if (this.position >= WeShopSelectCityView.getLevel(this.owner.view)) {
            if (WeShopSelectCityView.getLevel(this.owner.view) < 2) {
                new Thread(new CityLoadRunnable(this)).start();
                // CityLoadRunnable closes the loading dialog when the fetch ends.
                return;
            } else {
                WeShopSelectCityView.getPreCities(this.owner.view).add(
                    ((CityItem) this.owner.cities.get(this.position)));
                Intent localIntent = new Intent();
                Bundle localBundle = new Bundle();
                localBundle.putParcelableArrayList("preCity",
                    WeShopSelectCityView.getPreCities(this.owner.view));
                localIntent.putExtras(localBundle);
                WeShopSelectCityView.getActivity(this.owner.view).setResult(10000,
                    localIntent);
                WeShopSelectCityView.getActivity(this.owner.view).finish();
            }
        } else if (this.position == 1) {
            WeShopSelectCityView.getActivity(this.owner.view).finish();
        } else if (this.position == 0) {
            if (WeShopSelectCityView.getLevel(this.owner.view) == 2) {
                WeShopSelectCityView.getActivity(this.owner.view).setResult(10001);
            }
            WeShopSelectCityView.getActivity(this.owner.view).finish();
        }
        // Reached on every path except the threaded fetch, including after finish() has been
        // called.
        WeShopSelectCityView.getLoadingDialog(this.owner.view).dismiss();
    }
}
