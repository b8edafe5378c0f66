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
			float f = MediaPlayerActivity.getPlayer(this.timerTask.listener.activity).getCurrentPosition();
			int l = MediaPlayerActivity.getPlayer(this.timerTask.listener.activity).getDuration();
			MediaPlayerActivity.getTimeView(this.timerTask.listener.activity).setText(MediaPlayerActivity.formatTime((int)f) + " / " + MediaPlayerActivity.formatTime(l));
			MediaPlayerActivity.getSeekBar(this.timerTask.listener.activity).setProgress((int)(f / l * MediaPlayerActivity.getSeekBar(this.timerTask.listener.activity).getMax()));
		}
	}
}
