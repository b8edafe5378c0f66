/*
 * Slides the header back by a fixed distance. The worker thread publishes one progress tuple per
 * step and sleeps between steps, and each update on the UI thread turns the step index into a
 * per-step offset for moveHeader.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Steps a slide of params[0] in increments of params[1], one update every 10 ms, applied through
 * moveHeader.
 */
public final class SlideAnimationTask extends AsyncTask
{
    private WeShopPersonalCenterView view;

    SlideAnimationTask(WeShopPersonalCenterView view)
    {
        super();
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return animate((Integer[])params);
    }
    @Override
    protected final void onPreExecute()
    {
        // onPreExecute runs on the UI thread, so this sets that thread's priority to -19.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object[]params)
    {
        Integer[] args = (Integer[]) params;
        // Gives the distance left after this step. With 65 and -10, every step moves -10 until
        // step 7, where 65 - 70 = -5 gives -(10 - 5) = -5, so the last step moves only the
        // remainder.
        int offset = (Math.abs(args[1]) * args[2]);
        offset = args[0] - offset;
        if( args[1] < 0 ) {
            if( offset > 0 )
                offset = args[1];
            else
                offset = -(Math.abs(args[1]) - Math.abs(offset));
        } else {
            if( offset > 0 )
                offset = args[1];
            else
                offset = Math.abs(args[1]) - Math.abs(offset);
        }

        WeShopPersonalCenterView.moveHeader(view, offset);
    }

    private Void animate(Integer ... params) {
        // This is the ceiling of distance over step size: 60 with -10 gives 6, 65 gives 7, and a
        // distance of 0 gives no steps.
        int loop = (params[0] / Math.abs(params[1]));

        if( params[0] % Math.abs(params[1]) != 0 )
            ++loop;

        for( int i=0;i<loop;++i ) {
            publishProgress(new Integer[] { params[0], params[1], i + 1 });
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
