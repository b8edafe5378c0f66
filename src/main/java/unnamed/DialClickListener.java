package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2663710.MapCardActivity;

final class DialClickListener
	implements View.OnClickListener
{
	private MapCardUpdater activity;

	DialClickListener(MapCardUpdater paramMapCardUpdater)
	{
		this.activity = paramMapCardUpdater;
	}

	public final void onClick(View paramView)
	{
		Uri localUri = Uri.parse("tel:" + MapCardActivity.getCard(this.activity.activity).phone);
		Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
		this.activity.activity.startActivity(localIntent);
	}
}
