/*
 * Runs on the executor's thread each second and posts a ProgressUpdater to the activity's handler,
 * because views may only be changed on the UI thread.
 */
package unnamed;

import cn.zhui.client2663710.MediaPlayerActivity;

final class ProgressTimerTask
	implements Runnable
{
	final MediaPreparedListener listener;

	ProgressTimerTask(MediaPreparedListener paramMediaPreparedListener)
	{
		this.listener = paramMediaPreparedListener;
	}

	public final void run()
	{
		MediaPlayerActivity.getHandler(this.listener.activity).post(new ProgressUpdater(this));
	}
}
