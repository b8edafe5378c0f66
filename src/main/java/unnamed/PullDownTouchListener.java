/*
 * Drives a pull-to-refresh header from touches on the owning view's scroll view, reading its
 * deltaY. While moving with a negative deltaY, the header's top margin follows half the drag, and
 * the release indicator appears past -100. On up, cancel or outside, a SlideAnimationTask steps
 * the header back by the gap between its current margin and the fully hidden margin. On up, the
 * refresh check runs before the slide starts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PullDownTouchListener implements View.OnTouchListener {
    private WeShopPersonalCenterView view;

    public PullDownTouchListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // When released past -100, the refresh starts; otherwise the release indicator is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (WeShopPersonalCenterView.getScrollView(view).deltaY < -100) {
                WeShopPersonalCenterView.startRefresh(view);
            } else {
                WeShopPersonalCenterView.getReleaseIndicator(view).setVisibility(View.GONE);
            }
        }
        // Read before the branches so that the move branch can update the margin in place.
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeader(view).getLayoutParams();
        // While dragging with deltaY below zero, the top margin follows half the drag. With
        // DensityUtil.dipToPx of 150 giving 300 and deltaY = -120, the margin is -(300 - 60) = -240.
        if (WeShopPersonalCenterView.getScrollView(view).deltaY < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (WeShopPersonalCenterView.getScrollView(view).deltaY < -100) {
                WeShopPersonalCenterView.getReleaseIndicator(view).setVisibility(View.VISIBLE);
            }
            layout.setMargins(0, -(DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(view), 150.0f) + (WeShopPersonalCenterView.getScrollView(view).deltaY / 2)), 0, 0);
            WeShopPersonalCenterView.getHeader(view).setLayoutParams(layout);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            // The gap is 300 minus the absolute margin in the earlier example, 300 - 240 = 60,
            // which slides in six steps of -10.
            int distance = DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(view), 150.0f) - Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeader(view).getLayoutParams()).topMargin);
            SlideAnimationTask task = new SlideAnimationTask(view);
            task.execute(new Integer[]{Integer.valueOf(distance), Integer.valueOf(-10)});
        }
        // Returns false, so the event is not consumed and the scroll view still handles it.
        return false;
    }
}
