/*
 * Refills the address detail form when an edited receiver comes back with result 10001 for request
 * 60234, which SaveAddressTask sends after a successful update. The returned receiver replaces the
 * view's stored one before its fields are copied into the text views.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.view.WeShopReceiverAddressDetailView;

public final class AddressDetailResultListener implements ActivityResultListener {

    public AddressDetailResultListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview) {
        view = weshopreceiveraddressdetailview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other request or result code is ignored, and the form keeps its current contents.
        if(requestCode == 60234 && resultCode == 10001)
        {
            ReceiverInfo receiverinfo = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.setReceiverInfo(view, receiverinfo);
            // Province, city, district and the rest of the street address
            String as[] = receiverinfo.fullAddress.split(" ", 4);
            WeShopReceiverAddressDetailView.getProvinceView(view).setText(as[0]);
            WeShopReceiverAddressDetailView.getCityView(view).setText(as[1]);
            WeShopReceiverAddressDetailView.getDistrictView(view).setText(as[2]);
            WeShopReceiverAddressDetailView.getAddressView(view).setText(as[3]);
            WeShopReceiverAddressDetailView.getNameView(view).setText(receiverinfo.receiverName);
            WeShopReceiverAddressDetailView.getMobileView(view).setText(receiverinfo.mobileNumber);
            WeShopReceiverAddressDetailView.getPostCodeView(view).setText(receiverinfo.postCode);
        }
    }

    private WeShopReceiverAddressDetailView view;
}
