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
        // j is the total minus the distance covered after step n. Example: total 25, step -10, n 3
        // gives j = -5, so k = -(10 - 5) = -5.
        int i = Math.abs(arrayOfInteger[1]) * arrayOfInteger[2];
        int j = arrayOfInteger[0] - i;
        // the last step only moves by what is left of the total
        int k;
        if (arrayOfInteger[1] < 0) {
            k = j > 0 ? arrayOfInteger[1] : -(Math.abs(arrayOfInteger[1]) - Math.abs(j));
        } else {
            k = j > 0 ? arrayOfInteger[1] : Math.abs(arrayOfInteger[1]) - Math.abs(j);
        }
        WeShopUserInfoView.setProgress(this.userInfoView, k);
    }

    @Override
    protected final void onPreExecute() {
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    /**
     * params are [total, step], and the sign of step sets the direction. The step count is the
     * ceiling of total/|step|: 25 and 10 give 3. A step of 0 divides by zero.
     */
    private Void animateProgress(Integer[] params) {
        int i = params[0] / Math.abs(params[1]);
        if (params[0] % Math.abs(params[1]) != 0) {
            i++;
        }
        for (int j = 0; j < i; j++) {
            publishProgress(new Integer[]{params[0], params[1], j + 1});
            try {
                // A 10 ms pause between updates paces the animation.
                Thread.sleep(10L);
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
            }
        }
        return null;
    }
}
