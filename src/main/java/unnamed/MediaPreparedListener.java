/*
 * Once the media is prepared, swaps the loading view for the time view, sets the title text and
 * starts playback. It then schedules a ProgressTimerTask every second, after a one-second delay,
 * on the activity's executor, which forwards progress updates to the UI thread.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2663710.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
	implements MediaPlayer.OnPreparedListener
{
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity paramMediaPlayerActivity)
	{
		this.activity = paramMediaPlayerActivity;
	}

	public final void onPrepared(MediaPlayer paramMediaPlayer)
	{
		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(this.activity).setText("film");
		paramMediaPlayer.start();
		MediaPlayerActivity.getExecutor(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}
