/*
 * Animates a movement on the activity in fixed-size steps, with parameters passed as
 * Integer[]{total, step}. doInBackground publishes one progress update per step about 10 ms apart,
 * and onProgressUpdate moves the activity by a full step or by the final remainder. onPreExecute
 * and onPostExecute set and clear the activity's moving flag around the run.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2663710.BaseActivity;

public final class ChunkedProgressTask extends AsyncTask
{
	private BaseActivity activity;
	
	public ChunkedProgressTask(BaseActivity paramBaseActivity){
		activity = paramBaseActivity;
	}
	
	protected final Object doInBackground(Object[] paramObjects)
	{
		// The step count is the ceiling of total over |step|: for total 25 and step -10, 25 / 10
		// is 2 and the remainder of 5 adds one more, giving 3 updates.
		int steps = ((Integer[])paramObjects)[0].intValue() / Math.abs(((Integer[])paramObjects)[1].intValue());
		if (((Integer[])paramObjects)[0].intValue() % Math.abs(((Integer[])paramObjects)[1].intValue()) != 0)
			steps++;
		for (int step = 0; ; step++)
		{
			if (step >= steps)
				return null;
			publishProgress(new Integer[] { ((Integer[])paramObjects)[0], ((Integer[])paramObjects)[1], Integer.valueOf(step + 1) });
			try
			{
				Thread.sleep(10L);
			}
			catch (InterruptedException localInterruptedException)
			{
				localInterruptedException.printStackTrace();
			}
		}
	}

	protected final void onPostExecute(Object paramObject)
	{
		BaseActivity.setMoving(this.activity, false);
		super.onPostExecute((Void)paramObject);
	}

	protected final void onProgressUpdate(Object[] paramArrayOfObject)
	{
		// With total 25 and step -10, updates 1 and 2 leave 15 and 5 and move -10; update 3 leaves
		// -5 and moves -(10 - 5) = -5, for -25 in all.
		int moved = Math.abs(((Integer[])paramArrayOfObject)[1].intValue()) * ((Integer[])paramArrayOfObject)[2].intValue();
		int remaining = ((Integer[])paramArrayOfObject)[0].intValue() - moved;
		// a full step while distance remains, otherwise only the remainder, keeping the step's sign
		int distance = ((Integer[])paramArrayOfObject)[1].intValue() < 0
				? (remaining > 0 ? ((Integer[])paramArrayOfObject)[1].intValue() : -(Math.abs(((Integer[])paramArrayOfObject)[1].intValue()) - Math.abs(remaining)))
				: (remaining > 0 ? ((Integer[])paramArrayOfObject)[1].intValue() : Math.abs(((Integer[])paramArrayOfObject)[1].intValue()) - Math.abs(remaining));
		BaseActivity.moveBy(this.activity, distance);
	}

	protected final void onPreExecute()
	{
		BaseActivity.setMoving(this.activity, true);
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
