/*
 * Refreshes the time label and seek bar from the player's position while it plays; when the player
 * is paused, nothing is updated.
 */
package unnamed;

import cn.zhui.client2663710.MediaPlayerActivity;

final class ProgressUpdater
	implements Runnable
{
	private ProgressTimerTask timerTask;

	ProgressUpdater(ProgressTimerTask paramProgressTimerTask)
	{
		this.timerTask = paramProgressTimerTask;
	}

	public final void run()
	{
		if (MediaPlayerActivity.getPlayer(this.timerTask.listener.activity).isPlaying())
		{
			// Kept as a float so position / duration divides in floating point: 30000 of 120000 ms
			// with max 1000 gives progress 250, where integer division would give 0.
			float position = MediaPlayerActivity.getPlayer(this.timerTask.listener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(this.timerTask.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(this.timerTask.listener.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
			MediaPlayerActivity.getSeekBar(this.timerTask.listener.activity).setProgress((int)(position / duration * MediaPlayerActivity.getSeekBar(this.timerTask.listener.activity).getMax()));
		}
	}
}
