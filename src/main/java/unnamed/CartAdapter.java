/*
 * Binds cart entries to list rows in two layouts: an item with a spec gets the full row with
 * picture, price, quantity and edit controls, and one whose spec is null gets the short invalid
 * row with only an icon and a title. Row taps are handed to small listener classes that share this
 * adapter's items, activity and cart view. The quantity field's touch and click listeners record
 * the edited position in the cart view and open the shared edit dialog. The constructor also
 * resets the cart view's checkStates map to false for each index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter {
   final WeShopCartView cartView;
   /**
    * Elements are cast to CartItem everywhere, and listener positions index this list directly.
    */
   ArrayList items = new ArrayList();
   BaseActivity activity;
   private LayoutInflater inflater;

   public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items) {
      this.cartView = cartView;
      this.activity = activity;
      this.items = items;
      this.inflater = LayoutInflater.from(this.activity);
      // Replacing the map drops any earlier check state, so a new adapter starts every index
      // unchecked; with 3 items the map holds 0, 1 and 2, all false.
      cartView.checkStates = new HashMap();

      for(int i = 0; i < items.size(); ++i) {
         cartView.checkStates.put(i, false);
      }

   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      CartViewHolder holder;
      if(convertView == null) {
         holder = new CartViewHolder(this.cartView);
         // A null spec marks an item as invalid and selects the short layout.
         if(((CartItem)this.items.get(position)).spec != null) {
            convertView = this.inflater.inflate(R.layout.cart_row, null);
            holder.quantityText = (TextView)convertView.findViewById(R.id.cart_quantity);
            holder.icon = (ImageView)convertView.findViewById(R.id.cart_select_icon);
            holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.cart_item_layout);
            holder.selectLayout = (LinearLayout)convertView.findViewById(R.id.cart_select_layout);
            holder.picView = (ImageView)convertView.findViewById(R.id.cart_picture);
            holder.nameText = (TextView)convertView.findViewById(R.id.item_name);
            holder.specText = (TextView)convertView.findViewById(R.id.cart_spec);
            holder.priceText = (TextView)convertView.findViewById(R.id.cart_price);
            holder.tagText = (TextView)convertView.findViewById(R.id.cart_tag);
            holder.priceText = (TextView)convertView.findViewById(R.id.cart_price);
            holder.editText = (TextView)convertView.findViewById(R.id.cart_edit);
         } else {
            convertView = this.inflater.inflate(R.layout.cart_row_invalid, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.cart_invalid_icon);
            holder.invalidText = (TextView)convertView.findViewById(R.id.cart_invalid_name);
         }

         // The holder is stored as the tag so later calls can reuse the views already looked up.
         convertView.setTag(holder);
      } else {
         // A full row's holder has editText set and an invalid row's holder has invalidText set;
         // when the recycled kind does not match the item, a fresh view of the right kind is
         // inflated instead of reusing the old one.
         holder = (CartViewHolder)convertView.getTag();
         if(((CartItem)this.items.get(position)).spec != null && holder.editText == null) {
            holder = new CartViewHolder(this.cartView);
            convertView = this.inflater.inflate(R.layout.cart_row, null);
            holder.quantityText = (TextView)convertView.findViewById(R.id.cart_quantity);
            holder.icon = (ImageView)convertView.findViewById(R.id.cart_select_icon);
            holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.cart_item_layout);
            holder.selectLayout = (LinearLayout)convertView.findViewById(R.id.cart_select_layout);
            holder.picView = (ImageView)convertView.findViewById(R.id.cart_picture);
            holder.nameText = (TextView)convertView.findViewById(R.id.item_name);
            holder.specText = (TextView)convertView.findViewById(R.id.cart_spec);
            holder.priceText = (TextView)convertView.findViewById(R.id.cart_price);
            holder.tagText = (TextView)convertView.findViewById(R.id.cart_tag);
            holder.priceText = (TextView)convertView.findViewById(R.id.cart_price);
            holder.editText = (TextView)convertView.findViewById(R.id.cart_edit);
            convertView.setTag(holder);
         } else if(((CartItem)this.items.get(position)).spec == null && holder.invalidText == null) {
            holder = new CartViewHolder(this.cartView);
            convertView = this.inflater.inflate(R.layout.cart_row_invalid, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.cart_invalid_icon);
            holder.invalidText = (TextView)convertView.findViewById(R.id.cart_invalid_name);
            convertView.setTag(holder);
         }
      }

      final CartItem item = (CartItem)this.items.get(position);
      if(((CartItem)this.items.get(position)).spec != null) {
         if(item.selected) {
            holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_checked));
         } else {
            holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_unchecked));
         }

         holder.quantityText.setText("" + item.quantity);
         holder.nameText.setText(item.title);
         // The spec line is hidden when specText is null or empty, so the row does not keep a
         // blank gap.
         if(item.specText != null && !"".equals(item.specText)) {
            holder.specText.setVisibility(View.VISIBLE);
            holder.specText.setText(item.specText);
         } else {
            holder.specText.setVisibility(View.GONE);
         }

         holder.priceText.setText(item.spec.getPriceText());
         // The picture is requested as a square of 96 dp converted to pixels, used both in the URL
         // and as the loader's target size.
         String imageUrl = ApiClient.getSquareImageUrl(this.activity, item.imageUrl, DensityUtil.dipToPx(this.activity, 96.0F));
         this.activity.imageLoader.loadImage(this.activity, imageUrl, holder.picView, DensityUtil.dipToPx(this.activity, 96.0F), DensityUtil.dipToPx(this.activity, 96.0F), null, 0);
         holder.tagText.setVisibility(View.GONE);
         // Listeners are recreated on every bind because a recycled row may now show a different
         // position.
         holder.quantityText.setOnTouchListener(new CartItemTouchListener(this, position));
         holder.quantityText.setOnClickListener(new EditNumClickListener(this));
         // Focus is cleared and then given back only to the row whose position matches the cart
         // view's edit position, so after a refresh the quantity being edited keeps focus; -1
         // means no row is being edited.
         holder.quantityText.clearFocus();
         if(WeShopCartView.getEditPosition(this.cartView) != -1 && WeShopCartView.getEditPosition(this.cartView) == position) {
            holder.quantityText.requestFocus();
         }

         holder.itemLayout.setOnClickListener(new ItemLayoutClickListener(this, item, position));
         holder.editText.setOnClickListener(new CartEditClickListener(this, item, position));
         holder.selectLayout.setOnClickListener(new SelectLayoutClickListener(this, item));
      } else {
         // Invalid items still show the checked or unchecked icon from item.selected.
         if(item.selected) {
            holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_checked));
         } else {
            holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_unchecked));
         }

         holder.invalidText.setText(item.title);
         // An invalid row reacts only to a tap on its icon.
         holder.icon.setOnClickListener(new InvalidItemIconClickListener(this, position));
      }

      return convertView;
   }
}
