/*
 * Takes the city picker's result for the add-address view. On request code 60234 with result code
 * 10000, it stores the preCity list. It then fills province, city and district in that order from
 * the list's first three entries, writing each name to its text view and each id into the receiver
 * info. A shorter list sets only the levels it has, and an empty or missing list changes nothing
 * shown.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddActivityResultListener implements ActivityResultListener {
    private WeShopReceiverAddressAddView view;

    public ReceiverAddressAddActivityResultListener(final WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
            // The list is stored even when it is empty or null, replacing any earlier selection.
            WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
            if (WeShopReceiverAddressAddView.getSelectedCities(this.view) != null && WeShopReceiverAddressAddView
                    .getSelectedCities(this.view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceText(this.view)
                        .setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).province =
                        ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
                // Example: a list of two entries sets province and city and leaves the district
                // text and id as they were.
                if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityText(this.view).setText(((CityItem)
                            WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).city =
                            ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
                    if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((CityItem)
                                WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).district =
                                ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
                    }
                }
            }
        }
    }
}
