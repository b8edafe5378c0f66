/*
 * Validates the add-address form and, once every field passes, fills the view's receiver and
 * starts SaveAddressTask on a new thread behind the progress dialog. Checks run in a fixed order:
 * region, street, name, mobile, then post code. The first failure shows a short toast and stops.
 * Each text field is copied into the receiver as soon as it passes, so a later failure leaves the
 * earlier fields already stored.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener implements android.view.View.OnClickListener {

    public SaveAddressClickListener(WeShopReceiverAddressAddView weshopreceiveraddressaddview) {
        view = weshopreceiveraddressaddview;
    }

    public final void onClick(View v) {
        // A province, city or district of 0 counts as not chosen, and all three must be non-zero
        // before any text field is checked.
        if(WeShopReceiverAddressAddView.getReceiverInfo(view).province == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).city == 0 || WeShopReceiverAddressAddView.getReceiverInfo(view).district == 0)
        {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_choose_region, Toast.LENGTH_SHORT)
                .show();
        } else
        if(WeShopReceiverAddressAddView.getAddressInput(view).getText().length() == 0)
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_input_street, Toast.LENGTH_SHORT)
                .show();
        else
        {
            WeShopReceiverAddressAddView.getReceiverInfo(view).address = WeShopReceiverAddressAddView.getAddressInput(view).getText().toString();
            if(WeShopReceiverAddressAddView.getNameInput(view).getText().length() == 0)
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_input_name, Toast.LENGTH_SHORT)
                    .show();
            else
            {
                WeShopReceiverAddressAddView.getReceiverInfo(view).receiverName = WeShopReceiverAddressAddView.getNameInput(view).getText().toString();
                if(WeShopReceiverAddressAddView.getMobileInput(view).getText().length() == 0)
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_input_mobile, Toast.LENGTH_SHORT)
                        .show();
                else
                {
                    WeShopReceiverAddressAddView.getReceiverInfo(view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(view).getText().toString();
                    if(WeShopReceiverAddressAddView.getPostCodeInput(view).getText().length() == 0)
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_input_postcode, Toast.LENGTH_SHORT)
                            .show();
                    else
                    {
                        WeShopReceiverAddressAddView.getReceiverInfo(view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(view).getText().toString();
                        // fullAddress joins the province, city and district texts and the street
                        // with single spaces, so A, B, C and "12 Some Road" give "A B C 12 Some
                        // Road", the form AddressDetailResultListener splits back into four parts.
                        WeShopReceiverAddressAddView.getReceiverInfo(view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(view).getText() + " " + WeShopReceiverAddressAddView.getCityText(view).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(view).address;
                        // isDefault is taken from the view's default flag at the moment of saving.
                        WeShopReceiverAddressAddView.getReceiverInfo(view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(view);
                        // SaveAddressTask dismisses this dialog both when the request completes
                        // and when it throws.
                        view.progressDialog.show();
                        (new Thread(new SaveAddressTask(this))).start();
                    }
                }
            }
        }
    }

    final WeShopReceiverAddressAddView view;
}
