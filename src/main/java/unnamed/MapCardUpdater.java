/*
 * Fills the map card from the activity's current card: starts loading its image at the activity's
 * image size with the default image as fallback, sets name, address, detail and phone text, and
 * sets the title to the card name. Because it changes views, it must run on the UI thread.
 */
package unnamed;

import cn.zhui.client2663710.MapCardActivity;

public final class MapCardUpdater
	implements Runnable
{
    final MapCardActivity activity;

    public MapCardUpdater(MapCardActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
        activity.imageLoader.loadImage(activity,
                ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl,
                        MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)),
                MapCardActivity.getImageView(this.activity),
                activity.defaultImage, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
        MapCardActivity.getNameView(this.activity).setText(MapCardActivity.getCard(this.activity).name);
        MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
        MapCardActivity.getDetailView(this.activity).setText(MapCardActivity.getCard(this.activity).detail);
        MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
        // The dial listener reads the phone number from the card at click time, not from this run.
        MapCardActivity.getPhoneLayout(this.activity).setOnClickListener(new DialClickListener(this));
		this.activity.setTitleBar(MapCardActivity.getCard(this.activity).name, null);
	}
}
