/*
 * Toggles playback on click: a playing player is paused and the button shows the play icon;
 * otherwise playback starts and the button shows the pause icon. The icon therefore shows the
 * action the next click will take.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.MediaPlayerActivity;
import cn.zhui.client2663710.R;

public final class PlayPauseClickListener
	implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity paramMediaPlayerActivity)
	{
		this.activity = paramMediaPlayerActivity;
	}

	public final void onClick(View paramView)
	{
		if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
		{
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(this.activity).pause();
		}
		else
		{
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}
}
