/*
 * Binds ItemPair rows into a two-column product grid. Each row inflates one layout and caches its
 * views in a PairItemHolder tag. Each side shows the product's first image, its name and its
 * formatted price, with the icon height and load size taken from the screen width. A pair with no
 * left product yields a null view. A pair with no right product hides the right cell but keeps its
 * space. Clicks on a cell dispatch that product's action through listeners created on each bind.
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
import cn.zhui.client2663710.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class PairItemAdapter extends BaseAdapter {
    /**
     * Elements are cast to ItemPair; PageLoadUiRunnable replaces this list directly and then calls
     * notifyDataSetChanged.
     */
    ArrayList items = new ArrayList();
    BaseActivity activity;
    /**
     * Supplies getScreenWidth for sizing and is read by the click listeners when they mark a
     * pending reload.
     */
    final WeShopPersonalCenterView view;
    private LayoutInflater inflater;

    public PairItemAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
        super();
        this.view = view;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PairItemHolder holder;
        View view;
        ProductInfo firstItem = ((ItemPair) items.get(position)).left;
        ProductInfo secondItem = ((ItemPair) items.get(position)).right;
        // The layout is inflated or reused before the left product is checked, so even a row that
        // returns null has already been inflated.
        if (convertView == null) {
            holder = new PairItemHolder(this.view);
            view = this.inflater.inflate(R.layout.homepage_user, null);
            holder.layoutFirst = (LinearLayout) view.findViewById(R.id.item_left);
            holder.iconFirst = (ImageView) view.findViewById(R.id.left_icon);
            holder.labelFirst = (TextView) view.findViewById(R.id.left_label1);
            holder.labelThird = (TextView) view.findViewById(R.id.left_label2);
            holder.layoutSecond = (LinearLayout) view.findViewById(R.id.item_right);
            holder.iconSecond = (ImageView) view.findViewById(R.id.right_icon);
            holder.labelSecond = (TextView) view.findViewById(R.id.right_label1);
            holder.labelFourth = (TextView) view.findViewById(R.id.right_label2);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PairItemHolder) convertView.getTag();
        }
        // A missing left product returns null instead of the prepared view.
        if (firstItem == null) {
            view = null;
        } else {
            LinearLayout.LayoutParams firstIconParams = (LinearLayout.LayoutParams) holder.iconFirst.getLayoutParams();
            // Both icons get side (screen width - 15 dp) / 2. With a width of 720 and 30, each is 345.
            firstIconParams.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2;
            holder.iconFirst.setLayoutParams(firstIconParams);
            // Only the first entry of images is shown, so images must hold at least one entry.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.resolveImageUrl(this.activity, firstItem.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2), holder.iconFirst, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
            holder.labelFirst.setText(firstItem.name);
            // The label shows price.format() rather than a raw number.
            holder.labelThird.setText(firstItem.price.format());
            holder.layoutFirst.setOnClickListener(new PairLeftClickListener(this, firstItem));
            if (secondItem == null) {
                // INVISIBLE keeps the right cell's space in the layout, where GONE would remove
                // it.
                holder.layoutSecond.setVisibility(LinearLayout.INVISIBLE);
            } else {
                // Set explicitly because a recycled row may have been made invisible by an earlier
                // pair.
                holder.layoutSecond.setVisibility(LinearLayout.VISIBLE);
                LinearLayout.LayoutParams secondIconParams = (LinearLayout.LayoutParams) holder.iconSecond.getLayoutParams();
                // Same height formula as the left icon, so both cells match.
                secondIconParams.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2;
                holder.iconSecond.setLayoutParams(secondIconParams);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.resolveImageUrl(this.activity, secondItem.images.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2), holder.iconSecond, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F)) / 2, null, 0);
                holder.labelSecond.setText(secondItem.name);
                holder.labelFourth.setText(secondItem.price.format());
                // The right cell uses its own listener class with the same adapter and product
                // arguments as the left.
                holder.layoutSecond.setOnClickListener(new PersonalCenterItemClickListener(this, secondItem));
            }
        }
        return view;
    }
}
