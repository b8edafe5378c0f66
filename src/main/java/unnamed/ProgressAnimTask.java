/*
 * AsyncTask that animates a progress change in steps about 10 ms apart. execute takes a total and
 * a signed step. The background loop publishes one update per step with the step's 1-based index,
 * and onProgressUpdate turns each update into a move passed to setProgress on the UI thread. Each
 * step moves by the full step size, except the step at which the total is passed, which moves only
 * by what is left.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2663710.view.WeShopUserInfoView;

public final class ProgressAnimTask extends AsyncTask {
    ProgressAnimTask(WeShopUserInfoView paramWeShopUserInfoView) {
        this.userInfoView = paramWeShopUserInfoView;
    }

    private WeShopUserInfoView userInfoView;

    @Override
    protected final Object doInBackground(Object[] paramArrayOfParams) {
        return animateProgress((Integer[]) paramArrayOfParams);
    }

    @Override
    protected final void onProgressUpdate(Object[] paramArrayOfProgress) {
        Integer[] arrayOfInteger = (Integer[]) paramArrayOfProgress;
        // remaining is the total minus the distance covered after step n. Example: total 25, step -10,
        // n 3 gives remaining = -5, so move = -(10 - 5) = -5.
        int covered = Math.abs(arrayOfInteger[1]) * arrayOfInteger[2];
        int remaining = arrayOfInteger[0] - covered;
        // the last step only moves by what is left of the total
        int move;
        if (arrayOfInteger[1] < 0) {
            move = remaining > 0 ? arrayOfInteger[1] : -(Math.abs(arrayOfInteger[1]) - Math.abs(remaining));
        } else {
            // Same rule for a positive step: total 25, step 10 and n 3 give remaining -5 and a
            // move of 5.
            move = remaining > 0 ? arrayOfInteger[1] : Math.abs(arrayOfInteger[1]) - Math.abs(remaining);
        }
        WeShopUserInfoView.setProgress(this.userInfoView, move);
    }

    @Override
    protected final void onPreExecute() {
        // Set in onPreExecute, this priority applies to the UI thread that calls execute, not to
        // the background worker.
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private Void animateProgress(Integer[] params) {
        // The step count is rounded up: total 25 with step -10 gives 2 remainder 5, so 3 steps.
        int steps = params[0] / Math.abs(params[1]);
        if (params[0] % Math.abs(params[1]) != 0) {
            steps++;
        }
        for (int j = 0; j < steps; j++) {
            publishProgress(new Integer[]{params[0], params[1], j + 1});
            try {
                Thread.sleep(10L);
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
            }
        }
        return null;
    }
}
