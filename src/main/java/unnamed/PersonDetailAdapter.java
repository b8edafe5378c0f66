/*
 * Binds a list of ListItem entries to personlistitem rows for a person detail page. getView reuses
 * a row when its tag holds a ViewHolder and sets every part's visibility and text for the current
 * item. It loads images through the activity's imageLoader at sizes scaled from dp and attaches
 * click and touch listeners that carry the item. Each item shows a plain image, an info block or
 * neither, chosen by which fields are filled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
	/**
	 * Raw list: each entry is read as a ListItem, so any other type fails the cast in getView.
	 */
	private ArrayList items;
	/**
	 * Read by the image click listeners to start activities.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
		this.items = items;
		this.activity = activity;
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View contentView, ViewGroup parent) {
		ListItem listItem = (ListItem) this.items.get(position);
		// A null entry returns the given row unchanged, which may itself be null.
		if (listItem == null)
			return contentView;
		final ViewHolder holder ;

				// A row is inflated fresh when there is none to reuse or its tag is not a
				// ViewHolder; the holder then goes into the tag for later reuse.
				if (contentView == null || contentView.getTag() == null
						|| !(contentView.getTag() instanceof ViewHolder)) {
					holder = new ViewHolder(this,
							(byte) 0);
					contentView = this.inflater.inflate(
							R.layout.personlistitem, null);
					holder.icon = ((ImageView) contentView
							.findViewById(R.id.ceicon));
					holder.title = ((TextView) contentView
							.findViewById(R.id.cetitle));
					holder.content = ((TextView) contentView
							.findViewById(R.id.cecontent));
					holder.pureImage = ((ImageView) contentView
							.findViewById(R.id.purecon));
					holder.contentLayout = ((RelativeLayout) contentView
							.findViewById(R.id.rlcon));
					holder.infoTitle = ((TextView) contentView
							.findViewById(R.id.ctitle));
					holder.info = ((TextView) contentView
							.findViewById(R.id.cinfo));
					holder.infoImage = ((ImageView) contentView
							.findViewById(R.id.cimg));

					holder.time = ((TextView) contentView
							.findViewById(R.id.time));
					holder.goldCoin = ((TextView) contentView
							.findViewById(R.id.md1));
					holder.silverCoin = ((TextView) contentView
							.findViewById(R.id.md2));
					contentView.setTag(holder);
				} 
				else {
					holder = (ViewHolder) contentView.getTag();
				}

				// Because rows are reused, every part has its visibility set both ways; leaving
				// one out would keep the previous item's state. Empty strings hide a part, and a
				// null field would throw on equals.
				if (listItem.icon.equals("")) {
					holder.icon.setVisibility(View.GONE);
				} else {
					holder.icon.setVisibility(View.VISIBLE);
					// The icon is requested at 32 dp on each side, converted to pixels for this
					// screen.
					int imgwidth = DensityUtil.dipToPx(this.activity,
							32.0f);
					int imgheight = DensityUtil.dipToPx(this.activity,
							32.0f);
					activity.imageLoader.loadImage(activity,
							ApiClient.getImageUrl(activity, listItem.icon,
									imgwidth, imgheight), holder.icon,
							activity.defaultImage, imgwidth, imgheight, null,
							0);
				}

				if (listItem.title.equals("")) {
					holder.title.setVisibility(View.GONE);
				} else {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(listItem.title);
				}

				if (listItem.content.equals("")) {
					holder.content.setVisibility(View.GONE);
				} else {
					holder.content.setVisibility(View.VISIBLE);
					holder.content.setText(listItem.content);
				}

				// A non-empty image wins over itemInfo: it shows the 150 dp picture and hides the
				// info layout.
				if (!listItem.image.equals("")) {
					holder.pureImage.setVisibility(View.VISIBLE);
					holder.contentLayout.setVisibility(View.GONE);
					int imgwidth = DensityUtil.dipToPx(this.activity,
							150.0f);
					int imgheight = DensityUtil.dipToPx(this.activity,
							150.0f);
					activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, listItem.image,
							imgwidth, imgheight), holder.pureImage, activity.defaultImage,
							imgwidth, imgheight, null, 0);
					holder.pureImage
							.setOnClickListener(new PersonImageClickListener(this, listItem));
				} else if (listItem.itemInfo == null) {
					holder.contentLayout.setVisibility(View.GONE);
					holder.pureImage.setVisibility(View.GONE);
					
				} else {
					holder.contentLayout.setVisibility(View.VISIBLE);
					holder.pureImage.setVisibility(View.GONE);
					if (listItem.itemInfo != null) {
						ItemInfo itemInfo = listItem.itemInfo;
						if (itemInfo.title.equals("")) {
							holder.infoTitle.setVisibility(View.GONE);
						} else {
							holder.infoTitle.setVisibility(View.VISIBLE);
							holder.infoTitle.setText(itemInfo.title);
						}

						if (itemInfo.info.equals("")) {
							holder.info.setVisibility(View.GONE);
						} else {
							holder.info.setVisibility(View.VISIBLE);
							holder.info.setText(itemInfo.info);
						}

						if (itemInfo.image.equals("")) {
							holder.infoImage.setVisibility(View.GONE);
						} else {
							holder.infoImage.setVisibility(View.VISIBLE);

							int imgwidth = DensityUtil
									.dipToPx(activity, 150.0f);
							int imgheight = DensityUtil
									.dipToPx(activity,
											150.0f);
							activity.imageLoader.loadImage(activity,
									ApiClient.getImageUrl(activity, itemInfo.image,
											imgwidth, imgheight), holder.infoImage,
									activity.defaultImage, imgwidth,
									imgheight, null, 0);

							// A tap opens the info image, keyed by its image value.
							holder.infoImage
									.setOnClickListener(new PersonInfoImageClickListener(this, itemInfo));
						}

						// Each coin line is the label string followed directly by the count.
						holder.goldCoin.setText(activity
								.getString(R.string.glodingcoin)
								+ itemInfo.goldCoin);
						holder.silverCoin.setText(activity
								.getString(R.string.silvecoin)
								+ itemInfo.silverCoin);
					}
				}

				if (listItem.time.equals("")) {
					holder.time.setVisibility(View.GONE);
				} else {
					holder.time.setVisibility(View.VISIBLE);
					holder.time.setText(listItem.time);
				}

				// Listeners are replaced on every bind, so a reused row acts on its current item.
				contentView.setOnTouchListener(new PersonItemTouchListener(
						this));

				contentView.setBackgroundColor(contentView.getResources()
						.getColor(R.color.white));

				contentView.setClickable(true);

				contentView.setOnClickListener(new PersonItemClickListener(this,
						listItem));

		return contentView;
	}
}
