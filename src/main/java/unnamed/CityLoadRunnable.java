/*
 * Background job started by a city-row click; it fetches the sub-cities of the tapped city and
 * acts on the response. A failed status shows the server message in an alert, and a result without
 * cities shows a no-lower-region alert. Otherwise a new BaseActivity is started one level deeper,
 * carrying the result and a snapshot of the selection path. The path shared through getPreCities
 * is pushed before the launch and popped after it, so this screen's path is unchanged afterwards.
 * Alerts go through runOnUiThread because this code runs off the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadRunnable implements Runnable {
    CityLoadRunnable(CityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private CityClickListener clickListener;

    @Override
    public final void run() {
        try {
            // The tapped row's id selects which city's children the API returns.
            CityListResult localCityListResult = ApiClient.fetchCityList(WeShopSelectCityView.getActivity(this.clickListener.owner.view), ((CityItem) this.clickListener.owner.cities
                .get(this.clickListener.position)).id);
            if (!localCityListResult.status.success) {
                WeShopSelectCityView.getActivity(this.clickListener.owner.view).runOnUiThread(() -> new AlertDialog.Builder(
                    WeShopSelectCityView.getActivity(this.clickListener.owner.view))
                    .setIcon(R.drawable.alert_icon)
                    .setTitle(R.string.tip)
                    .setMessage(localCityListResult.status.message)
                    .setNeutralButton(R.string.closed, new DismissErrorListener(this)).show());
            } else if (localCityListResult.hasCities) {
                WeShopSelectCityView.getPreCities(this.clickListener.owner.view).add(
                    ((CityItem) this.clickListener.owner.cities
                        .get(this.clickListener.position)));
                Intent localIntent = new Intent(
                    WeShopSelectCityView.getActivity(this.clickListener.owner.view),
                    BaseActivity.class);
                Bundle localBundle = new Bundle();
                // Prepending the path puts the cities already chosen ahead of the fetched ones in
                // the next screen's list. For example, path [A, B] and fetched [C, D] give [A, B,
                // C, D].
                localCityListResult.cities.addAll(0,
                    WeShopSelectCityView.getPreCities(this.clickListener.owner.view));
                localBundle.putSerializable("cityListInfo", localCityListResult);
                localBundle.putInt("level",
                    WeShopSelectCityView.getLevel(this.clickListener.owner.view) + 1);
                // A clone is stored so that the removal below does not alter the list placed in
                // the bundle.
                localBundle.putParcelableArrayList("preCity",
                    (ArrayList) WeShopSelectCityView.getPreCities(
                        this.clickListener.owner.view).clone());
                // Removes the city pushed above, restoring the path to its length before the tap.
                WeShopSelectCityView.getPreCities(this.clickListener.owner.view)
                    .remove(
                        WeShopSelectCityView.getPreCities(this.clickListener.owner.view)
                            .size() - 1);
                localIntent.putExtras(localBundle);
                ActionItem localActionItem = new ActionItem();
                localActionItem.actionType = 200005;
                localIntent.putExtra("ActionItem", localActionItem);
                // Request code 60234 is the same one the other screens in this package pass to
                // startActivityForResult.
                WeShopSelectCityView.getActivity(this.clickListener.owner.view)
                    .startActivityForResult(localIntent, 60234);
            } else {
                WeShopSelectCityView.getActivity(this.clickListener.owner.view).runOnUiThread(() -> new AlertDialog.Builder(
                    WeShopSelectCityView.getActivity(this.clickListener.owner.view))
                    .setIcon(R.drawable.alert_icon)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.no_lower_region)
                    .setNeutralButton(R.string.closed, new ReturnDialogListener(this)).show());
            }
            // Dismissed here for all three outcomes, and again in the catch block if anything
            // above throws.
            WeShopSelectCityView.getLoadingDialog(this.clickListener.owner.view)
                .dismiss();
        } catch (Exception localException) {
            // Any failure clears the loading dialog and shows the load failure.
            WeShopSelectCityView.getLoadingDialog(this.clickListener.owner.view)
                .dismiss();
            localException.printStackTrace();
            // showFailure is posted to the UI thread with a null status.
            WeShopSelectCityView.getActivity(this.clickListener.owner.view).runOnUiThread(() -> ActionDispatcher.showFailure(WeShopSelectCityView.getActivity(this.clickListener.owner.view), null));
        }
    }
}
