/*
 * Caches the five text views of one address row so recycled rows skip findViewById. The
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder {

    AddressViewHolder(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
    }

    TextView addressView;
    TextView defaultView;
    TextView editView;
    TextView nameView;
    TextView selectView;
}
