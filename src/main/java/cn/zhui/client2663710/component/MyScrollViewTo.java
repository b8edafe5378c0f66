/*
 * Keeps the state of a glide back to the top (remaining offset, step, running flag) that
 * ScrollAnimationHandler reads and changes through the static accessors.
 */
package cn.zhui.client2663710.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollAnimationHandler;

/** A scroll view that can glide back to its top (ScrollAnimationHandler); a touch stops it. */
public class MyScrollViewTo extends ScrollView {
    private final ScrollAnimationHandler handler = new ScrollAnimationHandler(this);
    private int offset;
    private int step;
    private boolean scrolling;

    public MyScrollViewTo(Context context) {
        super(context);
    }

    public void scrollToTop() {
        offset = getScrollY();
        // Each step is a twentieth of the distance, at least 1 pixel, and negative to move up:
        // from 500 the step is -25, and from 10 it is -1.
        step = -Math.max(1, offset / 20);
        scrolling = true;
        // Message 0 starts the handler's run.
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger going down clears the flag, so the glide yields to the user.
        if (event.getAction() == MotionEvent.ACTION_DOWN) scrolling = false;
        return super.onTouchEvent(event);
    }

    public static int getOffset(MyScrollViewTo s) {
        return s.offset;
    }

    public static boolean isScrolling(MyScrollViewTo s) {
        return s.scrolling;
    }

    public static void moveOffset(MyScrollViewTo s, int distance) {
        s.offset += distance;
    }

    public static int getStep(MyScrollViewTo s) {
        return s.step;
    }

    public static void setOffset(MyScrollViewTo s, int offset) {
        s.offset = offset;
    }

    public static View getTarget(MyScrollViewTo s) {
        return s;
    }
}
