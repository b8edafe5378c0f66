/*
 * Animates a scroll back to offset zero. It moves the offset by one step per message and re-posts
 * itself every 5 ms until the offset reaches zero or scrolling stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2663710.component.MyScrollViewTo;

public final class ScrollAnimationHandler extends Handler {
    private MyScrollViewTo scroller;

    public ScrollAnimationHandler(MyScrollViewTo view) {
        scroller = view;
    }

    @Override
    public final void handleMessage(Message message) {
        if ((MyScrollViewTo.getOffset(scroller) != 0) && (MyScrollViewTo.isScrolling(scroller))) {
            // With offset -12 and step 5 the offset goes to -7, then -2, then 3. That value is
            // reset to 0, and the next message stops the loop.
            MyScrollViewTo.moveOffset(scroller, MyScrollViewTo.getStep(scroller));

            // Stop at zero once the offset passes it
            if (((MyScrollViewTo.getStep(scroller) < 0) && (MyScrollViewTo.getOffset(scroller) < 0)) || ((MyScrollViewTo.getStep(scroller) > 0) && (MyScrollViewTo.getOffset(scroller) > 0))) {
                MyScrollViewTo.setOffset(scroller, 0);
            }

            MyScrollViewTo.getTarget(scroller).scrollTo(0, MyScrollViewTo.getOffset(scroller));
            sendEmptyMessageDelayed(0, 5L);
        }
    }
}
