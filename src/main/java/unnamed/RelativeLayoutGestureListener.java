/*
 * Watches gestures on the relative layout. A press records a touch-down flag, and a scroll counts
 * as handled only for a left-to-right move. Both happen only while touch and gestures are enabled
 * on the layout.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2663710.component.LayoutRelative;

public final class RelativeLayoutGestureListener extends GestureDetector.SimpleOnGestureListener {
    private LayoutRelative relative;

    public RelativeLayoutGestureListener(LayoutRelative paramLayoutRelative) {
        this.relative = paramLayoutRelative;
    }

    public final boolean onDown(MotionEvent paramMotionEvent) {
        if ((this.relative.touchEnabled) && (this.relative.gestureEnabled)) {
            LayoutRelative.setTouchDown(this.relative, true);
        }
        // The simple listener's base onDown returns false, so this method reports false.
        return super.onDown(paramMotionEvent);
    }

    /**
     * From a down at x 100, y 50 to x 140, y 53, the x difference is -40 and the vertical drift is
     * 3, under 6, so the scroll is reported as handled.
     */
    public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        // Null events, or touch or gestures turned off, reject the scroll.
        if ((paramMotionEvent1 == null) || (paramMotionEvent2 == null) || !(this.relative.touchEnabled) || !(this.relative.gestureEnabled)) {
            return false;
        }
        if (!LayoutRelative.isTouchDown(this.relative) && (LayoutRelative.getScrollListener(this.relative) != null)) {
            LayoutRelative.getScrollListener(this.relative);
        }
        // Only a mostly horizontal move from left to right counts
        return paramMotionEvent1.getX() - paramMotionEvent2.getX() < 0.0F && Math.abs(paramMotionEvent1.getY() - paramMotionEvent2.getY()) < 6.0F;
    }
}
