/*
 * Supplies the rows of the receiver address list on the management view. Count, items and row
 * contents are read from the view's current address list on every call rather than cached, so the
 * adapter shows whatever list the view holds at that moment. Each row gets a select listener that
 * returns the receiver to the caller and an edit listener that opens it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter {

    /**
     * The activity is kept for the row listeners, which start and finish activities through it.
     */
    public AddressListAdapter(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview, BaseActivity baseactivity) {
        view = weshopreceiveraddressmgtview;
        activity = baseactivity;
        inflater = LayoutInflater.from(baseactivity);
    }

    public final int getCount() {
        return WeShopReceiverAddressMgtView.getAddressList(view).receivers.size();
    }

    public final Object getItem(int i) {
        return WeShopReceiverAddressMgtView.getAddressList(view).receivers.get(i);
    }

    /**
     * The position doubles as the id, so an id follows the row index rather than the receiver.
     */
    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View convertView, ViewGroup viewgroup) {
        AddressViewHolder addressviewholder;
        // Recycled rows reuse the holder stored in their tag; only new rows are inflated and have
        // their views looked up.
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.receiver_row, null);
            addressviewholder = new AddressViewHolder(view);
            addressviewholder.selectView = (TextView)convertView.findViewById(R.id.receiver_select);
            addressviewholder.editView = (TextView)convertView.findViewById(R.id.receiver_edit);
            addressviewholder.addressView = (TextView)convertView.findViewById(R.id.receiver_address);
            addressviewholder.nameView = (TextView)convertView.findViewById(R.id.receiver_name);
            addressviewholder.defaultView = (TextView)convertView.findViewById(R.id.receiver_default);
            convertView.setTag(addressviewholder);
        } else
        {
            addressviewholder = (AddressViewHolder)convertView.getTag();
        }
        
        ReceiverInfo receiverinfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressList(view).receivers.get(i);
        // The marker is set to GONE in the else branch so a recycled row never keeps the default
        // marker of the receiver it showed before.
        if(receiverinfo.isDefault)
            addressviewholder.defaultView.setVisibility(View.VISIBLE);
        else
            addressviewholder.defaultView.setVisibility(View.GONE);
        addressviewholder.addressView.setText(receiverinfo.fullAddress);
        addressviewholder.nameView.setText(receiverinfo.receiverName);
        // Listeners are rebuilt on each bind so a recycled row always acts on its current
        // position.
        addressviewholder.selectView.setOnClickListener(new SelectAddressClickListener(this, i));
        addressviewholder.editView.setOnClickListener(new EditAddressClickListener(this, i));
        return convertView;
    }

    final WeShopReceiverAddressMgtView view;
    BaseActivity activity;
    private LayoutInflater inflater;
}
