/*
 * Binds a list of FeedItem entries to rows of two kinds: type 3 builds a contact row with an
 * avatar, texts, a preview image and a count, and type 4 builds a header row with level, points,
 * coupon, an order link and a banner. Each row caches its views in a holder stored as the view's
 * tag, so a recycled row is rebound without new lookups. Images go through the activity's
 * imageLoader using URLs from ApiClient.resolveImageUrl. Click listeners are created on each bind
 * with the current item; they dispatch its action and then mark the owning view for a reload.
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
import cn.zhui.client2663710.component.LayoutImageView;
import cn.zhui.client2663710.component.RoundImageView;
import cn.zhui.client2663710.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
    /**
     * Each element is cast to FeedItem, and getItemViewType reads its type field directly.
     */
    ArrayList items = new ArrayList();
    /**
     * Provides the inflater's context, the imageLoader and the target that the click listeners
     * dispatch to.
     */
    BaseActivity activity;
    /**
     * The owning view, handed to the holders and read by the click listeners when they call
     * setPendingReload.
     */
    final WeShopPersonalCenterView view;
    private LayoutInflater inflater;

    public ItemAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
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

    /**
     * One type for header rows and one for everything else, matching the two values
     * getItemViewType returns.
     */
    @Override public final int getViewTypeCount() { return 2; }

    /**
     * Type 4 maps to 1; every other type maps to 0. So a type 3 row gets only recycled views from
     * type 0 rows, and type 7, for example, also maps to 0.
     */
    @Override public final int getItemViewType(int position) { return ((FeedItem) items.get(position)).type == 4 ? 1 : 0; }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        PersonalCenterHeaderHolder header;
        View view;
        FeedItem item = (FeedItem) items.get(position);
        // A null entry returns a null view for its position.
        if (item == null) {
            view = null;
        } else {
            // A recycled view comes from a row of the same type (getItemViewType), whose holder it carries.
            switch (item.type) {
                case 3:
                    if (convertView == null) {
                        // The holder is filled from the inflated layout and attached as the tag,
                        // so later binds can reuse it through getTag.
                        holder = new ItemHolder(this.view);
                        view = this.inflater.inflate(R.layout.homepage_contact, null);
                        holder.avatar = (RoundImageView) view.findViewById(R.id.avatar);
                        holder.nameText = (TextView) view.findViewById(R.id.name);
                        holder.titleText = (TextView) view.findViewById(R.id.content_title);
                        holder.subtitleText = (TextView) view.findViewById(R.id.content_subtitle);
                        holder.countText = (TextView) view.findViewById(R.id.count);
                        holder.divider = view.findViewById(R.id.divider_holo);
                        holder.contentLayout = (LinearLayout) view.findViewById(R.id.content);
                        holder.imageContainer = (LinearLayout) view.findViewById(R.id.image_container);
                        holder.imageView = (ImageView) view.findViewById(R.id.preview_image);
                        view.setTag(holder);
                    } else {
                        view = convertView;
                        holder = (ItemHolder) convertView.getTag();
                    }
                    // These three are hidden on every bind, so this row never shows the name, the
                    // divider or the content block.
                    holder.divider.setVisibility(View.GONE);
                    holder.nameText.setVisibility(View.GONE);
                    holder.contentLayout.setVisibility(View.GONE);
                    // Each text or image is set when its field is non-null and non-empty, and
                    // cleared otherwise, so a recycled row shows nothing of its former item.
                    if ((item.author.avatarUrl != null) && !item.author.avatarUrl.equals("")) {
                        // The avatar is requested and drawn at the value DensityUtil.dipToPx gives for
                        // 50, on both sides.
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.resolveImageUrl(this.activity, item.author.avatarUrl, DensityUtil.dipToPx(this.activity, 50.0F)), holder.avatar, DensityUtil.dipToPx(this.activity, 50.0F), DensityUtil.dipToPx(this.activity, 50.0F), null, 0);
                    } else {
                        holder.avatar.setTag(null);
                        holder.avatar.setImageDrawable(null);
                    }
                    if (item.author.title != null && !item.author.title.equals("")) {
                        holder.titleText.setText(item.author.title);
                    } else {
                        holder.titleText.setText("");
                    }
                    if (item.subtitle != null && !item.subtitle.equals("")) {
                        holder.subtitleText.setText(item.subtitle);
                    } else {
                        holder.subtitleText.setText("");
                    }
                    // Only the first preview image is shown; the rest of the list is ignored.
                    if ((item.preview.images != null) && !item.preview.images.isEmpty()) {
                        // The first entry of preview.images is loaded at the container's width and height as
                        // read at bind time.
                        this.activity.imageLoader.loadImage(this.activity,
                                ApiClient.resolveImageUrl(this.activity, item.preview.images.get(0), holder.imageContainer.getWidth()),
                                holder.imageView, holder.imageContainer.getWidth(), holder.imageContainer.getHeight(), null, 0);
                    } else {
                        holder.imageView.setTag(null);
                        holder.imageView.setImageDrawable(null);
                    }
                    if ((item.preview.count != null) && (!item.preview.count.equals(""))) {
                        holder.countText.setText(item.preview.count);
                    } else {
                        holder.countText.setText("");
                    }
                    // A new listener is attached on each bind, so a recycled row dispatches the
                    // action of the item it now shows.
                    holder.imageView.setOnClickListener(new ItemImageClickListener(this, item));
                    break;
                case 4:
                    if (convertView == null) {
                        // The header holder plays the same role as the ItemHolder above, but for
                        // type 4 rows.
                        header = new PersonalCenterHeaderHolder(this.view);
                        view = this.inflater.inflate(R.layout.homepage_header, null);
                        header.avatar = (RoundImageView) view.findViewById(R.id.avatar);
                        header.nameText = (TextView) view.findViewById(R.id.name);
                        header.levelText = (TextView) view.findViewById(R.id.content_title);
                        header.pointsText = (TextView) view.findViewById(R.id.content_subtitle);
                        header.couponText = (TextView) view.findViewById(R.id.count);
                        header.divider = view.findViewById(R.id.divider_holo);
                        header.orderLayout = (LinearLayout) view.findViewById(R.id.link_content);
                        view.findViewById(R.id.image_container);
                        header.arrowIcon = (ImageView) view.findViewById(R.id.indicator);
                        header.bannerImage = (LayoutImageView) view.findViewById(R.id.rotated_img);
                        view.setTag(header);
                    } else {
                        view = convertView;
                        header = (PersonalCenterHeaderHolder) convertView.getTag();
                    }
                    // As with the contact row, the divider and name are hidden on every bind.
                    header.divider.setVisibility(View.GONE);
                    header.nameText.setVisibility(View.GONE);
                    if (item.author.avatarUrl != null && !item.author.avatarUrl.equals("")) {
                        // The same 50 dp avatar load as the contact row, written into the header's
                        // avatar.
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.resolveImageUrl(this.activity, item.author.avatarUrl, DensityUtil.dipToPx(this.activity, 50.0F)), header.avatar, DensityUtil.dipToPx(this.activity, 50.0F), DensityUtil.dipToPx(this.activity, 50.0F), null, 0);
                    } else {
                        header.avatar.setTag(null);
                        header.avatar.setImageDrawable(null);
                    }
                    if (item.author.title != null && !item.author.title.equals("")) {
                        header.levelText.setText(item.author.title);
                    } else {
                        header.levelText.setText("");
                    }
                    if (item.subtitle != null && !item.subtitle.equals("")) {
                        header.pointsText.setText(item.subtitle);
                    } else {
                        header.pointsText.setText("");
                    }
                    // Unlike the texts above it, the coupon is set with no empty check, so the row
                    // shows whatever card.coupon holds.
                    header.couponText.setText(item.card.coupon);
                    // The arrow is set both ways on each bind, so a recycled header never keeps
                    // the previous item's arrow state.
                    if (item.card.showArrow) {
                        header.arrowIcon.setVisibility(View.VISIBLE);
                    } else {
                        header.arrowIcon.setVisibility(View.GONE);
                    }
                    // The order area's listener dispatches card.action through
                    // ItemButtonClickListener, and is rebuilt on every bind like the image
                    // listener.
                    header.orderLayout.setOnClickListener(new ItemButtonClickListener(this, item));
                    // A null card.banners hides the banner. Otherwise each string in it is wrapped, in
                    // order, in a SourceItem. An empty list still shows the banner.
                    if (item.card.banners == null) {
                        header.bannerImage.setVisibility(ImageView.GONE);
                    } else {
                        header.bannerImage.setVisibility(ImageView.VISIBLE);
                        ArrayList arrayList = new ArrayList();
                        for (int i = 0; i < item.card.banners.size(); i++) {
                            // Each SourceItem gets only its id set, from the banner string; it is
                            // constructed with null.
                            SourceItem imageUrl = new SourceItem(null);
                            imageUrl.id = item.card.banners.get(i);
                            arrayList.add(imageUrl);
                        }
                        // Replaces the banner's images with the new list on every bind.
                        header.bannerImage.setImageResource(this.activity, arrayList);
                    }
                    break;
                default:
                    // Rows of other types are neither inflated nor bound; the recycled view is
                    // returned as it came, which may be null.
                    view = convertView;
                    break;
            }
        }
        return view;
    }
}
