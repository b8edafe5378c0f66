/*
 * Opens the dialer with the current map card's phone number; ACTION_DIAL only prefills the number,
 * so it needs no call permission.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2663710.MapCardActivity;

final class DialClickListener
	implements View.OnClickListener
{
	private MapCardUpdater updater;

	DialClickListener(MapCardUpdater updater)
	{
		this.updater = updater;
	}

	public final void onClick(View view)
	{
		Uri phoneUri = Uri.parse("tel:" + MapCardActivity.getCard(this.updater.activity).phone);
		this.updater.activity.startActivity(new Intent(Intent.ACTION_DIAL, phoneUri));
	}
}
