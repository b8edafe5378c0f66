/*
 * Seeks the player when the user drags the seek bar; changes made from code arrive with fromUser
 * false and are ignored, so progress updates do not cause seeks.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2663710.MediaPlayerActivity;

public final class MediaSeekBarListener
	implements SeekBar.OnSeekBarChangeListener
{
	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity paramMediaPlayerActivity)
	{
		this.activity = paramMediaPlayerActivity;
	}

	public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
	{
		if (paramBoolean)
		{
			// Progress 250 of max 1000 on a 120000 ms track seeks to 30000 ms.
			MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(paramInt * 1.0D / paramSeekBar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
			paramSeekBar.setProgress(paramInt);
		}
	}

	public final void onStartTrackingTouch(SeekBar paramSeekBar)
	{
	}

	public final void onStopTrackingTouch(SeekBar paramSeekBar)
	{
	}
}
