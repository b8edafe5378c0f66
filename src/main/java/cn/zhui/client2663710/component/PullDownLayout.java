package cn.zhui.client2663710.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column that can be pulled down: deltaY is how far the touch has moved since it went down
 * (negative when pulled down). While its scrolling child (scrollTarget) is at its top, a pull
 * down is taken from the children, so the column's touch listener sees it.
 */
public class PullDownLayout extends LinearLayout {
    public int deltaY;
    public View scrollTarget;
    private float downY;
    private boolean pulling;

    public PullDownLayout(Context context) {
        this(context, null);
    }

    public PullDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        }
        deltaY = (int) (downY - event.getY());
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && deltaY < 0 && (scrollTarget == null || !scrollTarget.canScrollVertically(-1))) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
