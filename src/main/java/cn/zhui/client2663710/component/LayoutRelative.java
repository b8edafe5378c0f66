package cn.zhui.client2663710.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RelativeLayoutGestureListener;
import unnamed.TouchListener;

/**
 * The screen's content area: tells its touch listener of each touch, and a swipe from left to
 * right closes its activity. touchEnabled (the page's touch lock) and gestureEnabled (the screen's
 * choice) both have to be on for the swipe.
 */
public class LayoutRelative extends RelativeLayout {
    public boolean touchEnabled = true;
    public boolean gestureEnabled = true;
    public TouchListener touchListener;
    private GestureDetector gestureDetector;
    private boolean touchDown;

    public LayoutRelative(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new RelativeLayoutGestureListener(this));
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new RelativeLayoutGestureListener(this));
    }

    public void setTouchable(boolean touchable) {
        touchEnabled = touchable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) touchDown = false;
        if (gestureDetector.onTouchEvent(event) && touchDown && getContext() instanceof Activity) {
            touchDown = false;
            ((Activity) getContext()).finish();
        }
        return super.dispatchTouchEvent(event);
    }

    /** Takes the touches that no child takes, so that a swipe over an empty spot is seen too. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureEnabled || super.onTouchEvent(event);
    }

    public static void setTouchDown(LayoutRelative layout, boolean down) {
        layout.touchDown = down;
    }

    public static boolean isTouchDown(LayoutRelative layout) {
        return layout.touchDown;
    }

    public static TouchListener getScrollListener(LayoutRelative layout) {
        return layout.touchListener;
    }
}
