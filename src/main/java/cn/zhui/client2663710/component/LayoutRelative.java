package cn.zhui.client2663710.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.TouchListener;

/** The screen's content area: tells its touch listener of each touch and can refuse touches. */
public class LayoutRelative extends RelativeLayout {
    public boolean touchEnabled = true;
    public boolean gestureEnabled = true;
    public TouchListener touchListener;

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean touchable) {
        touchEnabled = touchable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
        return super.dispatchTouchEvent(event);
    }
}
