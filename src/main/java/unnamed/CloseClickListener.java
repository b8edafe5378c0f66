/*
 * Closes the media player screen on click by finishing the MediaPlayerActivity given at
 * construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.MediaPlayerActivity;

public final class CloseClickListener
	implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public CloseClickListener(MediaPlayerActivity paramMediaPlayerActivity)
	{
		this.activity = paramMediaPlayerActivity;
	}

	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
