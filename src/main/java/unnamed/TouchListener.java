package unnamed;

import android.view.MotionEvent;

/** Told of each touch that reaches a layout, before the layout handles it. */
public interface TouchListener {
    void onTouch(MotionEvent event);
}
